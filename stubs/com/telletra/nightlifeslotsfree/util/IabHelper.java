/*
 * Stand-in for the in-app billing helper: Google Play's billing service is not here.
 * Each answer comes on the main thread after the call returns: setup succeeds, the inventory owns nothing,
 * a purchase is never paid, a consume succeeds. A call before setup, or during another operation, throws.
 */
package com.telletra.nightlifeslotsfree.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private static final String TAG = "IabHelper";
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mDebugLog;
	private boolean mSetupDone;
	private String mAsyncOperation;

	/**
	 * Ignores both arguments; Google's IabHelper keeps the context and the key for checking
	 * purchase signatures.
	 */
	public IabHelper(Context ctx, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	/**
	 * Can run again after setup here; Google's helper throws when it is already set up.
	 */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		mHandler.post(() -> {
			mSetupDone = true;
			listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
		});
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final QueryInventoryFinishedListener listener) {
		answerLater("refresh inventory " + moreSkus, () -> listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory()));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, final OnIabPurchaseFinishedListener listener, String extraData) {
		answerLater("launchPurchaseFlow " + sku, () -> listener.onIabPurchaseFinished(new IabResult(3, "Billing unavailable: nothing was paid."), null));
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		answerLater("consume " + purchase.getSku(), () -> listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of sku " + purchase.getSku())));
	}

	/**
	 * Always false here; Google's helper returns true for its own purchase request code.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	private void answerLater(final String operation, final Runnable answer) {
		if (!mSetupDone)
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
		if (mAsyncOperation != null)
			throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation (" + mAsyncOperation + ") is in progress.");
		mAsyncOperation = operation;
		if (mDebugLog)
			Log.d(TAG, "Starting async operation: " + operation);
		mHandler.post(() -> {
			mAsyncOperation = null;
			answer.run();
		});
	}
}
