/*
 * Maps points from a 960x640 design onto the window: INIT_SIZE_SCALE stores the window-to-design
 * ratio per axis, and POS multiplies by it.
 */
package com.telletra.nightlifeslotsfree.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Macros {
	// the window's scale against the 960x640 design size
	public static float SCALE_X = 1f;
	public static float SCALE_Y = 1f;

	/**
	 * Before this runs both scales are 1, so POS returns design points unchanged.
	 */
	public static void INIT_SIZE_SCALE() {
		CGSize size = CCDirector.sharedDirector().winSize();
		SCALE_X = size.width / 960f;
		SCALE_Y = size.height / 640f;
	}

	// a point of the 960x640 design, on this window
	public static CGPoint POS(float x, float y) {
		return CGPoint.ccp(x * SCALE_X, y * SCALE_Y);
	}
}
