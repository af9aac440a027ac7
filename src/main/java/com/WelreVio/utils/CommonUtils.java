package com.WelreVio.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.model.userlogin.UserLoginModel;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.prefs.FeastoSharedPrefUtils;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shared helpers. The static ones are called on the class; the others through getOurInstance().
 */
public class CommonUtils {

    private static CommonUtils ourInstance;

    /**
     * Filters chosen on the filter screens: filter key to comma-separated selected ids. It lives
     * as long as the process.
     */
    public static LinkedHashMap<String, String> resFilterLinkedMap = new LinkedHashMap<>();

    /**
     * Date and time format of the server's datetime fields.
     */
    private static final String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final String DEFAULT_MAPS_URL = "https://maps.googleapis.com/";

    /**
     * A plain client for the maps web service, without the app server's auth header.
     */
    private static final OkHttpClient mapsClient = new OkHttpClient();

    private CommonUtils() {
    }

    public static synchronized CommonUtils getOurInstance() {
        if (ourInstance == null) {
            ourInstance = new CommonUtils();
        }
        return ourInstance;
    }

    /**
     * Commas are read as thousands separators. Null, empty or non-numeric text gives 0.
     */
    public static double parseDouble(String value) {
        try {
            return Utils.convertValidDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Two decimals with a dot and no grouping, e.g. 1250.5 gives "1250.50", so the result parses
     * back with parseDouble or Double.parseDouble.
     */
    public static String roundOffValue(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /**
     * The percentage of an amount, e.g. 5 percent of 240 gives 12.
     */
    public double calculatePercentage(double amount, double percentage) {
        return amount * percentage / 100;
    }

    /**
     * Puts the price code ("Rs. ") before an amount.
     */
    public String appendPriceCode(String price) {
        return FeastooApplication.getInstance().getString(R.string.rs) + price;
    }

    /**
     * A wallet amount with two decimals.
     */
    public String getFormattedPickleAmount(String amount) {
        return roundOffValue(parseDouble(amount));
    }

    /**
     * One decimal, e.g. "4" gives "4.0" and "3.66" gives "3.7". Text that is not a number comes
     * back as it is, and null as "null".
     */
    public static String getFormatedRatingVal(String rating) {
        try {
            return String.format(Locale.ENGLISH, "%.1f", Double.parseDouble(rating));
        } catch (NullPointerException | NumberFormatException e) {
            return String.valueOf(rating);
        }
    }

    public boolean isEmptyString(String value) {
        return value == null || value.trim().isEmpty();
    }

    public boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * At least 6 characters.
     */
    public boolean isValidPassword(String password) {
        return password != null && password.length() >= 6;
    }

    public String getEditTextValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Upper-cases the first letter, e.g. "annapurna kitchen" gives "Annapurna kitchen".
     */
    public String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * Upper-cases the first letter of every part between delimiters and joins the parts with the
     * same delimiter, e.g. ("lunch,dinner", ",") gives "Lunch,Dinner".
     */
    public static String textCapSentence(String text, String delimiter) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        String[] parts = text.split(Pattern.quote(delimiter), -1);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append(delimiter);
            }
            builder.append(getOurInstance().capitalize(parts[i]));
        }
        return builder.toString();
    }

    /**
     * Matches whole comma-separated tokens, ignoring case, e.g. "3,11" holds "11" but not "1".
     */
    public static boolean isStringContains(String s, String keyHas) {
        if (s == null) {
            return false;
        }
        for (String part : s.split(",")) {
            if (part.equalsIgnoreCase(keyHas)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text with every occurrence of the search text, in any case, in the accent colour.
     */
    public static CharSequence getSpannableString(String searchText, String text, Activity activity) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (searchText == null || searchText.isEmpty()) {
            return spannable;
        }
        int color = ContextCompat.getColor(activity, R.color.colorAccent);
        String lowerText = text.toLowerCase();
        String lowerSearch = searchText.toLowerCase();
        int start = lowerText.indexOf(lowerSearch);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color),
                    start, start + lowerSearch.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerText.indexOf(lowerSearch, start + lowerSearch.length());
        }
        return spannable;
    }

    /**
     * The message for an item that can't be ordered: "1" sold out, "2" sold out or past its
     * order time.
     */
    public String getSoldClosedMsg(String soldStatus) {
        switch (soldStatus) {
            case "1":
                return "This item is sold out";
            case "2":
                return "This item may be sold out or order time closed";
            default:
                return "";
        }
    }

    /**
     * Re-formats a date, e.g. ("yyyy-MM-dd HH:mm:ss", "MMM dd,yyyy", "2019-03-05 10:20:00")
     * gives "Mar 05,2019". A date that does not parse comes back as it is; null gives "".
     */
    public String changeDateFromat(String inputFormat, String outputFormat, String date) {
        return get_date_format(inputFormat, outputFormat, date);
    }

    public static String get_date_format(String inputFormat, String outputFormat, String date) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The day of a server datetime at midnight, so all times of one day give the same Date. A
     * value that does not parse gives the epoch.
     */
    public static Date getDate(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateTime);
        } catch (NullPointerException | ParseException e) {
            return new Date(0);
        }
    }

    /**
     * The day of a server datetime for display, e.g. "Mar 05,2019".
     */
    public String getFormattedDate(String dateTime) {
        return get_date_format(SERVER_DATE_TIME_FORMAT, "MMM dd,yyyy", dateTime);
    }

    /**
     * Short day name for a Calendar.DAY_OF_WEEK value, e.g. Calendar.MONDAY gives "Mon".
     */
    public static String getDayOfWeek(int dayOfWeek) {
        String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        return days[(dayOfWeek - 1) % 7];
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True when either the GPS or the network location provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the soft keyboard for whatever input has the focus, including one in a dialog.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (imm != null && view != null && view.hasWindowFocus()) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } else if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Every item of the bottom navigation keeps its label and its place, whichever is selected.
     */
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }

    public static void showToast_short(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the text in a dialog with an OK button. The context must be an activity.
     */
    public static void show_custom_single_textview_alert(Context context, String text) {
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * What a screen shows when a request could not reach the server.
     */
    public void showOnRequestFailure(Context context, AppToast appToast, String message) {
        appToast.showToast(context, message);
    }

    /**
     * Adds the change to the stored cart count ("court_count", which the Home badge shows); the
     * count does not go below 0.
     */
    public static void updateCartCount(Context context, int change) {
        int count = (int) FeastoPrefUtils.getParam(context, "court_count", 0) + change;
        FeastoPrefUtils.setParam(context, "court_count", Math.max(count, 0));
    }

    /**
     * The signed-in user from the stored login reply ("login_response"), or null when none is
     * stored or it does not parse.
     */
    public static UserLoginModel getUserInfo(Context context) {
        String loginResponse = FeastoPrefUtils.getPrefValue(context, "login_response");
        if (loginResponse.isEmpty()) {
            return null;
        }
        ObjectMapper mapper = new ObjectMapper();
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        mapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
        try {
            return mapper.readValue(loginResponse, UserLoginModel.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverse-geocodes a point and returns the reply body, the geocode JSON. Blocks, so call it
     * off the main thread. The "maps_url" setting, when set, replaces the maps host.
     */
    public static String getAddressByLatLong(String latitude, String longitude) throws IOException {
        String mapsUrl = FeastoSharedPrefUtils.getPrefValue(FeastooApplication.getInstance(), "maps_url");
        String base = mapsUrl.isEmpty() ? DEFAULT_MAPS_URL : mapsUrl;
        Request request = new Request.Builder()
                .url(base + "maps/api/geocode/json?latlng=" + latitude + "," + longitude + "&sensor=true")
                .build();
        try (Response response = mapsClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            return body != null ? body.string() : "";
        }
    }

    public void loadImageURL(Context context, String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(resolveImageUrl(url), imageView, imageOptions().build());
    }

    public void loadCatImageURL(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(resolveImageUrl(url), imageView, imageOptions().build());
    }

    public void loadCircleImageURL(Context context, String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(resolveImageUrl(url), imageView,
                imageOptions().displayer(new CircleBitmapDisplayer()).build());
    }

    /**
     * Loads a vendor or user picture, cut to a circle when isCircle is set, else with rounded
     * corners when isRounded is set, else as it is.
     */
    public void loadImageFarmer(String url, ImageView imageView, boolean isCircle, boolean isRounded) {
        DisplayImageOptions.Builder options = imageOptions();
        if (isCircle) {
            options.displayer(new CircleBitmapDisplayer());
        } else if (isRounded) {
            options.displayer(new RoundedBitmapDisplayer(16));
        }
        ImageLoader.getInstance().displayImage(resolveImageUrl(url), imageView, options.build());
    }

    private static DisplayImageOptions.Builder imageOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true);
    }

    /**
     * Image fields hold either a full url or a path on the app's server; a path is taken from the
     * server's base url.
     */
    private static String resolveImageUrl(String url) {
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        String base = FeastooApplication.getInstance().getBaseURL();
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        return base + url;
    }
}
