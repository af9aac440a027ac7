/*
 * Typed key-value helpers over one private SharedPreferences file, plus accessors built on them
 * for filters, offer balances and a login flag. In setParam and getParam, the runtime type of the
 * value or the default picks the typed putter or getter. getPrefValue, the filter and balance
 * getters and isUserLoggedIn all read through getParam. Most writes finish through
 * SharedPrefCompat, which prefers the asynchronous apply found by reflection and falls back to a
 * blocking commit.
 */
package com.WelreVio.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.WelreVio.R;
import com.WelreVio.utils.CommonUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import org.json.JSONObject;

public class FeastoPrefUtils {
    /**
     * Name of the file every method here uses; FeastoSharedPrefUtils keeps its keys in a different
     * file.
     */
    private static final String KEY_PREF_NAME = "Foddoo_pref";
    private static final String KEY_FILTER_KEYS = "filter_keys";
    private static final String KEY_ORGANIC_FILTER_KEYS = "filter_org_keys";
    private static final String KEY_OFFER_BALANCE = "rewards_offer_balance";
    private static final String KEY_OFFER_USABLE_BALANCE = "rewards_offer_usable_balance";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";

    /**
     * Drops every key in this file, including the login flag, filters and balances.
     */
    public static void clearData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear().apply();
        SharedPrefCompat.apply(editor);
    }

    public static String getFooddooFilter(Context context) {
        return getParam(context, KEY_FILTER_KEYS, "").toString();
    }

    /**
     * A missing or blank stored balance, or an empty formatted result, becomes "0"; otherwise the
     * trimmed value is passed through CommonUtils.
     */
    public static String getOfferBalance(Context context) {

        String walletBalance = "";
        if (getPrefValue(context, KEY_OFFER_BALANCE) != null && !getPrefValue(context, KEY_OFFER_BALANCE).isEmpty()) {
            walletBalance = CommonUtils.getOurInstance().getFormattedPickleAmount(getPrefValue(context, KEY_OFFER_BALANCE));
        }

        if (walletBalance.isEmpty()) {
            walletBalance = "0";
        }

        return walletBalance;
    }

    /**
     * Unlike getOfferBalance there is no "0" fallback: a missing or blank value returns "",
     * otherwise the label from resources is joined to the trimmed stored value without formatting.
     */
    public static String getOfferUsableBalance(Context context) {

        String walletBalance = "";
        if (getPrefValue(context, KEY_OFFER_USABLE_BALANCE) != null && !getPrefValue(context, KEY_OFFER_USABLE_BALANCE).isEmpty()) {

            String offerUsableBalance = getPrefValue(context, KEY_OFFER_USABLE_BALANCE);
            if (offerUsableBalance.isEmpty()) {
                offerUsableBalance = "0";
            }

            walletBalance = context.getResources().getString(R.string.iph_usable_balance) + ""
                    + offerUsableBalance;
        }

        return walletBalance;
    }

    public static String getOrganicFilter(Context context) {
        return getParam(context, KEY_ORGANIC_FILTER_KEYS, "").toString();
    }

    /**
     * defaultValue must be non-null, since getClass is called on it. Its type chooses the getter
     * and it doubles as the default. A stored value of another type makes the getter throw
     * ClassCastException, and other default types return null. Example: a default of false returns
     * Boolean false when the key is absent.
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
     * Reads as a String with default "", so a missing key gives "" and " 5 " gives "5".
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
     * Returns null, not an empty set, for an absent key.
     */
    public static Set<String> getStringSet(Context context, String key) {
        return getSharedPrefsObj(context).getStringSet(key, null);
    }

    public static boolean isPrefKeyExists(Context context, String key) {
        boolean result = getSharedPrefsObj(context).contains(key);
        return result;
    }

    /**
     * Parses the text of a Boolean read with default false, so only a stored true gives true.
     */
    public static boolean isUserLoggedIn(Context context) {
        return Boolean.parseBoolean(getParam(context, KEY_IS_LOGGED_IN, false).toString());
    }

    public static void remove(Context context, String key) {
        SharedPreferences sharedPreferences = getSharedPrefsObj(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        SharedPrefCompat.apply(editor);
    }

    public static void setFooddooFilter(Context context, JSONObject jsonObject) {
        String value = getParam(context, KEY_FILTER_KEYS, "").toString();
    }

    public static void setOrganicFilter(Context context, JSONObject jsonObject) {
    }

    /**
     * The type of value chooses the putter, so reads must pass a default of that same type. null
     * is stored as "" and other objects as their toString text; for example, a Double 2.5 becomes
     * the String "2.5".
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
     * Calls apply directly rather than SharedPrefCompat, so there is no commit fallback for sets.
     */
    public static void setStringSet(Context context, String key, Set<String> value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public static void setUserLoggedIn(Context context, boolean isLoggedIn) {
        setParam(context, KEY_IS_LOGGED_IN, isLoggedIn);
    }

    /**
     * A compatibility class that contains methods to allow us to use new methods without crashing on older platforms.
     */
    private static class SharedPrefCompat {
        /**
         * Found once when the nested class loads; null sends every write to commit.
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
         * apply updates memory at once and writes to disk in the background; if it is missing or
         * the reflective call throws, the same editor is committed synchronously instead.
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
