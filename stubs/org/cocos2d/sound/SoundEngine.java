/* Stand-in for cocos2d-android's SoundEngine: keeps which sound plays, whether it loops and whether it is paused; no audio. */
package org.cocos2d.sound;

import android.content.Context;

public class SoundEngine {
	private static SoundEngine _sharedEngine;

	private int soundResId;
	private boolean loop;
	private boolean paused;

	public static synchronized SoundEngine sharedEngine() {
		if (_sharedEngine == null)
			_sharedEngine = new SoundEngine();
		return _sharedEngine;
	}

	public void playSound(Context ctxt, int resId, boolean loop) {
		soundResId = resId;
		this.loop = loop;
		paused = false;
	}

	public void pauseSound() {
		paused = true;
	}

	public void resumeSound() {
		paused = false;
	}

	public void stopSound() {
		soundResId = 0;
		paused = false;
	}

	/** The sound that plays or is paused, 0 when none. */
	public int getSound() {
		return soundResId;
	}

	public boolean isLooping() {
		return loop;
	}

	public boolean isPaused() {
		return paused;
	}
}
