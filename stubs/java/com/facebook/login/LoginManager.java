// Stand-in for the Facebook SDK's LoginManager (Facebook's service can't be reached here): logging in
// opens LoginStandInActivity for result, where the person gives name and e-mail. The result comes
// back through the activity's CallbackManager: on OK the person goes into PersonStore, becomes the
// current Profile and gets a new current AccessToken (which the trackers hear), and the registered
// callback gets onSuccess; otherwise onCancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.PersonStore;
import com.facebook.Profile;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class LoginManager {

    // Request code of the login stand-in; it fits the 16 bits that a FragmentActivity allows.
    public static final int LOGIN_REQUEST_CODE = 0xFB00;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null)
            instance = new LoginManager();
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    private void logIn(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, LoginStandInActivity.class)
                .putStringArrayListExtra(LoginStandInActivity.EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> onLoginResult(resultCode, data, callback));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private boolean onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
            return true;
        }
        String id = data.getStringExtra(LoginStandInActivity.EXTRA_ID);
        String firstName = data.getStringExtra(LoginStandInActivity.EXTRA_FIRST_NAME);
        String lastName = data.getStringExtra(LoginStandInActivity.EXTRA_LAST_NAME);
        String name = lastName.isEmpty() ? firstName : firstName + " " + lastName;

        Map<String, String> person = new HashMap<>();
        person.put("id", id);
        person.put("name", name);
        person.put("first_name", firstName);
        person.put("last_name", lastName);
        person.put("email", data.getStringExtra(LoginStandInActivity.EXTRA_EMAIL));
        PersonStore.put(id, new JSONObject(person));

        Set<String> granted = new HashSet<>(data.getStringArrayListExtra(LoginStandInActivity.EXTRA_PERMISSIONS));
        AccessToken accessToken = new AccessToken(UUID.randomUUID().toString(), id, granted);
        Profile.setCurrentProfile(new Profile(id, firstName, lastName, name));
        AccessToken.setCurrentAccessToken(accessToken);
        callback.onSuccess(new LoginResult(accessToken));
        return true;
    }
}
