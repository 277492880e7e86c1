/*
 * Reads and writes int values in the activity's default SharedPreferences. initialize() must run
 * first, since every call dereferences preferences, which is null until then.
 */
package com.telletra.nightlifeslotsfree.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

public class SharedPref {
	private static SharedPreferences preferences;

	public static void initialize() {
		preferences = PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
	}

	public static int getIntValue(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public static void putValue(String key, int value) {
		// commit() writes synchronously, before putValue returns.
		preferences.edit().putInt(key, value).commit();
	}
}
