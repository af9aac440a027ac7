// Stand-in for Google sign-in's GoogleSignIn (Google's sign-in service can't be reached here): makes
// clients, and reads the account that SignInStandInActivity hands back. The signed-in account is
// kept for the process; the sign-in stand-in offers it again until signOut.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    // Status code of a sign-in that the person cancelled.
    public static final int SIGN_IN_CANCELLED = 12501;

    static GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(SignInStandInActivity.EXTRA_ID) == null)
            return Task.forException(new ApiException(SIGN_IN_CANCELLED, "Sign-in was cancelled"));
        signedInAccount = new GoogleSignInAccount(data.getStringExtra(SignInStandInActivity.EXTRA_ID),
                data.getStringExtra(SignInStandInActivity.EXTRA_EMAIL),
                data.getStringExtra(SignInStandInActivity.EXTRA_NAME));
        return Task.forResult(signedInAccount);
    }
}
