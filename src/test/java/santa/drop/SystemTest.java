/*
 * Checks how the game answers the system: volume keys, leaving the activity, and music that
 * reaches its end. Every player has the 60 000 ms length that start sets.
 */
package santa.drop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

public class SystemTest extends GameHost {
	boolean press(int keyCode) {
		// Gives onKeyDown's result, true when the game handled the key.
		return game.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void volumeKeysStepTheMusicVolumeAndPassOnAtTheLimits() {
		start(true);
		AudioManager audio = game.getSystemService(AudioManager.class);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		// From 1, a step down reaches 0 and is handled. At 0 the key is passed on (false) and the
		// volume stays.
		assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(press(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
		assertTrue(press(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(press(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void leavingTheGameShowsTheInterstitialPausesTheMusicAndEndsTheApp() {
		start(true);
		// Pausing shows the interstitial and pauses the music at once. The kill, and the music's
		// END, wait until idle(0) runs the queued exit.
		controller.pause();
		assertEquals(Arrays.asList("load", "show"), interstitial());
		assertEquals(State.PAUSED, state(main._mdp.bg));
		idle(0);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals(State.END, state(main._mdp.bg));
	}

	@Test
	public void theMusicStartsAgainWhenItEndsWhileEffectsAreOn() {
		start(true);
		// 50 ms before the end. Five 40 ms ticks pass it, and the track restarts near 0.
		main._mdp.bg.setPosition(59_950);
		ticks(5);
		assertEquals(State.STARTED, state(main._mdp.bg));
		assertTrue(main._mdp.bg.getObject().getCurrentPosition() < 1000);

		answerChecks(false, true);
		click(1);
		main._mdp.bg.setPosition(59_950);
		ticks(5);
		// With effects off, the finished track is not restarted.
		assertEquals(State.PLAYBACK_COMPLETED, state(main._mdp.bg));
	}
}
