/* Stand-in for cocos2d-android's CGPoint: a plain value. */
package org.cocos2d.types;

public class CGPoint {
	public float x, y;

	public static CGPoint ccp(float x, float y) {
		CGPoint pnt = new CGPoint();
		pnt.x = x;
		pnt.y = y;
		return pnt;
	}
}
