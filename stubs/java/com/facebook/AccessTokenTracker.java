// Stand-in for the Facebook SDK's AccessTokenTracker (Facebook's service can't be reached here): once
// tracking, it hears every change of the current access token.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {

    private static final List<AccessTokenTracker> trackers = new ArrayList<>();

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void startTracking() {
        if (!trackers.contains(this))
            trackers.add(this);
    }

    public void stopTracking() {
        trackers.remove(this);
    }

    static void currentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        for (AccessTokenTracker tracker : new ArrayList<>(trackers))
            tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
    }
}
