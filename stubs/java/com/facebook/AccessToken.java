// Stand-in for the Facebook SDK's AccessToken (Facebook's service can't be reached here): the token
// of the person signed in through the login stand-in, kept for the process. Setting a different
// current token tells the tracking AccessTokenTrackers.
package com.facebook;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Collection<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = new HashSet<>(permissions);
    }

    public String getUserId() {
        return userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken oldAccessToken = currentAccessToken;
        currentAccessToken = accessToken;
        if (oldAccessToken != accessToken)
            AccessTokenTracker.currentAccessTokenChanged(oldAccessToken, accessToken);
    }
}
