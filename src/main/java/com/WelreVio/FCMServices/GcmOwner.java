package com.WelreVio.FCMServices;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

public class GcmOwner {

    /**
     * The push registration token of this install, or "" while there is none.
     */
    public static String getGcmId(Context context) {
        String token = FirebaseInstanceId.getInstance().getToken();
        return token != null ? token : "";
    }
}
