package com.example.caiyuan;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
