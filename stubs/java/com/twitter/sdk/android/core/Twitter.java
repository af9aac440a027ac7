// Stand-in for the Twitter kit's Twitter entry point (the kit is not served here): it keeps the
// configuration the app initialises it with. No Twitter service is reached.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {

    private static TwitterConfig config;

    public static synchronized void initialize(Context context) {
        initialize(new TwitterConfig.Builder(context).build());
    }

    public static synchronized void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
        if (config.debug && config.logger != null) {
            config.logger.d("Twitter", "Initialised"
                    + (config.authConfig != null ? " with consumer key " + config.authConfig.getConsumerKey() : ""));
        }
    }
}
