// Stand-in for Firebase Instance ID (only AndroidX versions are served here): the token is a random
// id made on first request and kept for the process; deleteInstanceId drops it, so the next
// getToken makes a new one.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null)
            token = UUID.randomUUID().toString();
        return token;
    }

    public synchronized void deleteInstanceId() throws IOException {
        token = null;
    }
}
