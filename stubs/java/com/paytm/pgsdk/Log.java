// Stand-in for the Paytm SDK's Log (the Paytm SDK is not served here): debug lines go to Logcat.
package com.paytm.pgsdk;

public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }
}
