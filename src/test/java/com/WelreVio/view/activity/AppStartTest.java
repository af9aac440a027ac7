/*
 * Robolectric tests that drive the app from launch against a local backend. Each test starts its
 * own BackendServer in setUp and stops it in tearDown, so settings such as the latest version stay
 * within that test. One test goes from the launcher straight to Home and checks the located
 * address and the first product. The other makes the server report a newer version, first as an
 * optional update and then as a forced one, and follows each dialog to Home or to the store.
 */
package com.WelreVio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** From the launcher to Home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Backend for a single test, replaced in every setUp.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        // Stopping here keeps one test's server state, such as the latest version, from reaching
        // the next test.
        server.stop();
    }

    @Test
    public void launcherReachesHomeWithTheLocatedAddressAndProducts() throws Exception {
        Activity home = TestApp.launchToHome();

        assertTrue(home instanceof HomeActivity);
        // reverse geocoding of the fix gave the nearest place; the zone lookup placed it in a served zone
        assertEquals("Others", TestApp.text(home, R.id.tv_address_type));
        assertTrue(TestApp.text(home, R.id.tv_address_text).contains("Quay Road"));
        RecyclerView products = home.findViewById(R.id.rcv_food);
        // Products arrive from the backend asynchronously, so the test polls until the adapter is
        // set and a row is laid out before it reads row 0.
        TestApp.waitFor(() -> products.getAdapter() != null && products.getChildCount() > 0);
        TextView first = products.getChildAt(0).findViewById(R.id.txt_recipe_name);
        assertEquals("Idli Vada Combo", first.getText().toString());
    }

    @Test
    public void newerVersionOnTheServerAsksForAnUpdate() throws Exception {
        // optional update: Cancel goes on to Home
        server.setLatestVersion("6.1.0", false);
        TestApp.grantLocation();
        Activity splash = TestApp.launch();
        // The version check finishes later than launch, so the test waits until the newest dialog
        // is an AlertDialog that is showing.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.toolbar_title_new_update_available), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After Cancel, the splash still needs a location fix before it starts Home, so a fix is
        // fed on every poll until an activity start is queued.
        TestApp.waitFor(() -> {
            TestApp.feedLocation(TestApp.HARBOUR_LAT, TestApp.HARBOUR_LNG);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // Unlike peekNextStartedActivity, getNextStartedActivity takes the queued intent off the
        // queue.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // forced update: the only way on is the store
        server.setLatestVersion("6.1.0", true);
        Activity second = TestApp.launch();
        // Comparing against the earlier dialog keeps the wait from ending on the dismissed
        // optional one.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        // With the forced flag set, the dialog offers no way to cancel.
        assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().contains("id=com.WelreVio"));
        // The splash finishes once it sends the user to the store, so nothing is left to go back
        // to.
        assertTrue(second.isFinishing());
    }
}
