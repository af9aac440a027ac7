package com.WelreVio.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Nothing is written until init has been called, which the
 * application does at start.
 */
public final class AppLogger {

    private static final String TAG = "AppLogger";
    private static boolean enabled = false;

    private AppLogger() {
    }

    public static void init() {
        enabled = true;
    }

    public static void e(String message) {
        if (enabled) {
            Log.e(TAG, String.valueOf(message));
        }
    }

    /**
     * The value is written through String.valueOf, so maps, JSON arrays and null all print.
     */
    public static void e(String tag, Object value) {
        if (enabled) {
            Log.e(tag, String.valueOf(value));
        }
    }

    public static void i(String message) {
        if (enabled) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
