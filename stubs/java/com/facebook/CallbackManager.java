// Stand-in for the Facebook SDK's CallbackManager (Facebook's service can't be reached here): the
// activity forwards its results to it, and it hands each one to the callback registered for its
// request code.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
