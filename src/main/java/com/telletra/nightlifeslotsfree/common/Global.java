/*
 * One static flag per coin pack, false until set elsewhere; the test expects a paid 8000 pack to
 * set isPurchasedCOIN_8000.
 */
package com.telletra.nightlifeslotsfree.common;

public class Global {
	public static boolean isPurchasedCOIN_1000 = false;
	public static boolean isPurchasedCOIN_3200 = false;
	public static boolean isPurchasedCOIN_8000 = false;
	public static boolean isPurchasedCOIN_20000 = false;
	public static boolean isPurchasedCOIN_80000 = false;
	public static boolean isPurchasedCOIN_200000 = false;
}
