// Stand-in for the Facebook SDK's LoginButton (Facebook's service can't be reached here): a plain
// button that logs in through LoginManager, with the read permissions set on it, from the activity
// it sits in.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginButton extends Button {

    private List<String> readPermissions = Collections.singletonList("public_profile");

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText().length() == 0)
            setText("Log in with Facebook");
        // The login click is set on Button directly, so a later setOnClickListener call replaces
        // it in this stub, unlike the Facebook SDK's LoginButton, which still logs in and also
        // calls the added listener.
        super.setOnClickListener(v -> LoginManager.getInstance().logInWithReadPermissions(getActivity(), readPermissions));
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity)
                return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new FacebookException("The login button is not in an activity");
    }
}
