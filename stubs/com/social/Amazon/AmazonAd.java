/* Stand-in for the Amazon ad bridge: reaches no ad network, only logs what it was asked. */
package com.social.Amazon;

import android.util.Log;

public class AmazonAd {
	public static void destroy() {
		Log.d("AmazonAd", "destroy");
	}
}
