// Stand-in for the Facebook SDK's GraphRequest (Facebook's service can't be reached here): the "me"
// request answers, from the main loop, the fields asked for ("fields" parameter, default "id,name")
// of the person that the access token belongs to, from PersonStore; no network. An unknown token
// answers null.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = me();
            callback.onCompleted(me, new GraphResponse(me));
        });
    }

    private JSONObject me() {
        JSONObject person = accessToken == null ? null : PersonStore.get(accessToken.getUserId());
        if (person == null)
            return null;
        JSONObject answer = new JSONObject();
        try {
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                field = field.trim();
                if (person.has(field))
                    answer.put(field, person.get(field));
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return answer;
    }
}
