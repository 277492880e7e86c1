/* Stand-in for cocos2d-android's CCNode: keeps its children, parent and user data; it draws nothing, so its position is ignored. */
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;

public class CCNode {
	protected ArrayList<CCNode> children = new ArrayList<CCNode>();
	protected CCNode parent;
	private Object userData;

	public CCNode addChild(CCNode child) {
		children.add(child);
		child.parent = this;
		return this;
	}

	public ArrayList<CCNode> getChildren() {
		return children;
	}

	/**
	 * Ignores cleanup, unlike cocos2d-android, where true also stops actions and schedules.
	 */
	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null)
			parent.children.remove(this);
		parent = null;
	}

	public void setPosition(CGPoint pnt) {
	}

	public void setUserData(Object data) {
		userData = data;
	}

	public Object getUserData() {
		return userData;
	}
}
