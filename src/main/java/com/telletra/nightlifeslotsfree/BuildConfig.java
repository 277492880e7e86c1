package com.telletra.nightlifeslotsfree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
