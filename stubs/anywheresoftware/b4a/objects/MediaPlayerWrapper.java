// Stand-in for the framework runtime's MediaPlayerWrapper (anywheresoftware.b4a.objects), which no
// registry serves: wraps android.media.MediaPlayer and raises <eventName>_complete when a sound ends.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;

/**
 * Wraps one Android MediaPlayer: Initialize2 must run first, then Load resets, sets the source and
 * prepares synchronously before Play.
 */
public class MediaPlayerWrapper {
	private MediaPlayer player;

	public MediaPlayer getObject() {
		return player;
	}

	public void Initialize2(BA ba, String eventName) {
		player = new MediaPlayer();
		player.setOnCompletionListener(mp -> ba.raiseEvent(this, eventName + "_complete"));
	}

	public void Load(String dir, String name) throws IOException {
		player.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(name)) {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else {
			player.setDataSource(new java.io.File(dir, name).getPath());
		}
		player.prepare();
	}

	public void Play() {
		player.start();
	}

	public void Pause() {
		player.pause();
	}

	public boolean IsPlaying() {
		return player.isPlaying();
	}

	public void setPosition(int ms) {
		player.seekTo(ms);
	}

	public void Release() {
		player.release();
	}
}
