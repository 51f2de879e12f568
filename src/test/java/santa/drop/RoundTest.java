/*
 * Plays rounds on the 720 x 1280 screen and checks what each tick does to the menu, the scrolling
 * layers, the player, the crate stacks, prizes, score, sounds and the saved best score. Tests move
 * a round on with ticks and tap with touchDown or fly. At times they set sprite fields by hand, as
 * placeStack does, to force a hit or a new stack on the next tick.
 */
package santa.drop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.nio.file.Files;

public class RoundTest extends GameHost {
	/** The player's left edge: centred on the 720 px wide screen. */
	int playerLeft() {
		// The cast comes after halving, so a fractional half is dropped: a width of 101 gives
		// (int) 309.5 = 309.
		return (int) ((720 - game._player.sprite.width) / 2);
	}

	/** Lines a stack's crates up with their left edges at x. */
	static void placeStack(main._stacktype stack, int x) {
		for (main._spritetype crate : stack.sprite) {
			// The right edge moves with the left, so each crate keeps its width; tops and bottoms,
			// and with them the gap, stay where they were.
			crate.tRect.setLeft(x);
			crate.tRect.setRight((int) (x + crate.width));
		}
	}

	/** Presses Play and aims for the gaps until the first stack has passed the player. */
	void playUntilAStackPasses() {
		click(3);
		// The loop also stops on a kill, so a missed aim fails the assert below instead of looping
		// forever.
		while (game._score.current == 0 && !game._score.killActive)
			fly(1);
		assertEquals(1, game._score.current);
	}

	int activePrizes() {
		int n = 0;
		for (main._prizetype prize : game._prize)
			n += prize.active ? 1 : 0;
		return n;
	}

	int activePieces() {
		int n = 0;
		for (main._spritetype piece : game._killstack.sprite)
			n += piece.active ? 1 : 0;
		return n;
	}

	@Test
	public void playStartsARoundWithTheMenuAwayAndThePlayerDivingFromTheTop() throws Exception {
		start(true);
		click(3);
		assertEquals(720, game._msg.pnl.getLeft());
		assertEquals("0", digits(game._score.pnl.getObject()));
		assertEquals(playerLeft(), game._player.sprite.tRect.getLeft());
		assertEquals(0, game._player.sprite.tRect.getTop());
		assertEquals(game._status.DIVING, game._player.sprite.statusCurrent);
		ticks(1);
		assertTrue(game._player.sprite.tRect.getTop() > 0);
		assertEquals(playerLeft() - 9, game._cage.tRect.getLeft());
	}

	@Test
	public void layersScrollAtTheirSpeedsAndThePlayerFallsFaster() {
		start(true);
		click(3);
		// Pixels per tick for layers 0, 1 and 2. The player's dY grows by 2 each tick.
		int[] speed = {5, 6, 9};
		int[] left = new int[3];
		for (int i = 0; i < 3; i++)
			left[i] = game._scroll.rectBG[i][0].getLeft();
		float dY = game._player.sprite.dY;
		ticks(1);
		for (int i = 0; i < 3; i++)
			assertEquals(left[i] - speed[i], game._scroll.rectBG[i][0].getLeft());
		assertEquals(dY + 2, game._player.sprite.dY, 0);
	}

	@Test
	public void aStackOfTwelveCratesWithATwoCrateGapEntersAfterStackseedmaxdx() {
		start(true);
		click(3);
		// Stack 0 is still inactive after 44 ticks and enters on the 45th.
		fly(44);
		assertFalse(game._stack[0].active);
		fly(1);
		main._stacktype stack = game._stack[0];
		assertTrue(stack.active);
		int gap = main._stacklastopencrate;
		// The gap's lower crate is 3 to 8, so crates 0 to 2 and at least two crates above the gap
		// stay active.
		assertTrue(gap >= 3 && gap <= 8);
		for (int j = 0; j < 12; j++)
			assertEquals(j != gap && j != gap + 1, stack.sprite[j].active);
		assertTrue(stack.sprite[0].tRect.getLeft() > 720);
		// Each new gap differs from the one before it.
		game._player.active = false;
		// With the player inactive, nothing hits or scores. Each pass frees stack 0 and sets the
		// seed to its maximum, so the next tick brings a new stack with a new gap.
		for (int k = 0; k < 40; k++) {
			int before = main._stacklastopencrate;
			stack.active = false;
			main._stackseeddx = main._stackseedmaxdx;
			ticks(1);
			assertNotEquals(before, main._stacklastopencrate);
		}
	}

	@Test
	public void aStackThatPassesThePlayerScoresOnceWithTheBloop() throws Exception {
		start(true);
		playUntilAStackPasses();
		assertEquals("1", digits(game._score.pnl.getObject()));
		assertEquals(State.STARTED, state(main._mdp.bloop));
		// The stack is marked scored, so five more ticks add nothing.
		fly(5);
		assertEquals(1, game._score.current);
	}

	@Test
	public void aTapKicksThePlayerUpThenItStallsFliesAndDives() {
		start(true);
		click(3);
		ticks(8);
		int bottom = game._player.sprite.tRect.getBottom();
		touchDown();
		assertTrue(game._anmwind[0].active);
		assertEquals(3, activePrizes());
		assertEquals(State.STARTED, state(main._mdp.wind));
		main._spritetype prize = game._prize[0].sprite;
		int prizeLeft = prize.tRect.getLeft(), prizeTop = prize.tRect.getTop();
		ticks(2);
		// Two ticks after the tap the player is stalling, its lower edge at least maxAccUp above
		// where it was. Each tick the prize moves 5 px left and (int) dY down.
		assertTrue(game._player.stalling);
		assertTrue(game._player.sprite.tRect.getBottom() <= bottom - game._player.maxAccUp);
		assertEquals(prizeLeft - 2 * 5, prize.tRect.getLeft());
		assertEquals(prizeTop + 2 * (int) prize.dY, prize.tRect.getTop());
		ticks(3);
		// The player is FLYING from the 5th tick after the tap through the 17th, and DIVING on the
		// 18th.
		assertEquals(game._status.FLYING, game._player.sprite.statusCurrent);
		ticks(12);
		assertEquals(game._status.FLYING, game._player.sprite.statusCurrent);
		ticks(1);
		assertEquals(game._status.DIVING, game._player.sprite.statusCurrent);
	}

	@Test
	public void tapsDoNothingOnTheMenu() {
		start(true);
		touchDown();
		assertEquals(0, activePrizes());
		assertEquals(State.PREPARED, state(main._mdp.wind));
	}

	@Test
	public void hittingACrateBurstsTheStackAndBringsBackTheMenu() throws Exception {
		start(true);
		click(3);
		// After 45 ticks stack 0 has just entered, as the test above shows; it is then moved over
		// the player.
		fly(45);
		main._stacktype stack = game._stack[0];
		placeStack(stack, playerLeft() + 5 + 9);
		// The player's lower edge sits on crate 2, above crates 0 and 1.
		int bottom = (int) (stack.base - 2 * stack.sprite[0].height);
		game._player.sprite.tRect.setTop((int) (bottom - game._player.sprite.height));
		game._player.sprite.tRect.setBottom(bottom);
		game._player.sprite.dY = 0;
		ticks(1);
		assertTrue(game._score.killActive);
		assertEquals(State.STARTED, state(main._mdp.scream));
		assertEquals(State.STARTED, state(main._mdp.boom));
		assertFalse(stack.sprite[2].active);
		// After one tick crate 2 has burst into 6 pieces. A tap during the kill adds no prizes.
		assertEquals(6, activePieces());
		int prizes = activePrizes();
		touchDown();
		assertEquals(prizes, activePrizes());

		ticks(3);
		// The burst reaches crate 1 only on the fourth tick after the hit. The centred menu
		// returns within 80 more ticks.
		assertTrue(stack.sprite[1].active);
		ticks(1);
		assertFalse(stack.sprite[1].active);
		assertFalse(game._msg.active);
		ticks(80);
		assertTrue(game._msg.active);
		assertEquals((720 - game._msg.pnl.getWidth()) / 2, game._msg.pnl.getLeft());
	}

	@Test
	public void fallingIntoTheFloorBandKillsThePlayer() {
		start(true);
		click(3);
		// Ticks while the next step, bottom plus dY, stays within 3 * scale of the 1280 px bottom
		// edge; the one tick that crosses that line kills.
		while (game._player.sprite.tRect.getBottom() + game._player.sprite.dY <= 1280 - 3 * game._screen.scale) {
			ticks(1);
			assertFalse(game._score.killActive);
		}
		ticks(1);
		assertTrue(game._score.killActive);
	}

	@Test
	public void aNewBestScoreIsSavedCheeredShownAndReadOnTheNextStart() throws Exception {
		start(true);
		playUntilAStackPasses();
		// 150 untouched ticks end the round. The new best of 1 is written as one line, cheered
		// with the win sound and shown.
		ticks(150);
		assertTrue(game._msg.active);
		assertEquals("1\n", saved());
		assertEquals(State.STARTED, state(main._mdp.win));
		assertEquals("1", digits(game._msg.lblScore.getObject()));

		// Pausing ends the app; a second start reads the best score back from the file.
		controller.pause();
		start(true);
		assertEquals("1", digits(game._msg.lblScore.getObject()));
	}

	@Test
	public void aRoundBelowTheBestLeavesTheSaveAlone() throws Exception {
		savedFile().getParentFile().mkdirs();
		// A best of 5 is on file before start. A round without taps scores 0, so the file, the
		// silent win sound and the shown 5 all stay.
		Files.write(savedFile().toPath(), "5\n".getBytes());
		start(true);
		click(3);
		ticks(150);
		assertTrue(game._msg.active);
		assertEquals("5\n", saved());
		assertEquals(State.PREPARED, state(main._mdp.win));
		assertEquals("5", digits(game._msg.lblScore.getObject()));
	}
}
