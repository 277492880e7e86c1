/*
 * Keeps the item code picked for purchase in one static field shared across the process, and
 * lazily builds a single instance under the class lock; cloning that instance always throws.
 */
package com.telletra.nightlifeslotsfree;

public class SessionManager {
	private static SessionManager singletonObject;

	private static String SKUToBePurchased;

	public static String getSKUToBePurchased() {
		return SKUToBePurchased;
	}

	public static void setSKUToBePurchased(String sKUToBePurchased) {
		SKUToBePurchased = sKUToBePurchased;
	}

	public static synchronized SessionManager getSingletonObject() {
		if (singletonObject == null) {
			singletonObject = new SessionManager();
		}
		return singletonObject;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
}
