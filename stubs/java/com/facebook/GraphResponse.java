// Stand-in for the Facebook SDK's GraphResponse (Facebook's service can't be reached here): the
// answer of a Graph request of the stand-in.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
