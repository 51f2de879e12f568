/*
 * Checks the menu's Exit (button tag 0), Sound (1), More apps (2) and Play (3) buttons and the
 * back key. Each dialog answer is queued with answer or answerChecks before its dialog opens,
 * because the click that opens a dialog blocks in the modal loop until the looper reaches the
 * queued press.
 */
package santa.drop;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_NEUTRAL;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

public class MenuTest extends GameHost {
	@Test
	public void exitYesShowsTheInterstitialReleasesEverySoundAndEndsTheApp() {
		start(true);
		answer(BUTTON_POSITIVE);
		click(0);
		assertEquals("Are you sure?", shadowOf(dialog()).getMessage().toString());
		assertEquals("Yes", dialog().getButton(BUTTON_POSITIVE).getText().toString());
		assertEquals("Cancel", dialog().getButton(BUTTON_NEUTRAL).getText().toString());
		// start logs the first load, and answering Yes adds the show.
		assertEquals(Arrays.asList("load", "show"), interstitial());
		assertEquals(State.STARTED, state(main._mdp.clobber));
		// The exit runs in a later looper task, so the process is still alive here; idle(0) runs
		// that task, and only then does every player reach END.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		idle(0);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		for (MediaPlayerWrapper sound : new MediaPlayerWrapper[] {main._mdp.bloop, main._mdp.scream, main._mdp.clobber,
				main._mdp.boom, main._mdp.win, main._mdp.wind, main._mdp.bg})
			assertEquals(State.END, state(sound));
	}

	@Test
	public void backDuringPlayThenCancelLoadsTheNextInterstitialAndPlayGoesOn() {
		start(true);
		click(3);
		// True means the key was consumed. The dialog does not open inside onKeyDown, so the
		// neutral answer can still be queued after it and is pressed once idle(0) opens the
		// dialog.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		answer(BUTTON_NEUTRAL);
		idle(0);
		assertEquals("Are you sure?", shadowOf(dialog()).getMessage().toString());
		// Cancel loads another interstitial instead of showing one, so the log holds two loads.
		assertEquals(Arrays.asList("load", "load"), interstitial());
		int top = game._player.sprite.tRect.getTop();
		ticks(1);
		assertTrue(game._player.sprite.tRect.getTop() > top);
		assertEquals(State.STARTED, state(main._mdp.bg));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void soundTogglesMusicAndEffects() {
		start(true);
		// Unticks both boxes. On a first start the dialog shows both ticked.
		answerChecks(false, false);
		click(1);
		assertEquals("Toggle Sound", shadowOf(dialog()).getTitle().toString());
		assertEquals("Effects=true Music=true ", shownChecks);
		// With music off the track pauses, and with effects off a tap during play leaves the wind
		// sound prepared but not started.
		assertEquals(State.PAUSED, state(main._mdp.bg));
		click(3);
		touchDown();
		assertEquals(State.PREPARED, state(main._mdp.wind));

		// 150 untouched ticks end the round and bring the menu back, so Sound can be pressed
		// again.
		ticks(150);
		answerChecks(true, true);
		click(1);
		// The dialog now shows the earlier choices; ticking both resumes the music and lets a tap
		// start the wind.
		assertEquals("Effects=false Music=false ", shownChecks);
		assertEquals(State.STARTED, state(main._mdp.bg));
		click(3);
		touchDown();
		assertEquals(State.STARTED, state(main._mdp.wind));
	}

	@Test
	public void moreAppsOpensTheAmazonLinkOrNothingOnCancel() {
		start(true);
		answer(BUTTON_NEGATIVE);
		click(2);
		assertEquals("Cancel", dialog().getButton(BUTTON_NEGATIVE).getText().toString());
		// Cancel is the negative button here, so no activity starts.
		assertNull(shadowOf(game).getNextStartedActivity());

		answer(BUTTON_POSITIVE);
		click(2);
		assertEquals("Go for it!", dialog().getButton(BUTTON_POSITIVE).getText().toString());
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.amazon.com/gp/mas/dl/android?s=Pixelfox", intent.getDataString());
	}
}
