/*
 * Robolectric tests that run VegasSlotsActivity through its lifecycle and check what it leaves
 * behind: the running scene, SoundEngine state, Log lines, Toasts and saved preferences. Menu taps
 * are made by finding a CCMenuItemFont by its word in the scene tree and activating it. Queued
 * work is run by idling the main looper. Paid purchases are reached by calling the activity's
 * listeners directly with hand-made results.
 */
package com.telletra.nightlifeslotsfree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telletra.nightlifeslotsfree.Layers.MainMenuLayer;
import com.telletra.nightlifeslotsfree.common.Global;
import com.telletra.nightlifeslotsfree.common.SharedPref;
import com.telletra.nightlifeslotsfree.util.IabResult;
import com.telletra.nightlifeslotsfree.util.Inventory;
import com.telletra.nightlifeslotsfree.util.Purchase;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
	private final ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class);
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	private final SoundEngine engine = SoundEngine.sharedEngine();

	private VegasSlotsActivity start() {
		controller.setup();
		// setup() runs create, start, resume and visible; billing answers are posted to the main
		// looper, so idling delivers them before the test looks.
		shadowOf(getMainLooper()).idle();
		return controller.get();
	}

	/**
	 * Depth-first search for the first item with this word; returns null when none matches, which
	 * tap() would dereference.
	 */
	private static CCMenuItemFont item(CCNode node, String word) {
		for (CCNode child : node.getChildren()) {
			CCMenuItemFont found = child instanceof CCMenuItemFont && word.equals(((CCMenuItemFont) child).getString())
					? (CCMenuItemFont) child : item(child, word);
			if (found != null)
				return found;
		}
		return null;
	}

	private static void tap(String word) {
		item(CCDirector.sharedDirector().getRunningScene(), word).activate();
	}

	private static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(tag))
			if (log.msg.contains(text))
				return true;
		return false;
	}

	@Test
	public void startRunsTheMainMenuWithMusicBillingAndAnInterstitialUnlessAdsAreRemoved() {
		start();
		// Assumes MainMenuLayer is the scene's first child.
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof MainMenuLayer);
		assertEquals(R.raw.background_music, engine.getSound());
		assertTrue(engine.isLooping() && !engine.isPaused());
		// The IabHelper line is logged only when the activity enabled debug logging, and it shows
		// the removeads SKU first in the queried list.
		assertTrue(logged("NightClub Slots Activity", "Hooray, IAB is fully set up!"));
		assertTrue(logged("IabHelper", "refresh inventory [com.telletra.nightlifeslotsfree.removeads"));
		assertTrue(logged("AppLovinInterstitialAd", "show interstitial"));

		ShadowLog.clear();
		// ShadowLog was cleared, so only the second activity's logs count; with isAdRemoved saved,
		// it must show no interstitial.
		preferences.edit().putBoolean("isAdRemoved", true).commit();
		Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		assertTrue(ShadowLog.getLogsForTag("AppLovinInterstitialAd").isEmpty());
	}

	@Test
	public void buyingFromTheMenuIsUnpaidAndASecondTapDuringThePurchaseMustRetry() {
		VegasSlotsActivity activity = start();
		tap("Buy Coins");
		assertNotNull(item(activity.buyCoinLayer, "Remove Ads"));
		// Both taps only post work. When the looper idles, the first starts the purchase flow and
		// the second finds it still in progress, which the test expects to become the retry Toast.
		// The first purchase then fails with "Error purchasing".
		tap("3200 Coins");
		tap("3200 Coins");
		// No Toast yet, because nothing posted by the taps has run.
		assertEquals(0, ShadowToast.shownToastCount());
		shadowOf(getMainLooper()).idle();
		assertEquals("com.telletra.nightlifeslotsfree.coins3200", SessionManager.getSKUToBePurchased());
		assertTrue(ShadowToast.showedToast("Please retry in a few seconds."));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		// The failed answer carries a null Purchase, so no coins are credited.
		assertEquals(0, SharedPref.getIntValue("coins", 0));

		tap("Back");
		assertNull(item(CCDirector.sharedDirector().getRunningScene(), "3200 Coins"));
	}

	@Test
	public void aPaidCoinPackIsCreditedAndPaidRemoveAdsIsSaved() {
		VegasSlotsActivity activity = start();
		// Feeds the purchase listener a success result directly, since the billing helper here
		// never reports a payment.
		activity.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "paid"), new Purchase("com.telletra.nightlifeslotsfree.coins8000"));
		// Coins are expected only after idling, so the crediting runs in work the listener posts.
		shadowOf(getMainLooper()).idle();
		assertEquals(8000, SharedPref.getIntValue("coins", 0));
		assertTrue(Global.isPurchasedCOIN_8000);
		assertEquals("8000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());

		activity.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "paid"), new Purchase("com.telletra.nightlifeslotsfree.removeads"));
		shadowOf(getMainLooper()).idle();
		assertTrue(preferences.getBoolean("isAdRemoved", false));
		assertEquals(8000, SharedPref.getIntValue("coins", 0));
	}

	@Test
	public void restoreCreditsAnOwnedCoinPackAndSavesOwnedRemoveAds() {
		VegasSlotsActivity activity = start();
		Inventory inventory = new Inventory();
		inventory.addPurchase(new Purchase("com.telletra.nightlifeslotsfree.coins20k"));
		activity.mGotInventoryListener.onQueryInventoryFinished(new IabResult(0, "owned"), inventory);
		shadowOf(getMainLooper()).idle();
		assertEquals(20000, SharedPref.getIntValue("coins", 0));

		inventory.addPurchase(new Purchase("com.telletra.nightlifeslotsfree.removeads"));
		// The same inventory still owns the 20k pack; with no idle after this call, the flag must
		// be saved at once.
		activity.mGotInventoryListener.onQueryInventoryFinished(new IabResult(0, "owned"), inventory);
		assertTrue(preferences.getBoolean("isAdRemoved", false));
	}

	@Test
	public void moreGamesAsksTheBridgeToShowMoreApps() {
		start();
		tap("More Games");
		// The logged appId shows the activity set the bridge's app id before asking for more apps.
		assertTrue(logged("ChartboostXBridge", "showMoreApps (appId YOUR_CHARTBOOST_APP_ID"));
	}

	@Test
	public void pauseResumeAndDestroyDriveTheMusicAndTheDirector() {
		start();
		controller.pause();
		assertTrue(engine.isPaused() && CCDirector.sharedDirector().getIsPaused());
		controller.resume();
		assertFalse(engine.isPaused() || CCDirector.sharedDirector().getIsPaused());
		// Destroy must stop the music, leaving sound 0, and destroy the Amazon ad.
		controller.pause().stop().destroy();
		assertEquals(0, engine.getSound());
		assertTrue(logged("AmazonAd", "destroy"));
	}

	@Test
	public void backPressFinishesTheActivity() {
		VegasSlotsActivity activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
