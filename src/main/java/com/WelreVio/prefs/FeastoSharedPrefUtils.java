/*
 * The same typed key-value helpers as FeastoPrefUtils, but over a separate private preferences
 * file and without the filter, balance and login accessors. getParam and setParam pick the typed
 * getter or putter from the runtime type of the default or value, and getPrefValue reads trimmed
 * strings through getParam. Writes finish through a private SharedPrefCompat that prefers the
 * asynchronous apply and falls back to commit. Nothing is cached; the file is fetched from the
 * Context on each call.
 */
package com.WelreVio.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

public class FeastoSharedPrefUtils {

    /**
     * Because this is a different file from FeastoPrefUtils's, clearData here leaves that file's
     * keys, such as the login flag, untouched.
     */
    private static final String KEY_PREF_NAME = "Foddoo_shared_pref";

    public static void clearData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear().apply();
        SharedPrefCompat.apply(editor);
    }

    /**
     * defaultValue must be non-null. Its type selects the getter, and a stored value of another
     * type throws ClassCastException. Types other than String, Integer, Boolean, Float and Long
     * return null without reading.
     */
    public static Object getParam(Context context, String key, Object defaultValue) {

        String fullClassName = defaultValue.getClass().getSimpleName();
        if (defaultValue instanceof String) {
            return getSharedPrefsObj(context).getString(key, String.valueOf(defaultValue));
        } else if (defaultValue instanceof Integer) {
            return getSharedPrefsObj(context).getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return getSharedPrefsObj(context).getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return getSharedPrefsObj(context).getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return getSharedPrefsObj(context).getLong(key, (Long) defaultValue);
        } else {
            return null;
        }
    }

    /**
     * Missing keys give "" and stored strings come back trimmed, for example " abc " as "abc".
     */
    public static String getPrefValue(Context context, String key) {
        if (getParam(context, key, "").toString().trim() != null) {
            return getParam(context, key, "").toString().trim();
        } else {
            return "";
        }
    }

    private static SharedPreferences getSharedPrefsObj(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * Returns null when the key is absent.
     */
    public static Set<String> getStringSet(Context context, String key) {
        return getSharedPrefsObj(context).getStringSet(key, null);
    }

    public static boolean isPrefKeyExists(Context context, String key) {
        boolean result = getSharedPrefsObj(context).contains(key);
        return result;
    }

    public static void remove(Context context, String key) {
        SharedPreferences sharedPreferences = getSharedPrefsObj(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        SharedPrefCompat.apply(editor);
    }

    /**
     * Only the five typed cases keep their type; null is stored as "" and any other object as its
     * toString text, so a value saved from a Double must be read back with a String default.
     */
    public static void setParam(Context context, String key, Object value) {

        String fullClassName = value == null ? "" : value.getClass().getSimpleName();
        SharedPreferences sharedPreferences = getSharedPrefsObj(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof String) {
            editor.putString(key, String.valueOf(value));
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            String val = value == null ? "" : value.toString();
            editor.putString(key, val);
        }
        SharedPrefCompat.apply(editor);
    }

    /**
     * Bypasses SharedPrefCompat and calls apply directly, so there is no commit fallback for sets.
     */
    public static void setStringSet(Context context, String key, Set<String> value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * A compatibility class that contains methods to allow us to use new methods without crashing on older platforms.
     */
    private static class SharedPrefCompat {
        /**
         * Looked up once per class load; a null result sends every write to commit.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class c = SharedPreferences.Editor.class;
                return c.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        /**
         * Any reflective failure, including an exception thrown inside apply, is swallowed and the
         * same editor is committed synchronously instead.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {
                // fall through
            } catch (IllegalAccessException unused) {
                // fall through
            } catch (InvocationTargetException unused) {
                // fall through
            }
            editor.commit();
        }
    }
}
