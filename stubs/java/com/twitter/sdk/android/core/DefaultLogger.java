// Stand-in for the Twitter kit's DefaultLogger (the kit is not served here): writes to Logcat the
// messages at or above its log level (android.util.Log levels).
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger {

    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    public void d(String tag, String text) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, text);
        }
    }
}
