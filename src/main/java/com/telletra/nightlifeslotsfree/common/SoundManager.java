/*
 * A lazily created singleton that plays, pauses and stops the looping background music through the
 * shared SoundEngine. initialize() must run first, or playSound is passed a null context.
 */
package com.telletra.nightlifeslotsfree.common;

import android.content.Context;

import com.telletra.nightlifeslotsfree.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {
	private static SoundManager _sharedSoundManager;
	private Context context;

	/**
	 * synchronized stops two threads from each creating an instance on first use.
	 */
	public static synchronized SoundManager sharedSoundManager() {
		if (_sharedSoundManager == null)
			_sharedSoundManager = new SoundManager();
		return _sharedSoundManager;
	}

	public void initialize() {
		context = CCDirector.sharedDirector().getActivity();
	}

	public void playBackgroundMusic() {
		SoundEngine.sharedEngine().playSound(context, R.raw.background_music, true);
	}

	public void pauseMusic() {
		SoundEngine.sharedEngine().pauseSound();
	}

	public void stopMusic() {
		SoundEngine.sharedEngine().stopSound();
	}
}
