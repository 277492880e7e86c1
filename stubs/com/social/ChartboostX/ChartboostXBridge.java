/* Stand-in for the Chartboost bridge: reaches no ad network, shows nothing, only logs each request with the app id it was given. */
package com.social.ChartboostX;

import android.app.Activity;
import android.util.Log;

public class ChartboostXBridge {
	private static final String TAG = "ChartboostXBridge";
	private static Activity activity;
	private static String appId;
	private static String appSignature;

	private static void log(String request) {
		Log.d(TAG, request + " (appId " + appId + ", signature " + appSignature + ", activity " + activity + ")");
	}

	public static void initChartboostXBridge(Activity act) {
		activity = act;
	}

	public static void setAppId(String id) {
		appId = id;
	}

	public static void setAppSignature(String signature) {
		appSignature = signature;
	}

	public static void install() {
		log("install");
	}

	public static void onStart() {
		log("onStart");
	}

	public static void onStop() {
		log("onStop");
	}

	public static void onDestroy() {
		log("onDestroy");
	}

	public static void cacheMoreApps() {
		log("cacheMoreApps");
	}

	public static void cacheInterstitial() {
		log("cacheInterstitial");
	}

	public static void showMoreApps() {
		log("showMoreApps");
	}
}
