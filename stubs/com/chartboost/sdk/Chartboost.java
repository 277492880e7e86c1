/* Stand-in for the Chartboost ad SDK: it never shows an interstitial, so back press closes none. */
package com.chartboost.sdk;

public class Chartboost {
	public static boolean onBackPressed() {
		return false;
	}
}
