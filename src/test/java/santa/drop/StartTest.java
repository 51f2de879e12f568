/*
 * Checks the first start. With storage mounted, a best score of 0 is saved and shown, the centred
 * menu shows the four button images in tag order, music plays and the game timer runs. Without
 * storage, nothing is written.
 */
package santa.drop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class StartTest extends GameHost {
	@Test
	public void firstStartSavesZeroShowsTheMenuAndRunsTheGame() throws Exception {
		start(true);
		assertEquals("0\n", saved());

		assertEquals((720 - game._msg.pnl.getWidth()) / 2, game._msg.pnl.getLeft());
		assertEquals("0", digits(game._msg.lblScore.getObject()));
		String[] buttons = {"btnExit.png", "btnSound.png", "btnWazumbi.png", "btnPlay.png"};
		for (int i = 0; i < 4; i++)
			assertTrue(buttons[i], background(game._msg.btn[i].getObject()).sameAs(asset(buttons[i])));

		assertEquals(State.STARTED, state(main._mdp.bg));
		assertSame(game.layout, game._adview1.getObject().getParent());

		// One tick every 40 ms moves the front layer by 9 px and redraws the surface.
		int left = game._scroll.rectBG[2][0].getLeft();
		// Steps 1 ms at a time to the first tick, then expects the next tick exactly 40 ms later:
		// 39 ms leaves left - 9, and the 40th ms gives left - 18.
		while (game._scroll.rectBG[2][0].getLeft() == left)
			idle(1);
		// A copy, so the compare below sees the surface as it was before the next redraw.
		android.graphics.Bitmap before = background(game._game.acsf.getObject()).copy(android.graphics.Bitmap.Config.ARGB_8888, false);
		idle(39);
		assertEquals(left - 9, game._scroll.rectBG[2][0].getLeft());
		idle(1);
		assertEquals(left - 18, game._scroll.rectBG[2][0].getLeft());
		assertFalse(before.sameAs(background(game._game.acsf.getObject())));
	}

	@Test
	public void withoutExternalStorageTheBestScoreIsZeroAndNothingIsWritten() throws Exception {
		start(false);
		assertFalse(savedFile().getParentFile().exists());
		assertEquals("0", digits(game._msg.lblScore.getObject()));
	}
}
