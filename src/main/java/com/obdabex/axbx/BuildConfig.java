package com.obdabex.axbx;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
