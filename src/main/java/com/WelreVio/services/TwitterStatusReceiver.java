/*
 * Turns tweet-composer result broadcasts into user feedback: upload success and failure each show
 * a toast with a string from resources, while cancel and unknown actions show nothing.
 */
package com.WelreVio.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.utils.AppToast;

/**
 * Broadcast receiver to receive intents from tweet composer
 */
public class TwitterStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        new AppToast();
        // String.valueOf turns a null action into the text "null", so the switch does not throw
        // and falls to default.
        switch (String.valueOf(intent.getAction())) {
            case "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS":
                // The toast is shown on the application context, and its text is read through the
                // receiver's context.
                AppToast.getInstance().showToast(FeastooApplication.getInstance()
                        .getApplicationContext(), context.getResources().getString(R.string.toast_post_sharing_sucessfully));
                break;
            case "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE":
                AppToast.getInstance().showToast(FeastooApplication.getInstance()
                        .getApplicationContext(), context.getResources().getString(R.string.toast_post_not_sharing));
                break;
            case "com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL":
                break;
            default:
                break;
        }
    }
}
