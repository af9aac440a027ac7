/*
 * Reads and writes one boolean flag in a SharedPreferences file; the preferences and editor are
 * fetched once in the constructor and shared by both methods.
 */
package com.WelreVio.intro.welcomeslider;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    int mode = 0;
    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "fooddoo-welcome";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    PrefManager(Context context) {
        this.context = context;
        this.preferences = this.context.getSharedPreferences(PREF_NAME, mode);
        this.editor = preferences.edit();
    }

    public boolean isFirstTimeLaunch() {
        // Returns true until setFirstTimeLaunch has stored a value.
        return preferences.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes to disk synchronously before returning.
        editor.commit();
    }

}
