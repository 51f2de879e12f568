package santa.drop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the game in its host: Robolectric builds santa.drop.main on a 720 x 1280 portrait phone
 * with external storage mounted, presses Play, and taps the way a player aims for each stack's gap
 * until the round ends and the menu returns. The game's log (each point scored) and the best score
 * saved go to the console, pictures of the screen to target/. Run: mvn -q test -Dtest=StartGame
 */
public class StartGame extends GameHost {
	void screenshot(String name) throws IOException {
		View screen = game.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// target/ must already exist (Maven makes it); the path is relative to the working
		// directory.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/" + name + ".png");
	}

	@Test
	public void play() throws IOException {
		// Sends the game's log, including each point scored, to the console.
		ShadowLog.stream = System.out;
		start(true);
		screenshot("menu");
		click(3);
		// 75 ticks are 3 s of play.
		fly(75);
		screenshot("play");
		// Keeps aiming until the round ends and the menu is back.
		while (!game._msg.active)
			fly(1);
		screenshot("menu-again");
		System.out.println("score " + game._score.current + ", best " + game._score.best + ", saved: "
				+ saved().trim());
	}
}
