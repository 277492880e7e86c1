/* Stand-in for the AppLovin ad SDK: reaches no ad network, only logs what it was asked. */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
	public static void initializeSdk(Context context) {
		Log.d("AppLovinSdk", "initializeSdk for " + context.getPackageName());
	}
}
