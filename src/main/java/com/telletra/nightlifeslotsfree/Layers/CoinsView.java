/*
 * Shows the shop: one menu item per PRODUCTS row, carrying its SKU as user data, plus Back. A
 * product tap runs onBuy, which stores the SKU in SessionManager and posts a task to the
 * activity's handlerIAP. That task reads the SKU back and calls actuallyBuyProduct, and Back takes
 * this layer out of the scene.
 */
package com.telletra.nightlifeslotsfree.Layers;

import com.telletra.nightlifeslotsfree.SessionManager;
import com.telletra.nightlifeslotsfree.VegasSlotsActivity;
import com.telletra.nightlifeslotsfree.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CoinsView extends CCLayer {
	// word on the item, SKU it buys
	private static final String[][] PRODUCTS = {
		{ "1000 Coins", "com.telletra.nightlifeslotsfree.coins1000" },
		{ "3200 Coins", "com.telletra.nightlifeslotsfree.coins3200" },
		{ "8000 Coins", "com.telletra.nightlifeslotsfree.coins8000" },
		{ "20000 Coins", "com.telletra.nightlifeslotsfree.coins20k" },
		{ "80000 Coins", "com.telletra.nightlifeslotsfree.coins80k" },
		{ "200000 Coins", "com.telletra.nightlifeslotsfree.coins200k" },
		{ "Remove Ads", "com.telletra.nightlifeslotsfree.removeads" } };

	public CoinsView() {
		super();
		CCMenu menu = CCMenu.menu();
		for (String[] product : PRODUCTS) {
			CCMenuItemFont item = CCMenuItemFont.item(product[0], this, "onBuy");
			// One shared onBuy serves every row, so the SKU on the item is what tells the rows
			// apart.
			item.setUserData(product[1]);
			menu.addChild(item);
		}
		menu.addChild(CCMenuItemFont.item("Back", this, "onBack"));
		// POS scales the design centre, so on a 1920x1280 window it gives (960, 640).
		menu.setPosition(Macros.POS(480, 320));
		addChild(menu);
	}

	public void onBuy(Object sender) {
		SessionManager.setSKUToBePurchased((String) ((CCNode) sender).getUserData());
		final VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
		// the engine calls back off the UI thread: buy on it
		activity.handlerIAP.post(new Runnable() {
			@Override
			public void run() {
				// Reads SessionManager when the task runs, not the SKU stored by this tap.
				activity.actuallyBuyProduct(SessionManager.getSKUToBePurchased());
			}
		});
	}

	public void onBack(Object sender) {
		removeFromParentAndCleanup(true);
	}
}
