// Part of the Facebook SDK stand-in (Facebook's service can't be reached here): the people who signed
// in through the login stand-in, by user id, kept for the process. Their fields (id, name,
// first_name, last_name, email) are what the Graph API's "me" request answers.
package com.facebook;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class PersonStore {

    private static final Map<String, JSONObject> people = new HashMap<>();

    private PersonStore() {
    }

    public static synchronized void put(String userId, JSONObject person) {
        people.put(userId, person);
    }

    public static synchronized JSONObject get(String userId) {
        return people.get(userId);
    }
}
