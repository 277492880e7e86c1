/* Part of the in-app billing stand-in: one purchase of one SKU. */
package com.telletra.nightlifeslotsfree.util;

public class Purchase {
	private final String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}

	@Override
	public String toString() {
		return "Purchase: " + mSku;
	}
}
