package com.obletra.awesomebutt;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
