/* Stand-in for cocos2d-android's CCMenuItemFont: a menu item that shows a word; the word is kept, not drawn. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemFont extends CCMenuItem {
	private final String value;

	protected CCMenuItemFont(String value, CCNode rec, String cb) {
		super(rec, cb);
		this.value = value;
	}

	public static CCMenuItemFont item(String value, CCNode rec, String cb) {
		return new CCMenuItemFont(value, rec, cb);
	}

	public String getString() {
		return value;
	}
}
