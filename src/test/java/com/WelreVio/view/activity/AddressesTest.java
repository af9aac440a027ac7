/*
 * Robolectric tests for delivery addresses that drive the app's activities (Home, address
 * selection, the map, the address book, the cart) by clicking views, typing text and dragging the
 * map. They then check on-screen text, shared preferences, the local Room database and the
 * backend's own records. Each test gets a new backend and database in setUp and releases them in
 * tearDown. Screen helpers idle the main looper after every action so listeners, list layouts and
 * network callbacks run. Server helpers POST JSON straight to the backend to seed addresses and
 * carts or read them back. Activity results are not delivered on their own: a test calls
 * returnResult after each child finishes.
 */
package com.WelreVio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.view.activity.mapLocation.MapLocationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Delivery addresses and the map: picking a location, the address book, adding and
 * editing an address on the map, and changing the address from the cart, driven through the app's
 * screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    /** A seeded user with one saved address, "Home" (id 5001, zone 1, the default). */
    private static final String ASHA = "9876500001", ASHA_ID = "1001";
    /** A seeded user with no address. */
    private static final String RAVI = "9876500002", RAVI_ID = "1002";

    /**
     * Replaced in every setUp; the post helper builds each request URL from its baseUrl.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // The app keeps its Room database in a static; start from this test's own.
        AppDatabase.destroyInstance();
        // Each test runs against a backend it starts here and stops in tearDown, so addresses and
        // carts seeded by one test are not seen by the next.
        server = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        // The server stops first, then the database this test used is closed, then the static is
        // dropped so the next test's setUp cannot reach it.
        server.stop();
        AppDatabase.getInMemoryDatabase(RuntimeEnvironment.getApplication()).close();
        AppDatabase.destroyInstance();
    }

    /** The address bar lists saved and recent places, finds a place by name, and sets the picked one on Home. */
    @Test
    public void pickDeliveryLocation_searchOpensTheMapThere_recentRowSetsHome() throws Exception {
        HomeActivity home = reachHome();
        TestApp.signIn(home, server, ASHA);

        // Tapping Home's address bar opens the address selection screen, which this test reaches
        // through TestApp.next.
        click(home.findViewById(R.id.ll_address_container));
        SelectAddressActivity select = TestApp.next(home);
        RecyclerView saved = select.findViewById(R.id.rcv_saved_addresses);
        RecyclerView recent = select.findViewById(R.id.rcv_recent_locations);
        assertNotNull(row(saved, "Home (Default)"));
        assertNotNull(row(recent, "Quay Road"));

        // The search runs only when the button is pressed, and results come back asynchronously,
        // hence the waitFor on the results list.
        type(select.findViewById(R.id.edt_search_location), "clock");
        click(select.findViewById(R.id.action_search_btn));
        RecyclerView results = select.findViewById(R.id.rcv_search_result);
        TestApp.waitFor(() -> row(results, "Clock Tower Square") != null);
        // While search results show, the saved-addresses list is hidden.
        assertEquals(View.GONE, saved.getVisibility());
        click(row(results, "Clock Tower Square"));
        MapLocationActivity map = TestApp.next(select);
        // The map gets the picked place's coordinates as string extras.
        assertEquals("13.3345", map.getIntent().getStringExtra("lat"));
        assertEquals("76.1079", map.getIntent().getStringExtra("lng"));
        TestApp.waitFor(() -> text(map, R.id.edt_delivering_food_to).startsWith("Clock Tower Road, Old Quarter"));
        // The house number field is filled from the geocoded street number, here "1".
        assertEquals("1", text(map, R.id.edt_house_number));
        // The up button finishes the map and leaves the selection screen open for the next step.
        click(map.findViewById(R.id.action_up_btn));
        assertTrue(map.isFinishing());

        click(select.findViewById(R.id.action_empty_btn));
        click(row(recent, "Quay Road"));
        // A recent place is not a saved address, so Home labels it YOUR LOCATION and address_id
        // stays empty.
        returnResult(home, select);
        assertEquals("YOUR LOCATION", text(home, R.id.tv_address_type));
        assertTrue(text(home, R.id.tv_address_text).contains("Quay Road, Harbour Side"));
        assertEquals("", pref("address_id"));
    }

    /** The address book lists the server's addresses; delete, set as default, edit and add. */
    @Test
    public void addressBook_refusesTheAddressInUse_setsDefault_editsAndDeletes() throws Exception {
        // Added on the server before the app starts, so the address book's first load lists both
        // addresses.
        String officeId = addOnServer(ASHA_ID, "Office", 13.3121, 76.1142);
        HomeActivity home = reachHome();
        TestApp.signIn(home, server, ASHA);
        click(home.findViewById(R.id.iv_profile));
        ProfileActivity profile = TestApp.next(home);
        click(row(profile.findViewById(R.id.rcv_profile), "Manage Addresses"));
        AddressBookActivity book = TestApp.next(profile);
        RecyclerView list = book.findViewById(R.id.rcv_list_address);
        TestApp.waitFor(() -> row(list, "Office") != null);
        assertNotNull(row(list, "Home (Default)"));

        // Home (id 5001) is the address in use, so the delete is refused after the confirm dialog
        // and the server still holds both addresses.
        rowMenu(list, "Home (Default)", "Delete");
        confirm();
        assertEquals("Selected address can't be deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(2, serverAddresses(ASHA_ID).size());

        // Making Office the default moves the "(Default)" label and sets defaultby to "1" on the
        // server.
        rowMenu(list, "Office", "Set as Default");
        TestApp.waitFor(() -> row(list, "Office (Default)") != null);
        assertNotNull(row(list, "Home"));
        // row matches by substring, so row(list, "Home") would also find "Home (Default)"; only
        // the fuller label shows that the old default lost its mark.
        assertNull(row(list, "Home (Default)"));
        assertEquals("1", serverAddress(ASHA_ID, officeId).get("defaultby").getAsString());

        // Edit opens the map prefilled with the address's nickname; saving updates the same server
        // id rather than adding one.
        rowMenu(list, "Office (Default)", "Edit");
        MapLocationActivity map = TestApp.next(book);
        assertEquals("Office", text(map, R.id.edt_address_type_others));
        type(map.findViewById(R.id.edt_address_type_others), "Work");
        type(map.findViewById(R.id.edt_landmark), "Behind the net shed");
        click(map.findViewById(R.id.btn_save_and_proceed));
        TestApp.waitFor(map::isFinishing);
        returnResult(book, map);
        assertNotNull(row(list, "Work (Default)"));
        JsonObject work = serverAddress(ASHA_ID, officeId);
        assertEquals("Work", work.get("addresstype").getAsString());
        assertEquals("Behind the net shed", work.get("landmark").getAsString());

        // Deletion is asynchronous, so the test waits until the row leaves the list before
        // checking that the server no longer has the id.
        rowMenu(list, "Work (Default)", "Delete");
        confirm();
        TestApp.waitFor(() -> row(list, "Work") == null);
        assertNull(serverAddress(ASHA_ID, officeId));

        // Adding from the address book opens the selection screen with isFrom 1, where the saved
        // and recent lists are hidden.
        click(book.findViewById(R.id.tv_add_address));
        SelectAddressActivity select = TestApp.next(book);
        assertEquals(1, select.getIntent().getIntExtra("isFrom", 0));
        assertEquals(View.GONE, select.findViewById(R.id.rcv_saved_addresses).getVisibility());
        assertEquals(View.GONE, select.findViewById(R.id.rcv_recent_locations).getVisibility());
    }

    /** A new address from the current location, moved by dragging the map, saved and set on Home. */
    @Test
    public void addAddressOnTheMap_dragGeocodesTheCentre_saveSetsItOnHome() throws Exception {
        HomeActivity home = reachHome();
        TestApp.signIn(home, server, ASHA);
        click(home.findViewById(R.id.ll_address_container));
        SelectAddressActivity select = TestApp.next(home);
        click(select.findViewById(R.id.tv_use_current_location));
        MapLocationActivity map = TestApp.next(select);
        // Type 2 is the extra the map gets when started from "use current location".
        assertEquals(2, map.getIntent().getIntExtra("type", 0));
        TestApp.waitFor(() -> text(map, R.id.edt_delivering_food_to).startsWith("Quay Road, Harbour Side"));

        // About 1.4 km north-east, onto the fish market: drag the map down and to the left.
        // Its own street number, not the lighthouse's "4", goes to the house number field.
        drag(mapView(map), -1035, 550);
        TestApp.waitFor(() -> text(map, R.id.edt_delivering_food_to).startsWith("Net Makers Lane, Harbour Side"));
        // The street number of the new centre replaces the earlier one: "12", not "4".
        assertEquals("12", text(map, R.id.edt_house_number));

        type(map.findViewById(R.id.edt_house_number), "Stall 7");
        type(map.findViewById(R.id.edt_address_type_others), "Market");
        // A phone set to German writes decimal commas; the coordinates go with points all the same.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            click(map.findViewById(R.id.btn_save_and_proceed));
            TestApp.waitFor(map::isFinishing);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("Address saved successfully", ShadowToast.getTextOfLatestToast());

        // The server's list order is not relied on; the new address is found by its nickname.
        JsonObject market = null;
        for (JsonElement e : serverAddresses(ASHA_ID))
            if (e.getAsJsonObject().get("addresstype").getAsString().equals("Market"))
                market = e.getAsJsonObject();
        assertNotNull(market);
        assertEquals("Stall 7", market.get("flatno").getAsString());
        // Coordinates are compared within 0.0005 degrees because the dragged centre is not an
        // exact point.
        assertEquals(13.3121, market.get("latitude").getAsDouble(), 0.0005);
        assertEquals(76.1142, market.get("longitude").getAsDouble(), 0.0005);
        // Saving also makes the new address the current one in preferences.
        assertEquals(market.get("id").getAsString(), pref("address_id"));
        // The local database now holds two addresses, Home and Market.
        assertEquals(2, AppDatabase.getInMemoryDatabase(map).addressItemDAO().getAllAddress().size());

        // Results go back up the chain one level at a time: map to selection, then selection to
        // Home.
        returnResult(select, map);
        returnResult(home, select);
        assertEquals("Market", text(home, R.id.tv_address_type));
        assertTrue(text(home, R.id.tv_address_text).startsWith("Net Makers Lane, Harbour Side"));
    }

    /** The cart's "change address" sheet lists the saved addresses of the zone; a tap delivers there. */
    @Test
    public void changeAddressFromTheCart_sheetOfTheZone_tapSetsTheDeliveryAddress() throws Exception {
        String officeId = addOnServer(ASHA_ID, "Office", 13.3121, 76.1142);
        // Gardens lies in another zone from the cart, so the sheet must leave it out.
        addOnServer(ASHA_ID, "Gardens", 13.2871, 76.1368);
        addToCartOnServer(ASHA_ID);
        HomeActivity home = reachHome();
        TestApp.signIn(home, server, ASHA);
        click(home.findViewById(R.id.iv_shopping_cart));
        MyCartActivity cart = TestApp.next(home);
        TestApp.waitFor(() -> text(cart, R.id.tv_address_type).equals("Deliver to Home"));

        click(cart.findViewById(R.id.tv_change_address));
        // The change-address sheet is a Dialog and not an activity, so it is found through
        // ShadowDialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rcv_list_address);
        assertNotNull(row(list, "Home (Default)"));
        assertNull("another zone's address is not offered", row(list, "Gardens"));
        click(row(list, "Office"));

        assertFalse(sheet.isShowing());
        assertEquals("Deliver to Office", text(cart, R.id.tv_address_type));
        // This text is the fixed address that addOnServer gives an "Office" entry.
        assertEquals("Fish market, Harbour Side", text(cart, R.id.tv_address_text));
        assertEquals(officeId, pref("address_id"));
        // The user location preference is "lat,lng" with a comma between them, e.g.
        // "13.3121,76.1142".
        assertEquals("13.3121,76.1142", pref("PREF_KEY_USER_LOCATION"));
    }

    /** The map screen asks a signed-out person to sign in, then wants a nickname, one per address. */
    @Test
    public void mapSave_asksToSignIn_thenChecksNicknameGivenAndNotTaken() throws Exception {
        // No sign-in here: the first save must ask for it.
        HomeActivity home = reachHome();
        click(home.findViewById(R.id.ll_address_container));
        SelectAddressActivity select = TestApp.next(home);
        click(select.findViewById(R.id.tv_use_current_location));
        MapLocationActivity map = TestApp.next(select);
        TestApp.waitFor(() -> text(map, R.id.edt_delivering_food_to).startsWith("Quay Road"));

        click(map.findViewById(R.id.btn_save_and_proceed));
        signInOnSheet(map, ASHA);
        // After sign-in the map stays open and the address is not saved yet.
        assertFalse(map.isFinishing());

        click(map.findViewById(R.id.btn_save_and_proceed));
        assertEquals("Please enter a nickname for this address", ShadowToast.getTextOfLatestToast());

        // Leading and trailing spaces and a lower-case "home" still clash with the saved "Home",
        // so the check trims and ignores case.
        type(map.findViewById(R.id.edt_address_type_others), "  home ");
        click(map.findViewById(R.id.btn_save_and_proceed));
        assertEquals("An address with this nickname already exists", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
        // The refused save adds nothing on the server.
        assertEquals(1, serverAddresses(ASHA_ID).size());

        type(map.findViewById(R.id.edt_address_type_others), "Home 2");
        click(map.findViewById(R.id.btn_save_and_proceed));
        TestApp.waitFor(map::isFinishing);
        assertEquals(2, serverAddresses(ASHA_ID).size());
    }

    /** A pick in another zone while the cart holds items asks first; Yes empties the cart, No keeps all. */
    @Test
    public void pickInAnotherZone_withItemsInTheCart_asksToClearTheCart() throws Exception {
        String gardensId = addOnServer(ASHA_ID, "Gardens", 13.2871, 76.1368);
        addToCartOnServer(ASHA_ID);
        HomeActivity home = reachHome();
        TestApp.signIn(home, server, ASHA);
        // The count the app keeps of the cart's items (Home reads it from the server on its next load).
        FeastoPrefUtils.setParam(home, "court_count", 2);

        click(home.findViewById(R.id.ll_address_container));
        SelectAddressActivity select = TestApp.next(home);
        RecyclerView saved = select.findViewById(R.id.rcv_saved_addresses);
        click(row(saved, "Gardens"));
        // btn_retry is the popup's "No": the address, zone and cart count all stay as they were.
        clickDialogButton(R.id.btn_retry);
        assertFalse(select.isFinishing());
        assertEquals("5001", pref("address_id"));
        assertEquals(2, FeastoPrefUtils.getParam(home, "court_count", 0));

        click(row(saved, "Gardens"));
        // btn_im_sure is "Yes": the selection closes, the address and zone switch, and the cart
        // count drops to zero.
        clickDialogButton(R.id.btn_im_sure);
        assertTrue(select.isFinishing());
        assertEquals(gardensId, pref("address_id"));
        assertEquals("3", pref("zone_id"));
        assertEquals(0, FeastoPrefUtils.getParam(home, "court_count", 0));
        // Clearing the server's cart is asynchronous, so the test polls until getcartdetailsApi
        // reports status false.
        TestApp.waitFor(() -> !cartOnServer(ASHA_ID).get("status").getAsBoolean());
        returnResult(home, select);
        assertEquals("Gardens", text(home, R.id.tv_address_type));
    }

    /** The same on the map: a new address in another zone asks first; Yes empties the cart and returns. */
    @Test
    public void saveInAnotherZone_onTheMap_asksToClearTheCart_thenReturns() throws Exception {
        addToCartOnServer(ASHA_ID);
        HomeActivity home = reachHome();
        TestApp.signIn(home, server, ASHA);
        FeastoPrefUtils.setParam(home, "court_count", 2);
        click(home.findViewById(R.id.ll_address_container));
        SelectAddressActivity select = TestApp.next(home);
        type(select.findViewById(R.id.edt_search_location), "hill gardens park");
        click(select.findViewById(R.id.action_search_btn));
        RecyclerView results = select.findViewById(R.id.rcv_search_result);
        TestApp.waitFor(() -> row(results, "Hill Gardens Park") != null);
        click(row(results, "Hill Gardens Park"));
        MapLocationActivity map = TestApp.next(select);
        TestApp.waitFor(() -> text(map, R.id.edt_delivering_food_to).startsWith("Terrace Avenue"));
        type(map.findViewById(R.id.edt_address_type_others), "Park");
        click(map.findViewById(R.id.btn_save_and_proceed));
        // The zone check runs after the save request, so the popup is waited for; until it is
        // answered the current address stays 5001.
        waitForDialog();
        assertEquals("5001", pref("address_id"));

        clickDialogButton(R.id.btn_im_sure);
        assertTrue(map.isFinishing());
        // The map finishes with RESULT_OK and stores the nickname as location_type.
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("Park", pref("location_type"));
        assertEquals("3", pref("zone_id"));
        TestApp.waitFor(() -> !cartOnServer(ASHA_ID).get("status").getAsBoolean());
        // Ten idles give any delayed navigation a chance to start before checking that none did.
        for (int i = 0; i < 10; i++)
            idle();
        assertNull("the map hands back its result and starts nothing", shadowOf(map).getNextStartedActivity());
    }

    /** Checkout with no saved address: the map takes only a point in the cart's zone, then saves it. */
    @Test
    public void checkoutWithoutAddress_mapRefusesAPointOutsideTheCartsZone_thenSaves() throws Exception {
        addToCartOnServer(RAVI_ID);
        HomeActivity home = reachHome();
        TestApp.signIn(home, server, RAVI);
        // This user starts with no saved address, so address_id is empty.
        assertEquals("", pref("address_id"));
        click(home.findViewById(R.id.iv_shopping_cart));
        MyCartActivity cart = TestApp.next(home);
        // The cart's content is shown only after its data loads; proceeding earlier would find
        // nothing to click.
        TestApp.waitFor(() -> cart.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        click(cart.findViewById(R.id.tv_proceed_to_pay));
        MapLocationActivity map = TestApp.next(cart);
        // Type 3 is the extra the map gets when opened from checkout without an address.
        assertEquals(3, map.getIntent().getIntExtra("type", 0));
        TestApp.waitFor(() -> text(map, R.id.edt_delivering_food_to).startsWith("Quay Road"));

        // Out to the railway station, which no zone holds.
        drag(mapView(map), -6329, 5201);
        TestApp.waitFor(() -> text(map, R.id.edt_delivering_food_to).contains("Station Road"));
        type(map.findViewById(R.id.edt_address_type_others), "Home");
        click(map.findViewById(R.id.btn_save_and_proceed));
        waitForDialog();
        Dialog refused = ShadowDialog.getLatestDialog();
        // A point outside every zone gets the two-button popup titled "Not available"; retry
        // closes it and leaves the map open with nothing saved.
        assertEquals("Not available", ((TextView) refused.findViewById(R.id.tv_title)).getText().toString());
        clickDialogButton(R.id.btn_retry);
        assertFalse(map.isFinishing());
        assertEquals(0, serverAddresses(RAVI_ID).size());

        // Back to the fish market, in the cart's zone.
        drag(mapView(map), 5294, -4651);
        TestApp.waitFor(() -> text(map, R.id.edt_delivering_food_to).contains("Net Makers Lane"));
        // The nickname "Home" typed before the refusal is still in the field, so this save needs
        // no new input.
        click(map.findViewById(R.id.btn_save_and_proceed));
        TestApp.waitFor(map::isFinishing);
        assertEquals(1, serverAddresses(RAVI_ID).size());
        // The only server address becomes the current one in preferences.
        assertEquals(serverAddresses(RAVI_ID).get(0).getAsJsonObject().get("id").getAsString(), pref("address_id"));
        returnResult(cart, map);
        assertEquals("Deliver to Home", text(cart, R.id.tv_address_type));
    }

    // ---------------------------------------------------------------- driving the screens

    /** From the launcher to Home, the phone being at the lighthouse (zone 1). */
    private HomeActivity reachHome() throws Exception {
        return (HomeActivity) TestApp.launchToHome();
    }

    /** Signs in on the sign-in sheet that {@code host} shows, with the OTP the server sent. */
    private void signInOnSheet(Activity host, String phone) throws Exception {
        // The latest dialog is taken to be the sign-in sheet that the last click opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet.findViewById(R.id.edt_mobile_number), phone);
        click(sheet.findViewById(R.id.btn_login_mobile));
        Activity otp = TestApp.next(host);
        // The OTP is read from the server, which keeps the last code it sent to each phone.
        type(otp.findViewById(R.id.otp_custom_view), server.lastOtp(phone));
        click(otp.findViewById(R.id.btn_submit));
        TestApp.waitFor(otp::isFinishing);
        // A non-empty userId preference shows the sign-in completed.
        assertFalse(pref("userId").toString().isEmpty());
    }

    /**
     * Fails if the view is missing or no click listener ran (performClick returns false without
     * one), then idles so its effects happen.
     */
    private static void click(View view) {
        assertNotNull(view);
        assertTrue(view.performClick());
        idle();
    }

    /**
     * setText replaces any earlier text and fires the field's text watchers before the idle.
     */
    private static void type(View field, String text) {
        ((EditText) field).setText(text);
        idle();
    }

    /** Lets the main looper and the frames (layout of lists) run. */
    private static void idle() {
        // Advancing 20 ms of clock time lets posted and delayed work due in that window run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The list row showing a text that holds {@code text} (its clickable part), or null. */
    private static View row(RecyclerView list, String text) {
        // Idles first so pending list layout has attached rows before they are searched; only
        // attached children are searched, not rows scrolled out of view.
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = find(list.getChildAt(i), text);
            if (found != null) {
                // Climbs from the matching TextView to the nearest ancestor with a click listener,
                // stopping at the row's top view, the list's direct child.
                while (!found.hasOnClickListeners() && found.getParent() != list)
                    found = (View) found.getParent();
                return found;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        // Subtrees that are not VISIBLE are skipped, so text in hidden or gone views is never
        // matched; the search is depth-first and returns the first match.
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Opens a saved-address row's menu and picks one of its entries. */
    private static void rowMenu(RecyclerView list, String rowText, String entry) {
        View row = row(list, rowText);
        assertNotNull(rowText, row);
        // The row's menu is opened by clicking its ic_address_type icon.
        click(row.findViewById(R.id.ic_address_type));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            if (item.getTitle().equals(entry)) {
                // The chosen item is handed straight to the popup's listener, the way a tap on
                // that entry would deliver it.
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
                idle();
                return;
            }
        }
        // Reached only when no entry's title equals the requested text exactly.
        throw new AssertionError("no menu entry " + entry);
    }

    /** Presses the positive button of the alert that is showing. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The showing alert may be either a framework or a support-library AlertDialog; both
        // expose the positive button the same way.
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits for the two-button popup (title, message, buttons) to show. */
    private static void waitForDialog() {
        // Requiring btn_im_sure tells the two-button popup apart from any other dialog that was
        // shown last.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_im_sure) != null);
    }

    private static void clickDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(id));
    }

    /** The plain map view inside the map fragment. */
    private static View mapView(MapLocationActivity map) {
        // The map fragment's view tree is flattened and the view whose class is named PlainMapView
        // is returned.
        View root = map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all)
            if (v.getClass().getSimpleName().equals("PlainMapView"))
                return v;
        throw new AssertionError("no map view");
    }

    /**
     * Adds the view itself, then every descendant, depth-first.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** A finger put down on the map, moved by (dx, dy) pixels and lifted. */
    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // The finger starts at (1000, 600) and moves in ten equal steps, 10 ms apart, then lifts
        // at 120 ms; with dx -1035 the first move is at x 896.5 and the last at -35.
        float x = 1000, y = 600;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    /** Hands the result that {@code child} finished with to {@code parent}, as the system would. */
    private static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own start intent is passed as the request so the parent's shadow matches it
        // to the pending startActivityForResult.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Object pref(String key) {
        // A missing key gives the default "", which is why tests compare address_id with "".
        return FeastoPrefUtils.getParam(RuntimeEnvironment.getApplication(), key, "");
    }

    // ---------------------------------------------------------------- the server's side

    private JsonObject post(String endpoint, JsonObject body) throws Exception {
        // Each call builds a new client and blocks until the server replies.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(server.baseUrl() + endpoint)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        // try-with-resources closes the response after its body is read; a reply that is not a
        // JSON object fails the parse.
        try (Response response = client.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Saves an address for the user on the server, as the app would; returns its id. */
    private String addOnServer(String userId, String type, double lat, double lng) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        body.addProperty("addresstype", type);
        body.addProperty("flatno", "");
        body.addProperty("landmark", "");
        body.addProperty("latitude", String.valueOf(lat));
        body.addProperty("longitude", String.valueOf(lng));
        // An "Office" address gets the fixed text the cart test checks; any other type gets
        // "<type>, Saltmere".
        body.addProperty("address", type.equals("Office") ? "Fish market, Harbour Side" : type + ", Saltmere");
        body.addProperty("delivery_instructions", "");
        // Saved with defaultby "0", so the seeded Home stays the default.
        body.addProperty("defaultby", "0");
        JsonObject reply = post("addaddressApi", body);
        assertTrue(reply.toString(), reply.get("status").getAsBoolean());
        // The new id is read from the first entry of the reply's addresslist.
        return reply.getAsJsonArray("addresslist").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Puts two South Indian Thalis (lunch, zone 1) in the user's cart on the server. */
    private void addToCartOnServer(String userId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        body.addProperty("businees_time", "42");
        body.addProperty("product_id", "4");
        body.addProperty("vendor_id", "1");
        body.addProperty("quantity", "2");
        body.addProperty("isextras", "0");
        body.addProperty("fk_zones_id", "1");
        body.addProperty("itemadd", "1");
        JsonObject reply = post("addcartApi", body);
        assertTrue(reply.toString(), reply.get("status").getAsBoolean());
    }

    private JsonObject cartOnServer(String userId) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        // Failures are rethrown as AssertionError, so the method declares no checked exception and
        // can be used inside a waitFor condition.
        try {
            return post("getcartdetailsApi", body);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JsonArray serverAddresses(String userId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        JsonObject reply = post("addressListApi", body);
        // A reply without addresslist counts as no addresses, so a user with none gives a size of
        // 0.
        return reply.has("addresslist") ? reply.getAsJsonArray("addresslist") : new JsonArray();
    }

    private JsonObject serverAddress(String userId, String id) throws Exception {
        for (JsonElement e : serverAddresses(userId))
            if (e.getAsJsonObject().get("id").getAsString().equals(id))
                return e.getAsJsonObject();
        // Null when the id is absent, which is how a deleted address is detected.
        return null;
    }
}
