/* Stand-in for AppLovin's interstitial ad: reaches no ad network, shows nothing, only logs the request. */
package com.applovin.adview;

import android.app.Activity;
import android.util.Log;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
		Log.d("AppLovinInterstitialAd", "show interstitial in " + activity.getLocalClassName());
	}
}
