/*
 * Shows the start menu: Buy Coins lays a fresh CoinsView over this layer, and More Games hands
 * over to the activity. Building the layer also starts the looping background music.
 */
package com.telletra.nightlifeslotsfree.Layers;

import com.telletra.nightlifeslotsfree.VegasSlotsActivity;
import com.telletra.nightlifeslotsfree.common.Macros;
import com.telletra.nightlifeslotsfree.common.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;

public class MainMenuLayer extends CCLayer {

	public MainMenuLayer() {
		super();
		CCMenu menu = CCMenu.menu(CCMenuItemFont.item("Buy Coins", this, "onBuyCoins"),
				CCMenuItemFont.item("More Games", this, "onMoreGames"));
		menu.setPosition(Macros.POS(480, 320));
		addChild(menu);

		SoundManager.sharedSoundManager().playBackgroundMusic();
	}

	public void onBuyCoins(Object sender) {
		VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
		// Each tap adds a new shop as a child and overwrites buyCoinLayer, without removing an
		// earlier one.
		activity.buyCoinLayer = new CoinsView();
		addChild(activity.buyCoinLayer);
	}

	public void onMoreGames(Object sender) {
		((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).moreGames();
	}
}
