package santa.drop;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts santa.drop.main in Robolectric as a phone starts it, and plays it as a player would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHost {
	ActivityController<main> controller;
	main game;

	/** A new process starts the game: activity_create runs once the first layout is done. */
	void start(boolean storageMounted) {
		// When false the state is not set here, so Common.File.getExternalWritable sees whatever
		// Robolectric reports by default, which StartTest expects to be unmounted.
		if (storageMounted)
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Every media player reports 60 s, so SystemTest seeks to 59_950 to land 50 ms before the
		// end.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
		// isFirst is static and outlives a pause. Resetting it makes each start, even a second one
		// in the same test, run as a new process.
		main.isFirst = true;
		controller = Robolectric.buildActivity(main.class).setup();
		// Lets the posted work, including activity_create, run before mostCurrent is read.
		idle(10);
		game = main.mostCurrent;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper up to and including the game timer's next n ticks (40 ms apart). */
	void ticks(int n) {
		for (int i = 0; i < n; i++) {
			int left = game._scroll.rectBG[0][0].getLeft();
			while (game._scroll.rectBG[0][0].getLeft() == left)
				shadowOf(Looper.getMainLooper()).runToNextTask();
		}
	}

	void click(int tag) {
		game._msg.btn[tag].getObject().performClick();
	}

	void touchDown() {
		long now = SystemClock.uptimeMillis();
		game._game.acsf.getObject().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 300, 0));
	}

	/** Where a player aims: the top of the crate just below the gap of the next stack to pass, else the middle. */
	int aim() {
		// With no stack to aim at, the middle of the panel is the aim. left holds the nearest
		// stack found so far.
		int aim = game._game.pnl.getHeight() / 2, left = Integer.MAX_VALUE;
		for (main._stacktype stack : game._stack) {
			// Keeps the leftmost stack that is active and not yet scored.
			if (!stack.active || stack.scored || stack.sprite[0].tRect.getLeft() > left)
				continue;
			// Gaps lie in crates 3 to 8, so the search starts at 3. The stack must have an
			// inactive crate at 3 or above, or the index runs past the array.
			int gap = 3;
			while (stack.sprite[gap].active)
				gap++;
			aim = stack.sprite[gap - 1].tRect.getTop();
			left = stack.sprite[0].tRect.getLeft();
		}
		return aim;
	}

	/**
	 * Plays n ticks as a player aims for the gap: taps when the player's lower edge, less its margin,
	 * comes near the aim, unless it is kicking or stalling.
	 */
	void fly(int n) {
		for (int i = 0; i < n; i++) {
			main._spritetype body = game._player.sprite;
			// Looks one step ahead. With width 100 and dY 8 it taps once bottom - 10 + 16 >= aim,
			// that is bottom >= aim - 6.
			if (body.statusCurrent != game._status.KICK_FLIP && !game._player.stalling
					&& body.tRect.getBottom() - body.width * 0.1 + 2 * body.dY >= aim())
				touchDown();
			ticks(1);
		}
	}

	/** Queues a click on the next dialog's button, as a user answers a modal dialog. */
	static void answer(int button) {
		// The click must be queued before the dialog opens. Msgbox.showAndWait blocks by running
		// the looper's messages, and this posted click is one of them.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	/** What the last Toggle Sound dialog showed: each check box's label and whether it was ticked. */
	static String shownChecks;

	/** Queues answers to the Toggle Sound dialog: sets its check boxes, then presses OK. */
	static void answerChecks(boolean effects, boolean music) {
		// Queued before click(1) for the same reason as answer.
		new Handler(Looper.getMainLooper()).post(() -> {
			ViewGroup boxes = (ViewGroup) shadowOf(dialog()).getView();
			shownChecks = "";
			for (int i = 0; i < boxes.getChildCount(); i++) {
				CheckBox box = (CheckBox) boxes.getChildAt(i);
				shownChecks += box.getText() + "=" + box.isChecked() + " ";
				// "Effects" follows effects and every other label follows music. A box is clicked
				// only when it differs from the wanted state.
				if (box.isChecked() != (box.getText().equals("Effects") ? effects : music))
					box.performClick();
			}
			// Only OK (positive) makes InputMap write the boxes back.
			dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
	}

	static List<String> interstitial() {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Interstitial"))
			calls.add(item.msg);
		return calls;
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static ShadowMediaPlayer.State state(MediaPlayerWrapper sound) {
		return shadowOf(sound.getObject()).getState();
	}

	static File savedFile() {
		return new File(Environment.getExternalStorageDirectory(), "wazumbi/santaDrop/saved.txt");
	}

	static String saved() throws IOException {
		return new String(Files.readAllBytes(savedFile().toPath()));
	}

	static Bitmap asset(String name) throws IOException {
		try (InputStream in = main.mostCurrent.getAssets().open(name)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	static Bitmap background(View view) {
		return ((BitmapDrawable) view.getBackground()).getBitmap();
	}

	/** The number a view shows in the digit images, read along a row near the top of its digits. */
	static String digits(View view) throws IOException {
		// Each digit image's colour at (32, 4) is its key. The view is read along the row at 5 %
		// of its height.
		int[] key = new int[10];
		for (int d = 0; d < 10; d++)
			key[d] = asset("sdr-" + d + ".png").getPixel(32, 4);
		Bitmap b = background(view);
		StringBuilder shown = new StringBuilder();
		int last = -1;
		for (int x = 0; x < b.getWidth(); x++) {
			int digit = -1;
			for (int d = 0; d < 10; d++)
				if (b.getPixel(x, b.getHeight() * 5 / 100) == key[d])
					digit = d;
			// Runs of equal columns collapse to one digit, so two equal digits read as two only if
			// a non-matching column lies between them.
			if (digit >= 0 && digit != last)
				shown.append(digit);
			last = digit;
		}
		return shown.toString();
	}
}
