/*
 * Hosts the slots game and its in-app billing. onCreate reads the ad-removal flag, starts billing
 * setup, builds a full-screen cocos2d GL view, initializes shared game services and the ad bridge,
 * then runs the main menu scene. A purchase runs actuallyBuyProduct, then
 * mPurchaseFinishedListener, then consumeAsync, then mConsumeFinishedListener, and finally update,
 * which adds coins to SharedPref. At startup, the inventory query sends one owned coin pack per
 * launch down that same consume path. The lifecycle callbacks forward pause, resume and teardown
 * to the director, the sound singletons and the ad bridge.
 */
package com.telletra.nightlifeslotsfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.telletra.nightlifeslotsfree.Layers.CoinsView;
import com.telletra.nightlifeslotsfree.Layers.MainMenuLayer;
import com.telletra.nightlifeslotsfree.common.Global;
import com.telletra.nightlifeslotsfree.common.Macros;
import com.telletra.nightlifeslotsfree.common.SharedPref;
import com.telletra.nightlifeslotsfree.common.SoundManager;
import com.telletra.nightlifeslotsfree.util.IabHelper;
import com.telletra.nightlifeslotsfree.util.IabResult;
import com.telletra.nightlifeslotsfree.util.Inventory;
import com.telletra.nightlifeslotsfree.util.Purchase;
import com.chartboost.sdk.Chartboost;
import com.social.Amazon.AmazonAd;
import com.social.ChartboostX.ChartboostXBridge;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class VegasSlotsActivity extends Activity {

    /**
     * Read only once, in onCreate, from the "isAdRemoved" preference, and checked in onStart;
     * later writes to the preference take effect the next time onCreate runs.
     */
    public boolean isAdsRemoved = false;
    private static String TAG = "NightClub Slots Activity";
    private Inventory queriedInventory;
    /**
     * Created in onCreate before any listener can fire; the consume listener and onActivityResult
     * both skip their work when it is null.
     */
    IabHelper mHelper;
    Context context;
    String appId = "YOUR_CHARTBOOST_APP_ID";
    String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
    String appKey = "YOUR_APP_KEY";
    /**
     * Assigned in initSocial, so it is null until onCreate has reached that call.
     */
    public VegaSlotHandlerIAP handlerIAP;
    private CCGLSurfaceView mGLSurfaceView;

    public CoinsView buyCoinLayer;
    
    /**
     * Runs after the startup query and does nothing when the query failed. Ad removal takes
     * precedence: if it is owned, only the flag is stored and no coin pack is consumed in that
     * run. Otherwise at most one pack is consumed, the first owned in the order 1000, 3200, 8000,
     * 20k, 80k, 200k. For example, owning both coins3200 and coins80k consumes only coins3200 on
     * this launch, and coins80k waits for a later query.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (!result.isFailure()) {
				// does the user have the premium upgrade?
				queriedInventory = inventory;
				if(inventory.hasPurchase("com.telletra.nightlifeslotsfree.removeads")){
					// Always true here, because it repeats the check of the enclosing if.
					boolean isAdRemoved = inventory.hasPurchase("com.telletra.nightlifeslotsfree.removeads");
					SharedPreferences sharedPreferences = PreferenceManager
							.getDefaultSharedPreferences(context);
					SharedPreferences.Editor editor = sharedPreferences
							.edit();
					editor.putBoolean("isAdRemoved", isAdRemoved);
					// commit writes synchronously, but isAdsRemoved is not changed here, so the
					// interstitial check in onStart keeps its old value for this activity
					// instance.
					editor.commit();
				}

				// otherwise consume the first owned coin pack
				else if (inventory.hasPurchase("com.telletra.nightlifeslotsfree.coins1000")) {
					// The consume result goes to mConsumeFinishedListener, which credits the coins
					// through update, just as a fresh purchase does.
					mHelper.consumeAsync(inventory.getPurchase("com.telletra.nightlifeslotsfree.coins1000"), mConsumeFinishedListener);
				}else if (inventory.hasPurchase("com.telletra.nightlifeslotsfree.coins3200")) {
					mHelper.consumeAsync(inventory.getPurchase("com.telletra.nightlifeslotsfree.coins3200"), mConsumeFinishedListener);
				}else if (inventory.hasPurchase("com.telletra.nightlifeslotsfree.coins8000")) {
					mHelper.consumeAsync(inventory.getPurchase("com.telletra.nightlifeslotsfree.coins8000"), mConsumeFinishedListener);
				}else if (inventory.hasPurchase("com.telletra.nightlifeslotsfree.coins20k")) {
					mHelper.consumeAsync(inventory.getPurchase("com.telletra.nightlifeslotsfree.coins20k"), mConsumeFinishedListener);
				}else if (inventory.hasPurchase("com.telletra.nightlifeslotsfree.coins80k")) {
					mHelper.consumeAsync(inventory.getPurchase("com.telletra.nightlifeslotsfree.coins80k"), mConsumeFinishedListener);
				}else if (inventory.hasPurchase("com.telletra.nightlifeslotsfree.coins200k")) {
					mHelper.consumeAsync(inventory.getPurchase("com.telletra.nightlifeslotsfree.coins200k"), mConsumeFinishedListener);
				}
			}
		}
	};
	/**
	 * On failure, the user sees a toast with the result text and nothing is credited. On success,
	 * every purchase, ad removal included, is consumed, so crediting happens only in the consume
	 * listener.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			try {
				Log.d(TAG, "Purchase finished: " + result + ", purchase: "
						+ purchase);
				if (result.isFailure()) {
					Log.d(TAG, "Error purchasing: " + result);
					Toast.makeText(getApplicationContext(), "Error purchasing"+result, Toast.LENGTH_LONG).show();
					
				
				} else {
						mHelper.consumeAsync(purchase,
								mConsumeFinishedListener);
				}
			} catch (Exception e) {
				// Any exception thrown while handling the result is shown as a dialog containing
				// the full stack trace. The dialog uses the context assigned in onCreate.
				AlertDialog alert = new AlertDialog.Builder(context).create();
				StringWriter errors = new StringWriter();
				e.printStackTrace(new PrintWriter(errors));
				alert.setMessage(errors.toString());
				alert.show();
			}

		}
	};

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Credits only after the store reports that consumption succeeded, so a purchase that was
		// paid for but not consumed is never credited twice.
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase
					+ ", result: " + result);

			// With no helper, nothing is credited, even when the consumption succeeded.
			if (mHelper == null)
				return;

			// SKUs are matched exactly here, while update matches them case-insensitively. An
			// unknown SKU matches no branch and is only logged. For example, coins20k calls
			// update, which adds 20000 coins, and then shows its toast.
			if (result.isSuccess()) {
				// successfully consumed, so credit the purchased item
				if (purchase.getSku().equals(
						"com.telletra.nightlifeslotsfree.coins1000")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"1000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();

				} else if (purchase.getSku().equals(
						"com.telletra.nightlifeslotsfree.coins3200")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"3200 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();

				} else if (purchase.getSku().equals(
						"com.telletra.nightlifeslotsfree.coins8000")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"8000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();

				} else if (purchase.getSku().equals(
						"com.telletra.nightlifeslotsfree.coins20k")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"20000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();

				} else if (purchase.getSku().equals(
						"com.telletra.nightlifeslotsfree.coins80k")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"80000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();

				} else if (purchase.getSku().equals(
						"com.telletra.nightlifeslotsfree.coins200k")) {
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),
							"200000 Coins Bought Successfully!",
							Toast.LENGTH_LONG).show();

				} else if (purchase.getSku().equals(
						"com.telletra.nightlifeslotsfree.removeads")) {
					// For ad removal the toast comes first; update then sets only the preference
					// flag and adds 0 coins.
					Toast.makeText(getApplicationContext(),
							"Congratulations! Ads have been removed",
							Toast.LENGTH_LONG).show();
					update(context, "com.telletra.nightlifeslotsfree.removeads");
				}
				Log.d(TAG, "Consumption successful. Provisioning.");

			} else {
				// Nothing is credited; the purchase stays owned, so the next startup inventory
				// query finds it and tries to consume it again.
				Log.d(TAG, "Error while consuming: " + result);
			}
			Log.d(TAG, "End consumption flow.");
		}
	};

	/**
	 * Being a static nested class, it holds no reference to the activity; it only defers to the
	 * base Handler, so the messages it receives are not acted on.
	 */
	public static class VegaSlotHandlerIAP extends Handler {
		@Override
		public void handleMessage(Message inputMessage) {
			super.handleMessage(inputMessage);
		}
	}

	/**
	 * Empty body: calling it has no effect.
	 */
	public static void requestFacebookLogin() {

	}
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Defaults to false when the key has never been written, so ads show until a removal is
		// recorded.
		isAdsRemoved = sharedPreferences
				.getBoolean("isAdRemoved", false);
		
		// AppLovin
        AppLovinSdk.initializeSdk(this);
       
        // Must be set before billing setup starts, because the inventory and purchase listeners
        // use context for preferences and dialogs.
        context = this;
        // Setup In-app Billing         
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        mHelper = new IabHelper(this, base64EncodedPublicKey);
        // Setup runs asynchronously; on failure it only logs, so no inventory query or startup
        // consumption happens on this launch.
        mHelper.startSetup(new
          
        		IabHelper.OnIabSetupFinishedListener() {
					@Override
					public void onIabSetupFinished(IabResult result) 
					{
						if (!result.isSuccess())
						{
					          Log.d(TAG, "Problem setting up In-app Billing: " + result);
					    }else {				
					    	Log.d(TAG, "Hooray, IAB is fully set up! " + result);
					    	// The product identifiers here must match those in the listeners and
					    	// in update; adding a product means changing all of them.
					    	List<String> additionalSkuList = new ArrayList<String>();
							additionalSkuList.add("com.telletra.nightlifeslotsfree.removeads");
							additionalSkuList.add("com.telletra.nightlifeslotsfree.coins1000");
							additionalSkuList.add("com.telletra.nightlifeslotsfree.coins3200");
							additionalSkuList.add("com.telletra.nightlifeslotsfree.coins8000");
							additionalSkuList.add("com.telletra.nightlifeslotsfree.coins20k");
							additionalSkuList.add("com.telletra.nightlifeslotsfree.coins80k");
							additionalSkuList.add("com.telletra.nightlifeslotsfree.coins200k");
							// The true flag also asks for product details. An
							// IllegalStateException from the query is logged, and the query is not
							// retried.
							try{
					    	mHelper.queryInventoryAsync(true,additionalSkuList,mGotInventoryListener);
							}catch(IllegalStateException ise){
								Log.d(TAG, "illeagal state exception on query inventory");
							}
					    	
					}
				}      
        });
        // Enable debug log (set to false in release)
        mHelper.enableDebugLogging(true);
        
        // Tell the window that we want a window with no title bar
        // and we want a fullscreen window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features and flags are set before setContentView, which Android requires for
        // requestWindowFeature.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Tell the window we never want to go to sleep.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // The GL view is attached to the shared director before it becomes the content view, so
        // the director draws into it.
        mGLSurfaceView = new CCGLSurfaceView(this);
        
        // attach the OpenGL view to a window
        CCDirector director = CCDirector.sharedDirector();
        
        director.attachInView(mGLSurfaceView);
        
         director.setDeviceOrientation(1);
        
        setContentView(mGLSurfaceView);
	                 
       // The size is read before setScreenSize, so the log shows the director's size at that
       // moment, not 960 by 640.
       CGSize size = CCDirector.sharedDirector().winSize(); 
       Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));
       director.setScreenSize(960f, 640f);
        
        // 1/60 gives an interval of about 0.0167 seconds, or 60 frames per second.
        CCDirector.sharedDirector().setAnimationInterval(1.0f / 60f);
        CCDirector.sharedDirector().setDisplayFPS(false);
        
        // Runs after the screen size is fixed; SharedPref and SoundManager are set up before
        // initSocial and before the first scene is built.
        Macros.INIT_SIZE_SCALE();
        
        SharedPref.initialize();
        SoundManager.sharedSoundManager().initialize();
        
        initSocial();
        
        // The scene's only child is the main menu layer, and runWithScene starts the director on
        // it.
        CCScene scene = CCScene.node();
        
        MainMenuLayer layer = new MainMenuLayer();
        
        scene.addChild(layer);
        
        CCDirector.sharedDirector().runWithScene(scene);
    }


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// The helper gets the first chance at the result, and unhandled results fall through to
		// super. If there is no helper, super is not called at all.
		if (mHelper != null) {
			if (!mHelper.handleActivityResult(requestCode, resultCode,
					data))
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	
	// In-App Billing
	public void actuallyBuyProduct(String SKU) {
		
		// Entry point for buying: the result arrives through onActivityResult and then
		// mPurchaseFinishedListener. Without a helper, the call silently does nothing.
		Log.d(TAG, "actuallyBuyProduct and SKU"+SKU);
		if (mHelper != null) {
			try {
				// Request code 10001 with an empty payload string; an IllegalStateException here
				// only triggers a retry toast.
				mHelper.launchPurchaseFlow(this, SKU, 10001,  mPurchaseFinishedListener, "");
				
			} catch (IllegalStateException e) {
				Toast.makeText(this, "Please retry in a few seconds.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Static, shared by both listeners. It maps the SKU case-insensitively to a coin amount and a
	 * Global flag, then adds the amount to the "coins" value. For example, a balance of 500 plus
	 * coins3200 becomes 3700. For ad removal, an unknown SKU or null (equalsIgnoreCase returns
	 * false for null), the amount stays 0 and the balance is written back unchanged.
	 */
	public static void update(Context context, String SKU) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        int nCoin = 0;
        if("com.telletra.nightlifeslotsfree.coins1000".equalsIgnoreCase(SKU)) {
        	Global.isPurchasedCOIN_1000 = true;
        	nCoin = 1000;
        	settings.edit().putBoolean("com.telletra.nightlifeslotsfree.coins1000", false);
        } else if("com.telletra.nightlifeslotsfree.coins3200".equalsIgnoreCase(SKU)) {        	
        	Global.isPurchasedCOIN_3200 = true;
        	nCoin = 3200;
        	settings.edit().putBoolean("com.telletra.nightlifeslotsfree.coins3200", false);
        } else if("com.telletra.nightlifeslotsfree.coins8000".equalsIgnoreCase(SKU)) {        	
        	Global.isPurchasedCOIN_8000 = true;
        	nCoin = 8000;
        	settings.edit().putBoolean("com.telletra.nightlifeslotsfree.coins8000", false);
        } else if("com.telletra.nightlifeslotsfree.coins20k".equalsIgnoreCase(SKU)) {
        	Global.isPurchasedCOIN_20000 = true;
        	nCoin = 20000;
        	settings.edit().putBoolean("com.telletra.nightlifeslotsfree.coins20k", false);
        } else if("com.telletra.nightlifeslotsfree.coins80k".equalsIgnoreCase(SKU)) {
        	Global.isPurchasedCOIN_80000 = true;
        	nCoin = 80000;
        	settings.edit().putBoolean("com.telletra.nightlifeslotsfree.coins80k", false);
        } else if("com.telletra.nightlifeslotsfree.coins200k".equalsIgnoreCase(SKU)) {
        	Global.isPurchasedCOIN_200000 = true;
        	nCoin = 200000;
        	settings.edit().putBoolean("com.telletra.nightlifeslotsfree.coins200k", false);
        } else if("com.telletra.nightlifeslotsfree.removeads".equalsIgnoreCase(SKU)) {
    		// Writes the same "isAdRemoved" key that onCreate reads, with a synchronous commit.
    		SharedPreferences sharedPreferences = PreferenceManager
        			.getDefaultSharedPreferences(context);
        	SharedPreferences.Editor editor = sharedPreferences
    				.edit();
    		editor.putBoolean("isAdRemoved", true);
    		editor.commit();
        	
        }
        
        // A missing balance starts at 0.
        int currentCoin = SharedPref.getIntValue("coins", 0);
        currentCoin += nCoin;
        SharedPref.putValue("coins", currentCoin);
    }

	/**
	 * Social initialize
	 */
	public void initSocial() {
		// The bridge is bound to this activity first, then given its id and signature, and only
		// then installed.
		ChartboostXBridge.initChartboostXBridge(this);

		ChartboostXBridge.setAppId(appId);
		ChartboostXBridge.setAppSignature(appSignature);
		ChartboostXBridge.install();

		handlerIAP = new VegaSlotHandlerIAP();
	}
	
	@Override
	public void onStart() {
		super.onStart();		
		
		// Uses the flag read in onCreate, so a removal recorded during this instance still shows
		// the interstitial on later starts until the activity is recreated.
		if (!isAdsRemoved) {
			AppLovinInterstitialAd.show(this);
		}

		ChartboostXBridge.onStart();		 
		// Caches the more-apps and interstitial content on each start, ahead of moreGames and
		// later ad requests.
		ChartboostXBridge.cacheMoreApps();
		ChartboostXBridge.cacheInterstitial();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Pauses the music and the director together; onResume restarts sound through SoundEngine
		// rather than SoundManager.
		SoundManager.sharedSoundManager().pauseMusic();
		
		CCDirector.sharedDirector().onPause();		
		
	}

	@Override
	public void onStop() {
		super.onStop();
		
		ChartboostXBridge.onStop();		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		SoundEngine.sharedEngine().resumeSound();
		CCDirector.sharedDirector().onResume();
		
		// Runs again on every resume, so the bridge stays bound to the current activity instance.
		ChartboostXBridge.initChartboostXBridge(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Stops the music, then tears down the ad bridge and AmazonAd after the activity's own
		// destruction.
		SoundManager.sharedSoundManager().stopMusic();

		ChartboostXBridge.onDestroy();		
		AmazonAd.destroy();
		
	}

    /**
     * The default back behaviour, which finishes the activity, runs only when the ad SDK does not
     * consume the press.
     */
    @Override
	public void onBackPressed() {
		// If an interstitial is on screen, close it.
		if (Chartboost.onBackPressed())
			return;
		else
			super.onBackPressed();
	}
    
    /**
     * Shows the more-apps content that onStart asks the bridge to cache.
     */
    public void moreGames() {
		ChartboostXBridge.showMoreApps();
	}
}
