/*
 * Stand-in for cocos2d-android's CCDirector: keeps the view it is attached to (and through it the activity),
 * the screen size, the running scene and whether it is paused; it renders nothing, so other settings are ignored.
 */
package org.cocos2d.nodes;

import android.app.Activity;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static CCDirector _sharedDirector;

	private View openGLView;
	private CGSize screenSize;
	private CCScene runningScene;
	private boolean isPaused;

	public static synchronized CCDirector sharedDirector() {
		if (_sharedDirector == null)
			_sharedDirector = new CCDirector();
		return _sharedDirector;
	}

	public void attachInView(View view) {
		openGLView = view;
	}

	public Activity getActivity() {
		return (Activity) openGLView.getContext();
	}

	public void setDeviceOrientation(int orientation) {
	}

	public void setScreenSize(float width, float height) {
		screenSize = CGSize.make(width, height);
	}

	public CGSize winSize() {
		return screenSize != null ? screenSize : CGSize.make(openGLView.getWidth(), openGLView.getHeight());
	}

	public void setAnimationInterval(double interval) {
	}

	public void setDisplayFPS(boolean value) {
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void onPause() {
		isPaused = true;
	}

	public void onResume() {
		isPaused = false;
	}

	public boolean getIsPaused() {
		return isPaused;
	}
}
