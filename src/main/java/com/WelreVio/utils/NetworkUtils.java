/*
 * Reports whether the device has an active network that is connected or connecting. A lazily
 * created singleton is also exposed.
 */
package com.WelreVio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private static NetworkUtils mNetworkInstance;

    private NetworkUtils() {

    }

    /**
     * Lazily creates the single instance. The method is synchronized so that concurrent first
     * calls don't create two instances.
     */
    public static synchronized NetworkUtils getKeyboardInstance() {

        if (null == mNetworkInstance) {
            mNetworkInstance = new NetworkUtils();
        }
        return mNetworkInstance;
    }

    public static boolean isNetworkConnected(Context ctx) {
        ConnectivityManager connectivityManager = null;
        NetworkInfo networkInfo = null;
        // A null context skips the lookup, so the method returns false.
        if (ctx != null) {
            connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // Returns false when there is no active network, and true while a connection is being set
        // up.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }


}
