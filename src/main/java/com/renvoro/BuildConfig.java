package com.renvoro;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
