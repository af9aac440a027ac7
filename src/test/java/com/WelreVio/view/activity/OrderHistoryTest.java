/*
 * Robolectric tests of the order history screens, reached from home after signing in by phone
 * against a BackendServer started for each test. Orders come from two routes: orderFromHome taps
 * through the detail, the cart and a whole-wallet checkout, while placeScheduleOrder and
 * placePartyOrder post an endpoint sequence straight to the server, using the user, address and
 * zone ids that sign-in stored in the preferences. The view helpers wait on tabs, lists and
 * dialogs through TestApp.waitFor, because the lists fill from server replies after the screens
 * open.
 */
package com.WelreVio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.view.viewhelpers.StatefulLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import backend.BackendServer;

/**
 * Order history (Home -> profile -> "Order History") against the backend stand-in. The seeded user
 * with the phone below has a wallet of 500 and one paid order of two days ago (delivered).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    /**
     * ASHA has orders and a wallet; RAVI has no orders, as noOrders_eachTabShowsItsEmptyState
     * relies on.
     */
    private static final String ASHA = "9876500001";
    private static final String RAVI = "9876500002";

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ------------------------------------------------------------------ jobs

    /** An order placed today is listed under "Today" with its invoice, status, date, total and dishes. */
    @Test
    public void todaysOrders_listTheOrderPlacedToday() throws Exception {
        HomeActivity home = signIn(ASHA);
        // Placed through the screens today, so it lands in the Today tab that opens first.
        String invoice = orderFromHome(home);

        OrderHistoryActivity history = openOrderHistory(home);
        View row = firstRow(history);
        assertEquals(invoice, text(row, R.id.txt_order_id));
        assertEquals("Order Placed", text(row, R.id.txt_payment_status));
        // Compared with today's date in the MMM dd,yyyy form the row uses.
        assertEquals(new SimpleDateFormat("MMM dd,yyyy").format(new Date()), text(row, R.id.txt_order_date));
        // Any non-digit prefix, then digits with exactly two decimals.
        assertTrue(text(row, R.id.txt_total_amount).matches("\\D*\\d+\\.\\d\\d"));
        // Only one dish was ordered, so the product text holds no comma.
        assertFalse(text(row, R.id.txt_products).contains(","));
    }

    /** The seeded order is under "History"; "Reorder" opens the cart filled with its dishes. */
    @Test
    public void pastOrders_listTheSeededOrder_andReorderFillsTheCart() throws Exception {
        HomeActivity home = signIn(ASHA);
        OrderHistoryActivity history = openOrderHistory(home);
        openTab(history, R.id.btn_order_history);

        View row = firstRow(history);
        assertEquals("Delivered", text(row, R.id.txt_payment_status));
        // Each dish is one line of "name x qty", and the seeded order has two.
        String[] dishes = text(row, R.id.txt_products).split("\n");
        assertEquals(2, dishes.length);
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DATE, -2);
        // Two days back from now, the seeded order's date.
        assertEquals(new SimpleDateFormat("MMM dd,yyyy").format(twoDaysAgo.getTime()), text(row, R.id.txt_order_date));

        View reorder = row.findViewById(R.id.txt_reorder);
        assertEquals(View.VISIBLE, reorder.getVisibility());
        reorder.performClick();
        MyCartActivity cart = TestApp.next(history);
        for (String dish : dishes) {
            // Cuts at the last " x " so that only the name is searched; lastIndexOf keeps a name
            // that itself contains " x " whole.
            String name = dish.substring(0, dish.lastIndexOf(" x "));
            // Each name must show as an exact TextView somewhere in the cart's window.
            TestApp.waitFor(() -> findText(cart.getWindow().getDecorView(), name) != null);
        }
    }

    /** A schedule order shows under "Scheduled". */
    @Test
    public void scheduledOrders_listTheScheduleOrder() throws Exception {
        HomeActivity home = signIn(ASHA);
        String invoice = placeScheduleOrder();

        OrderHistoryActivity history = openOrderHistory(home);
        openTab(history, R.id.btn_scheduled_order);
        View row = firstRow(history);
        assertEquals(invoice, text(row, R.id.txt_order_id));
        assertEquals("Order Placed", text(row, R.id.txt_payment_status));
        String dish = text(row, R.id.txt_products);
        row.performClick();
        OrderHistoryDetailsActivity details = TestApp.next(history);
        // The details item reads name(extra), so everything from the first "(" is dropped before
        // it is compared with the start of the row's text.
        assertTrue(dish.startsWith(text(firstItem(details), R.id.txt_products).replaceFirst("\\(.*", "")));
    }

    /** A party order shows under "Party", its total included. */
    @Test
    public void partyOrders_listThePartyOrder() throws Exception {
        HomeActivity home = signIn(ASHA);
        JSONObject placed = placePartyOrder();

        OrderHistoryActivity history = openOrderHistory(home);
        openTab(history, R.id.btn_party_order);
        View row = firstRow(history);
        assertEquals(placed.getString("invoicenumber"), text(row, R.id.txt_order_id));
        // The total is formatted with %.2f in the ENGLISH locale, so the decimal point matches the
        // row's.
        assertTrue(text(row, R.id.txt_total_amount).endsWith(String.format(Locale.ENGLISH, "%.2f", placed.getDouble("totalamount"))));
        String dish = text(row, R.id.txt_products);
        row.performClick();
        OrderHistoryDetailsActivity details = TestApp.next(history);
        assertTrue(dish.startsWith(text(firstItem(details), R.id.txt_products).replaceFirst("\\(.*", "")));
    }

    /** A row opens the order's items (kitchen, status, price), its accessories and its bill. */
    @Test
    public void orderDetails_showItemsAccessoriesAndBill() throws Exception {
        HomeActivity home = signIn(ASHA);
        OrderHistoryActivity history = openOrderHistory(home);
        openTab(history, R.id.btn_order_history);
        View row = firstRow(history);
        // The row's total must show again among the bill lines.
        String total = text(row, R.id.txt_total_amount);
        row.performClick();
        OrderHistoryDetailsActivity details = TestApp.next(history);

        RecyclerView items = details.findViewById(R.id.recv_orders);
        // Two items, one for each dish of the seeded order.
        TestApp.waitFor(() -> items.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View item = items.getChildAt(i);
            assertFalse(text(item, R.id.txt_vendor_name).isEmpty());
            assertEquals("Delivered", text(item, R.id.txt_payment_status));
            // A name followed by a bracketed part.
            assertTrue(text(item, R.id.txt_products).matches(".+\\(.+\\)"));
            // qty x price with two decimals, ending in "=".
            assertTrue(text(item, R.id.txt_count).matches("\\d+ x \\d+\\.\\d\\d ="));
        }
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_extras).getVisibility());
        RecyclerView accessories = details.findViewById(R.id.rcv_accessories_list);
        TestApp.waitFor(() -> accessories.getChildCount() == 1);
        // The single accessory line is for two units.
        assertTrue(text(accessories.getChildAt(0), R.id.txt_count).startsWith("2 x "));

        RecyclerView bill = details.findViewById(R.id.rcv_fooddoo_bill);
        // Six bill lines, among them Item Total, Accessories and the same grand total.
        TestApp.waitFor(() -> bill.getChildCount() == 6);
        assertNotNull(findText(bill, "Item Total"));
        assertNotNull(findText(bill, "Accessories"));
        assertNotNull(findText(bill, total));
    }

    /** A delivered dish is rated four stars, and the next visit shows the four stars, read-only. */
    @Test
    public void rateDeliveredItem_isKeptForTheNextVisit() throws Exception {
        HomeActivity home = signIn(ASHA);
        OrderHistoryDetailsActivity details = openSeededOrder(home);
        RatingBar stars = (RatingBar) firstItem(details).findViewById(R.id.ratings);
        assertEquals(View.VISIBLE, stars.getVisibility());
        // Before any rating the bar is shown and can be changed.
        assertFalse(stars.isIndicator());

        tapStar(stars, 4);
        // Tapping a star does not rate at once; an AlertDialog asks first.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thanks for rating"));
        // Finished so that the next openSeededOrder starts a new details screen that reads the
        // stored rating.
        details.finish();

        OrderHistoryDetailsActivity again = openSeededOrder(home);
        RatingBar kept = (RatingBar) firstItem(again).findViewById(R.id.ratings);
        assertEquals(4f, kept.getRating(), 0f);
        assertTrue(kept.isIndicator());
    }

    /** The two scheduled-order screens, which nothing in the app starts, open from their manifest entries. */
    @Test
    public void scheduledOrderScreens_openWhenStarted() throws Exception {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), MyScheduledOrderHistory.class);
        // Started directly by class with no extras.
        MyScheduledOrderHistory history = TestApp.start(list);
        RecyclerView orders = history.findViewById(R.id.rcv_menu_list);
        assertNotNull(orders.getAdapter());
        // The adapter is set but holds no orders.
        assertEquals(0, orders.getAdapter().getItemCount());
        history.findViewById(R.id.action_up_btn).performClick();
        assertTrue(history.isFinishing());

        Intent days = new Intent(RuntimeEnvironment.getApplication(), MyScheduledOrderHistoryDetails.class);
        MyScheduledOrderHistoryDetails details = TestApp.start(days);
        RecyclerView strip = details.findViewById(R.id.rcv_days);
        // Eight day cells, of which the first bound one shows tomorrow's day of the month.
        assertEquals(8, strip.getAdapter().getItemCount());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        TestApp.waitFor(() -> strip.getChildCount() > 0);
        assertEquals(String.valueOf(tomorrow.get(Calendar.DATE)), text(strip.getChildAt(0), R.id.tv_date));
        assertEquals(0, ((RecyclerView) details.findViewById(R.id.rcv_menu_list)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ rules

    /** A dish can be rated only once it is delivered, and only once: today's dish has no stars, a rated one is read-only. */
    @Test
    public void rating_onlyForDeliveredDishes_once() throws Exception {
        HomeActivity home = signIn(ASHA);
        // A new order from today, which is not delivered yet.
        orderFromHome(home);
        OrderHistoryActivity history = openOrderHistory(home);
        firstRow(history).performClick();
        OrderHistoryDetailsActivity today = TestApp.next(history);
        View item = firstItem(today);
        assertEquals("Order Placed", text(item, R.id.txt_payment_status));
        // The stars are GONE while the status is Order Placed.
        assertEquals(View.GONE, item.findViewById(R.id.ratings).getVisibility());
        today.finish();

        OrderHistoryDetailsActivity past = openSeededOrder(home);
        RatingBar stars = (RatingBar) firstItem(past).findViewById(R.id.ratings);
        tapStar(stars, 5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the bar to turn read-only once the rating is confirmed.
        TestApp.waitFor(() -> ((RatingBar) firstItem(past).findViewById(R.id.ratings)).isIndicator());
        assertEquals(5f, ((RatingBar) firstItem(past).findViewById(R.id.ratings)).getRating(), 0f);
        // A second tap on a rated dish asks nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        tapStar((RatingBar) firstItem(past).findViewById(R.id.ratings), 2);
        // The same dialog object as before proves that the second tap raised no new dialog, and
        // the rating stays 5.
        assertTrue(before == ShadowDialog.getLatestDialog());
        assertEquals(5f, ((RatingBar) firstItem(past).findViewById(R.id.ratings)).getRating(), 0f);
    }

    /** A user without orders sees the empty state on each of the four tabs. */
    @Test
    public void noOrders_eachTabShowsItsEmptyState() throws Exception {
        HomeActivity home = signIn(RAVI);
        OrderHistoryActivity history = openOrderHistory(home);
        // Today's tab opens first, and the button of the tab on show is disabled.
        assertFalse(history.findViewById(R.id.btn_todays_order).isEnabled());
        waitForEmpty(history);
        // Today's tab comes last, so it is checked again after switching away and back.
        for (int tab : new int[]{R.id.btn_order_history, R.id.btn_scheduled_order, R.id.btn_party_order, R.id.btn_todays_order}) {
            openTab(history, tab);
            assertFalse(history.findViewById(tab).isEnabled());
            waitForEmpty(history);
        }
    }

    // ------------------------------------------------------------------ driving the app

    /** Home -> profile icon -> sheet -> number -> OTP screen with the server's OTP -> submit. */
    private HomeActivity signIn(String phone) throws Exception {
        // launchToHome returns an Activity, and the cast relies on home being the screen it
        // reaches.
        HomeActivity home = (HomeActivity) TestApp.launchToHome();
        TestApp.signIn(home, server, phone);
        return home;
    }

    /** Home -> profile icon -> "Order History". */
    private OrderHistoryActivity openOrderHistory(HomeActivity home) throws Exception {
        home.findViewById(R.id.iv_profile).performClick();
        ProfileActivity profile = TestApp.next(home);
        // The one-element array carries the found view out of the lambda.
        View[] entry = new View[1];
        TestApp.waitFor(() -> (entry[0] = findText(profile.findViewById(R.id.rcv_profile), "Order History")) != null);
        // The matched text sits inside a row; rowOf climbs to the row view, whose click opens the
        // history.
        rowOf(entry[0]).performClick();
        return TestApp.next(profile);
    }

    /** History tab -> the seeded order (the oldest normal one) -> its details. */
    private OrderHistoryDetailsActivity openSeededOrder(HomeActivity home) throws Exception {
        OrderHistoryActivity history = openOrderHistory(home);
        openTab(history, R.id.btn_order_history);
        RecyclerView list = firstList(history);
        // The last bound row is taken as the seeded order, the oldest normal one.
        list.getChildAt(list.getChildCount() - 1).performClick();
        return TestApp.next(history);
    }

    /**
     * Home -> first dish of the list -> its detail -> "+" -> cart -> "use the whole wallet" -> proceed; returns
     * the invoice number the success screen shows.
     */
    private String orderFromHome(HomeActivity home) throws Exception {
        RecyclerView dishes = home.findViewById(R.id.rcv_food);
        // Waits until a dish card that is not marked sold out has been bound.
        TestApp.waitFor(() -> firstDish(dishes) != null);
        firstDish(dishes).performClick();
        RecipeDetailActivity detail = TestApp.next(home);
        View[] plus = new View[1];
        // findText searches depth-first, so the first visible "+" in the meal-time layout is used.
        TestApp.waitFor(() -> (plus[0] = findText(detail.findViewById(R.id.flowLayout), "+")) != null);
        plus[0].performClick();
        TestApp.settle();
        detail.findViewById(R.id.tv_view_cart).performClick();
        MyCartActivity cart = TestApp.next(detail);
        // Waits for both the radio button and a wallet amount, which reach the cart separately,
        // before the whole-wallet choice is made.
        TestApp.waitFor(() -> cart.findViewById(R.id.rb_full).isShown() && TestApp.text(cart, R.id.tv_wallet_amount).length() > 0);
        cart.findViewById(R.id.rb_full).performClick();
        TestApp.settle();
        cart.findViewById(R.id.tv_proceed_to_pay).performClick();
        Intent[] done = new Intent[1];
        // Polls the started-activity queue, because the success screen starts only after the
        // payment reply.
        TestApp.waitFor(() -> (done[0] = shadowOf(cart).getNextStartedActivity()) != null);
        assertEquals(PaymentSuccessActivity.class.getName(), done[0].getComponent().getClassName());
        return done[0].getStringExtra("invoicenumber");
    }

    private static View firstDish(RecyclerView dishes) {
        // Scans the bound rows in order and skips any without card_container or whose txt_sold_out
        // label is visible; null while none qualifies keeps waitFor polling.
        for (int i = 0; i < dishes.getChildCount(); i++) {
            View card = dishes.getChildAt(i).findViewById(R.id.card_container);
            View soldOut = dishes.getChildAt(i).findViewById(R.id.txt_sold_out);
            if (card != null && (soldOut == null || soldOut.getVisibility() != View.VISIBLE))
                return card;
        }
        return null;
    }

    /** Taps the given star of a rating bar, as a finger would. */
    private static void tapStar(RatingBar bar, int star) {
        // The bar must be laid out; with zero width every tap would land at the left padding.
        assertTrue(bar.getWidth() > 0);
        // Aims three quarters of the way into the chosen star: with 5 stars on 200 px and no
        // padding, star 4 gives 200 * 3.75 / 5 = 150, inside the 4th star's span of 120 to 160 and
        // clear of its edges.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (star - 0.25f) / bar.getNumStars();
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down, then up 50 ms later at the same point, so the bar takes it as a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The condition is already true, so the call ends after a single pass of TestApp.waitFor.
        TestApp.waitFor(() -> true);
    }

    // ------------------------------------------------------------------ orders through the backend's endpoints

    /** Saves a one-dish schedule for tomorrow and pays it from the wallet, as the subscription cart would. */
    private String placeScheduleOrder() throws Exception {
        // The zone from the preferences is used by the menu, product and save calls below.
        String zone = pref("zone_id");
        JSONObject menus = post("getscheduleordermenusApi", new JSONObject().put("fk_zones_id", zone));
        JSONObject menutype = menus.getJSONArray("menutypes").getJSONObject(0);
        JSONArray preferences = new JSONArray();
        JSONArray cats = menus.getJSONArray("menucategories");
        // Every category id is sent as a preference, so the product query is not narrowed.
        for (int i = 0; i < cats.length(); i++)
            preferences.put(cats.getJSONObject(i).getInt("id"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Asks for tomorrow's products in the first menu type; the first dish of the first list is
        // chosen.
        JSONObject products = post("scheduleproductApi", new JSONObject().put("fk_zones_id", zone)
                .put("fk_menucategories_id", preferences)
                .put("fk_menutypes_id", new JSONArray().put(menutype.getInt("menutype_id")))
                .put("scheduledate", new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime())));
        JSONObject dish = products.getJSONArray("list").getJSONObject(0).getJSONArray("products").getJSONObject(0);
        // The saved day uses the unpadded yyyy/M/d, unlike the yyyy-MM-dd of the product query,
        // and each array holds one entry per dish, index for index.
        JSONObject day = new JSONObject().put("date", new SimpleDateFormat("yyyy/M/d").format(tomorrow.getTime()))
                .put("menutype", new JSONArray().put(menutype.getString("menuname")))
                .put("products", new JSONArray().put(dish.getString("pviid")))
                .put("vendorids", new JSONArray().put(dish.getString("vid")))
                .put("bussineestimimings", new JSONArray().put(dish.getString("biid")))
                .put("qtys", new JSONArray().put(1));
        // The save returns cartitem ids, which orderpaymentApi then pays as cartid.
        JSONObject saved = post("savescheduleorderApi", new JSONObject().put("fk_zones_id", zone).put("user_id", pref("userId"))
                .put("deliveryaddressid", pref("address_id")).put("data", new JSONArray().put(day)).put("same", 0));
        JSONObject paid = post("orderpaymentApi", new JSONObject().put("user_id", pref("userId"))
                .put("deliveryaddressid", pref("address_id")).put("ordertype", "scheduleorder").put("paymentmode", 1)
                .put("cartid", saved.getJSONArray("cartitem")).put("accessorieslist", new JSONArray()));
        return paid.getJSONObject("msg").getString("invoicenumber");
    }

    /** Saves one pack of one party dish for next week and pays it from the wallet, as the party cart would. */
    private JSONObject placePartyOrder() throws Exception {
        JSONObject menus = post("partymenusApi", new JSONObject());
        // Takes the first occasion, its first period, then the first category key of that period's
        // products and its first dish.
        String occasion = menus.getJSONArray("partylist").getJSONObject(0).getString("id");
        JSONObject party = post("getpartyproductsApi", new JSONObject().put("party_id", occasion));
        String period = party.getJSONArray("occasionperiod").getJSONObject(0).getString("id");
        JSONObject byCategory = party.getJSONObject("products").getJSONObject(period);
        String category = byCategory.keys().next();
        String pid = byCategory.getJSONArray(category).getJSONObject(0).getString("pid");
        Calendar nextWeek = Calendar.getInstance();
        nextWeek.add(Calendar.DATE, 7);
        // The date is in MMM d,yyyy with English month names, the time is fixed, and there is one
        // pack of the one dish.
        JSONObject saved = post("savepartyorderApi", new JSONObject().put("user_id", pref("userId"))
                .put("party_order_id", occasion).put("menutype", period)
                .put("occassion_date", new SimpleDateFormat("MMM d,yyyy", Locale.ENGLISH).format(nextWeek.getTime()))
                .put("occassion_time", "19:30").put("status", "pay")
                .put("list", new JSONArray().put(new JSONObject().put("id", category).put("no_of_pack", 1)
                        .put("products", new JSONArray().put(new JSONObject().put("id", pid)))))
                .put("otherservice", new JSONArray()).put("deliveryaddressid", pref("address_id")));
        // Pays the cartitem ids the save returned; msg holds the invoicenumber and totalamount
        // that partyOrders_listThePartyOrder compares.
        JSONObject paid = post("orderpaymentApi", new JSONObject().put("user_id", pref("userId"))
                .put("deliveryaddressid", pref("address_id")).put("ordertype", "partyorder").put("paymentmode", 1)
                .put("cartid", saved.getJSONArray("cartitem")).put("party", 1).put("partial", 0));
        return paid.getJSONObject("msg");
    }

    private JSONObject post(String endpoint, JSONObject body) throws Exception {
        // Fails the test with the endpoint and the whole reply when status is false, so every call
        // made through post must succeed.
        JSONObject reply = TestApp.post(server, endpoint, body);
        assertTrue(endpoint + ": " + reply, reply.getBoolean("status"));
        return reply;
    }

    private static String pref(String key) {
        // Reads a preference as a string, empty when it is absent.
        return FeastoPrefUtils.getParam(RuntimeEnvironment.getApplication(), key, "").toString();
    }

    // ------------------------------------------------------------------ views

    /** Taps a tab and waits until its fragment has replaced the one shown. */
    private static void openTab(OrderHistoryActivity history, int button) {
        // Remembers the list on show, then waits for a different recv_orders: each tab's fragment
        // brings its own list, so the identity changes once the swap is done.
        View shown = history.findViewById(R.id.recv_orders);
        history.findViewById(button).performClick();
        TestApp.waitFor(() -> history.findViewById(R.id.recv_orders) != shown);
    }

    /** The list of the tab shown. */
    private static RecyclerView firstList(OrderHistoryActivity history) {
        RecyclerView[] list = new RecyclerView[1];
        // Waits until a list exists, is shown and has a bound row, then returns it.
        TestApp.waitFor(() -> (list[0] = history.findViewById(R.id.recv_orders)) != null && list[0].isShown() && list[0].getChildCount() > 0);
        return list[0];
    }

    private static View firstRow(OrderHistoryActivity history) {
        return firstList(history).getChildAt(0);
    }

    private static View firstItem(OrderHistoryDetailsActivity details) {
        RecyclerView items = details.findViewById(R.id.recv_orders);
        // Waits until the items list is shown and has its first item bound.
        TestApp.waitFor(() -> items.isShown() && items.getChildCount() > 0);
        return items.getChildAt(0);
    }

    private static void waitForEmpty(OrderHistoryActivity history) {
        // The layout is looked up again on every pass, because the tab's fragment may have been
        // replaced since the last one.
        TestApp.waitFor(() -> {
            StatefulLayout layout = history.findViewById(R.id.stf_layout_parent);
            return layout != null && layout.getEmptyView().isShown();
        });
    }

    private static String text(View root, int id) {
        // The view found must be a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first visible TextView below root holding exactly this text. */
    private static View findText(View root, String text) {
        // Depth-first with children in order, so the first match in layout order wins; a GONE or
        // INVISIBLE view hides its whole subtree, and the text must be equal rather than
        // contained.
        if (root == null || root.getVisibility() != View.VISIBLE)
            return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The row of a RecyclerView that holds the view. */
    private static View rowOf(View v) {
        // Climbs until the parent is a RecyclerView; v must sit inside one, or the climb reaches a
        // parent that is not a View and the cast fails.
        while (!(v.getParent() instanceof RecyclerView))
            v = (View) v.getParent();
        return v;
    }
}
