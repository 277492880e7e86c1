/* Stand-in for cocos2d-android's CCMenuItem: keeps its target and selector; activate() calls target.selector(this), as a tap does. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	protected CCNode targetCallback;
	protected String selector;

	protected CCMenuItem(CCNode rec, String cb) {
		targetCallback = rec;
		selector = cb;
	}

	public void activate() {
		try {
			// No enabled check here; cocos2d-android skips disabled items.
			targetCallback.getClass().getMethod(selector, Object.class).invoke(targetCallback, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
