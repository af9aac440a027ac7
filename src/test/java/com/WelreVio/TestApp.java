package com.WelreVio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.WelreVio.application.FeastooApplication;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.prefs.FeastoSharedPrefUtils;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.ProgressDialogUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import backend.BackendServer;

/** Runs the app as a phone would, against the backend stand-in. */
public final class TestApp {

    private TestApp() {
    }

    /** Starts the backend stand-in and points the app's settings at it. */
    public static BackendServer startBackend() {
        // the app keeps its Room database in a static field, which outlives a test's application
        AppDatabase.destroyInstance();
        // ButterKnife's click guard is a static flag that a posted runnable turns back on: a test that
        // ended before that runnable ran would leave every later ButterKnife click dropped
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // the app's one progress dialog is a static too: one left by an earlier test would block show()
            Field progress = ProgressDialogUtils.class.getDeclaredField("mProgressInstance");
            progress.setAccessible(true);
            progress.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BackendServer server = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        FeastoSharedPrefUtils.setParam(app, "url", server.baseUrl());
        FeastoSharedPrefUtils.setParam(app, "maps_url", server.mapsUrl());
        FeastooApplication.getInstance().initNetworkService();
        return server;
    }

    /** Grants the location permission and switches the GPS on, as a phone would. */
    public static void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** Feeds one location fix through the LocationManager. */
    public static void feedLocation(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(location);
    }

    /** Starts the manifest's MAIN/LAUNCHER activity, as the launcher would. */
    public static Activity launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no LAUNCHER activity", ri);
        intent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        return start(intent);
    }

    /** The launcher activity with the location permission granted and a fix at a seeded place, until Home shows. */
    public static Activity launchToHome() throws Exception {
        grantLocation();
        Activity splash = launch();
        waitFor(() -> {
            feedLocation(HARBOUR_LAT, HARBOUR_LNG);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Activity home = next(splash);
        settle();
        return home;
    }

    /**
     * Signs in from Home as a person does: the profile icon, the number in the sheet, Proceed, then the
     * OTP that the server sent, Submit. The phone must be one that the backend knows.
     */
    public static void signIn(Activity home, BackendServer server, String phone) throws Exception {
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.iv_profile).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edt_mobile_number)).setText(phone);
        sheet.findViewById(R.id.btn_login_mobile).performClick();
        Activity otp = next(home);
        ((EditText) otp.findViewById(R.id.otp_custom_view)).setText(server.lastOtp(phone));
        otp.findViewById(R.id.btn_submit).performClick();
        waitFor(otp::isFinishing);
    }

    /** A point of the seed's zone "Harbour Side" (Lighthouse Point, 4 Quay Road). */
    public static final double HARBOUR_LAT = 13.3062, HARBOUR_LNG = 76.1031;

    /** Lets posted work and replies that are already on their way finish (about half a second). */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that {@code from} asked for last (waits for it). */
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(found[0]);
    }

    /** Lets the main looper and the background threads run until the condition holds (20 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in time");
    }

    public static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** A request to the backend stand-in, as from another phone; its JSON reply. */
    public static JSONObject post(BackendServer server, String endpoint, JSONObject body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + endpoint).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Waits, frame by frame, for the next activity that {@code activity} starts; its intent. */
    public static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        frame();
    }

    /** Lets one frame pass: layouts and posted work run. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Waits for the condition, letting frames pass and the network answer. */
    public static void await(BooleanSupplier condition) {
        waitFor(() -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    public static String price(String amount) {
        return CommonUtils.getOurInstance().appendPriceCode(amount);
    }

    /** The first view of the type under root whose text is {@code text}. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && ((TextView) root).getText().toString().equals(text)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
