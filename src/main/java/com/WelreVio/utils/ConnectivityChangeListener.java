package com.WelreVio.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives connectivity broadcasts and passes the new state to the one callback that
 * FeastooApplication.setConnectivityListener stored.
 */
public class ConnectivityChangeListener extends BroadcastReceiver {

    public static OnConnectionCallBack onConnectionCallBack;

    public interface OnConnectionCallBack {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (onConnectionCallBack != null) {
            onConnectionCallBack.onNetworkConnectionChanged(NetworkUtils.isNetworkConnected(context));
        }
    }
}
