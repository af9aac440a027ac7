// Stand-in for Google sign-in's GoogleSignInClient (Google's sign-in service can't be reached here):
// its sign-in intent opens SignInStandInActivity, where the person gives the account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, SignInStandInActivity.class)
                .putExtra(SignInStandInActivity.EXTRA_REQUEST_EMAIL, options.requestEmail);
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedInAccount = null;
        return Task.forResult(null);
    }

    // With no service to disconnect from, revoking access is signing out.
    public Task<Void> revokeAccess() {
        return signOut();
    }
}
