/*
 * Drives the meal-subscription flow under Robolectric, from Home's subscription tab through the
 * date-range screen, the day-by-day menu, the cart and payment, against a backend started before
 * each test and stopped after it. The helpers must run in a fixed order. openTab needs home to be
 * set by launchToHome first. chooseRange starts the range screen from the tab and hands its result
 * back by hand, and buildSubscription builds on chooseRange to return the cart intent that the
 * tests inspect or start. dateRanges_followTheirRules drives the range screen on its own and
 * checks each radio option against dates computed from today.
 */
package com.WelreVio.subscription;

import static com.WelreVio.TestApp.await;
import static com.WelreVio.TestApp.click;
import static com.WelreVio.TestApp.find;
import static com.WelreVio.TestApp.price;
import static com.WelreVio.TestApp.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.model.PromoCodeModel;
import com.WelreVio.view.activity.ApplyCouponActivity;
import com.WelreVio.view.activity.DateSettingsActivity;
import com.WelreVio.view.activity.PaymentActivity;
import com.WelreVio.view.activity.PaymentSuccessActivity;
import com.WelreVio.view.fragments.DateCustomFragment;
import com.WelreVio.view.fragments.DateMonthFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;

import backend.BackendServer;

/** Subscriptions from Home's "Subscription" tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * Phone number that signIn passes to TestApp.signIn; buildASubscription and
     * payForASubscription sign in with it before opening the tab.
     */
    private static final String PHONE = "9876500001";
    /**
     * The range screen returns its startDate and endDate extras in this day-month-year form, so
     * expected LocalDates are formatted the same way before the strings are compared.
     */
    private static final DateTimeFormatter RANGE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private BackendServer server;
    /**
     * Each test that launches Home sets this field, and openTab, chooseRange and buildSubscription
     * all read it, so they only work after it is assigned.
     */
    private AppCompatActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void whyScheduleAnOrder() throws Exception {
        // The Dialog array is a one-slot holder because a lambda can capture only effectively
        // final locals. Each poll clicks the calendar icon again and records the latest dialog,
        // and the poll succeeds once that dialog is a showing AlertDialog.
        home = (AppCompatActivity) TestApp.launchToHome();
        SubscriptionFragment tab = openTab();
        View calendar = tab.getView().findViewById(R.id.iv_calendar);
        Dialog[] shown = new Dialog[1];
        // The text comes with the page; until then the icon does nothing.
        await(() -> {
            click(calendar);
            return (shown[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog && shown[0].isShowing();
        });
        String text = ((TextView) shown[0].findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.startsWith("Plan your meals once"));
    }

    @Test
    public void chooseTheDateRange() throws Exception {
        home = (AppCompatActivity) TestApp.launchToHome();
        SubscriptionFragment tab = openTab();
        // The tab fills its date label, day count and day list only from the range result handed
        // back inside chooseRange. For example, run on Mar 10, the label spans Mar 11 to Mar 17,
        // the count reads "7" and there are seven day rows.
        chooseRange(tab, R.id.rb_nextSeven);

        LocalDate today = LocalDate.now();
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("MMM dd,yyyy", Locale.ENGLISH);
        assertEquals(today.plusDays(1).format(shown) + " - " + today.plusDays(7).format(shown), tab.tv_occasion_date.getText().toString());
        assertEquals("7", tab.tv_total_days.getText().toString());
        assertEquals(7, tab.rcv_days.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.ll_content.getVisibility());
    }

    @Test
    public void buildASubscription() throws Exception {
        home = (AppCompatActivity) TestApp.launchToHome();
        signIn();
        SubscriptionFragment tab = openTab();
        Intent cart = buildSubscription(tab);

        // The cart intent carries the whole subscription as the serializable "data" extra; two
        // delivery times and two items match the two days that got a dish out of the seven in the
        // range.
        SubscriptionOutputModel data = (SubscriptionOutputModel) cart.getSerializableExtra("data");
        assertEquals("7", data.getNo_of_days());
        assertEquals(2, data.getTotal_no_of_times());
        assertEquals(2, data.getTotal_items());
        // getJsonArray holds the per-day choices as a JSON string, and only days with a dish
        // appear, so two filled days give two entries.
        JSONArray days = new JSONArray(data.getJsonArray());
        assertEquals(2, days.length());
        String sent = days.toString();
        // Idli Vada Combo (1) on the first day and Ven Pongal (3) on the second, both for Breakfast.
        assertTrue(sent, sent.contains("\"products\":[\"1\"]") && sent.contains("\"products\":[\"3\"]"));
        assertTrue(sent, sent.contains("\"menutype\":[\"Breakfast\"]"));
        // The single list entry's amount is the dish total, 60 on day one plus 55 on day two, the
        // same 115 the tab's price showed.
        assertEquals(1, data.getList().size());
        assertEquals(115.0, data.getList().get(0).getAmount(), 0.001);
        assertNotNull(cart.getSerializableExtra("bean"));
        // The delivery fee is passed per delivery, and the cart later charges it once for each of
        // the two filled days.
        assertEquals(15.0, cart.getDoubleExtra("delivery_fees", 0), 0.001);
    }

    @Test
    public void payForASubscription() throws Exception {
        home = (AppCompatActivity) TestApp.launchToHome();
        signIn();
        SubscriptionFragment tab = openTab();
        // Here the cart intent is actually started, so its screen loads accessories and the wallet
        // from the backend; the wait covers three accessory rows and a non-empty wallet amount
        // before any tap.
        Activity cart = TestApp.start(buildSubscription(tab));
        RecyclerView accessories = cart.findViewById(R.id.rcv_accessories_list);
        await(() -> accessories.getChildCount() == 3 && !TestApp.text(cart, R.id.tv_wallet_amount).isEmpty());

        // Cutlery Set (10) and Paper Plates (15) share GST 18%: one row with both taxes, beside the
        // subscription's GST 5% row (5% of 115) and the delivery GST row (18% of 2 x 15).
        plus(accessories, 0);
        // Positions 0 and 1 of the accessory list are the items priced 10 and 15, so the two taps
        // add 25 to the cart.
        plus(accessories, 1);
        // Tax rows are matched by name prefix, and "GST\n" matches only a row with a line break
        // right after GST, which keeps it apart from the two percentage rows. Traced: 18% of 25 is
        // 4.50, 5% of 115 is 5.75, and 18% of 30 is 5.40.
        assertEquals(price("4.50"), taxRow(cart, "GST 18%"));
        assertEquals(price("5.75"), taxRow(cart, "GST 5%"));
        assertEquals(price("5.40"), taxRow(cart, "GST\n"));
        // 115 + 25 + 15.65 tax + 30 delivery - 20 credit points
        assertEquals(price("165.65"), TestApp.text(cart, R.id.tvtoPay));

        // The coupon screen is told the order kind (2, subscription) and the dishes' total.
        click(cart.findViewById(R.id.rl_offer));
        // The coupon screen is never run: the test reads its start intent and answers that intent
        // with receiveResult, so each promo bean below reaches the cart as if it had been picked
        // there.
        Intent coupons = shadowOf(cart).getNextStartedActivity();
        assertEquals(ApplyCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(2, coupons.getIntExtra("from", 0));
        assertEquals(115.0, coupons.getDoubleExtra("total_amount", 0), 0.001);
        // A Rs 10 discount coupon, then an offer-price one picked over it: that one takes nothing off.
        shadowOf(cart).receiveResult(coupons, Activity.RESULT_OK, new Intent().putExtra("promo_code", "TEN")
                .putExtra("bean", new PromoCodeModel("", 10, 0, "discount", null, 2, 0, 10)));
        // The discount bean takes 10 off, giving 165.65 - 10 = 155.65. The next result replaces it
        // rather than stacking, so the payable amount returns to 165.65.
        assertEquals(price("155.65"), TestApp.text(cart, R.id.tvtoPay));
        shadowOf(cart).receiveResult(coupons, Activity.RESULT_OK, new Intent().putExtra("promo_code", "SUBCASH15")
                .putExtra("bean", new PromoCodeModel("", 0, 0, "offerprice", null, 1, 15, 0)));
        assertEquals(price("165.65"), TestApp.text(cart, R.id.tvtoPay));
        click(cart.findViewById(R.id.ic_close));

        click(cart.findViewById(R.id.tv_proceed_to_pay));
        // With the default payment choice, the tap starts PaymentActivity. Its "json" extra is the
        // order payload, marked as a scheduled order and listing both accessories added above.
        Intent gateway = waitForStarted(cart);
        assertEquals(PaymentActivity.class.getName(), gateway.getComponent().getClassName());
        JSONObject payment = new JSONObject(gateway.getStringExtra("json"));
        assertEquals("scheduleorder", payment.getString("ordertype"));
        assertEquals(2, payment.getJSONArray("accessorieslist").length());

        // Once rb_full is picked, the same button shows the place-order label. Its tap then starts
        // the success screen directly with a positive order id and finishes the cart.
        click(cart.findViewById(R.id.rb_full));
        assertEquals(cart.getString(R.string.label_place_order), TestApp.text(cart, R.id.tv_proceed_to_pay));
        click(cart.findViewById(R.id.tv_proceed_to_pay));
        Intent success = waitForStarted(cart);
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(success.getIntExtra("order_id", 0) > 0);
        assertTrue(cart.isFinishing());
    }

    // ---------------------------------------------------------------- rules

    /**
     * The pickers read the clock and take no date, so each range is checked against its rule for
     * whatever day the test runs on: a Friday's "this week" is the Saturday alone, "next week" runs
     * from the Sunday after to the Saturday, on a month's last day "this month" is hidden, and
     * "next month" runs from its 1st to its last day.
     */
    @Test
    public void dateRanges_followTheirRules() {
        // The range screen is built directly, with no intent from the tab. The same three radio
        // ids are reused by the week, month and custom fragments, so after each switch the test
        // waits for the new fragment's view before looking the ids up. In month mode on Jan 31,
        // "this month" is hidden, and next month runs from Feb 1 to its last day, because
        // plusMonths clamps to February's end before withDayOfMonth(1).
        DateSettingsActivity dates = Robolectric.buildActivity(DateSettingsActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        await(() -> dates.findViewById(R.id.rb_nextSeven) != null);

        assertRange(dates, R.id.rb_nextSeven, today.plusDays(1), today.plusDays(7));
        // On a Saturday, tomorrow already falls in the next week, so the this-week option is
        // hidden. On other days, nextOrSame counted from tomorrow ends the range on Saturday; run
        // on a Wednesday it spans Thursday to Saturday.
        if (today.getDayOfWeek() == DayOfWeek.SATURDAY) {
            assertEquals(View.GONE, dates.findViewById(R.id.rb_thisWeek).getVisibility());
        } else {
            assertRange(dates, R.id.rb_thisWeek, today.plusDays(1), today.plusDays(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY)));
        }
        // next(SUNDAY) is strictly after today, so run on a Saturday it gives tomorrow, and run on
        // a Sunday it gives the Sunday a week later.
        LocalDate sunday = today.with(TemporalAdjusters.next(DayOfWeek.SUNDAY));
        assertRange(dates, R.id.rb_nextWeek, sunday, sunday.plusDays(6));

        click(dates.findViewById(R.id.btn_month));
        await(() -> fragment(dates) instanceof DateMonthFragment && fragment(dates).getView() != null);
        // In month mode the first radio covers thirty days, from tomorrow through today plus 30.
        assertRange(dates, R.id.rb_nextSeven, today.plusDays(1), today.plusDays(30));
        LocalDate lastDay = today.with(TemporalAdjusters.lastDayOfMonth());
        if (today.equals(lastDay)) {
            assertEquals(View.GONE, dates.findViewById(R.id.rb_thisWeek).getVisibility());
        } else {
            assertRange(dates, R.id.rb_thisWeek, today.plusDays(1), lastDay);
        }
        LocalDate nextMonth = today.plusMonths(1).withDayOfMonth(1);
        assertRange(dates, R.id.rb_nextWeek, nextMonth, nextMonth.with(TemporalAdjusters.lastDayOfMonth()));

        click(dates.findViewById(R.id.btn_custom));
        await(() -> fragment(dates) instanceof DateCustomFragment && fragment(dates).getView() != null);
        // Tapping Done without touching the custom calendar returns tomorrow as both the start and
        // the end.
        click(dates.findViewById(R.id.tv_done));
        assertEquals(today.plusDays(1).format(RANGE), shadowOf(dates).getResultIntent().getStringExtra("startDate"));
        assertEquals(today.plusDays(1).format(RANGE), shadowOf(dates).getResultIntent().getStringExtra("endDate"));
    }

    // ---------------------------------------------------------------- helpers

    /** Home -> profile icon -> the sheet -> number -> the OTP the server sent -> Submit. */
    private void signIn() throws Exception {
        TestApp.signIn(home, server, PHONE);
    }

    /** Taps the "Subscription" tab and waits for the meals and preferences. */
    private SubscriptionFragment openTab() {
        // Idling first lets work posted by earlier steps, such as sign-in, run before the tab is
        // switched.
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_subscription);
        SubscriptionFragment[] tab = new SubscriptionFragment[1];
        // Polls until the fragment in frame1 has a view and both the meal-time flow layout and the
        // preference layout hold children loaded from the backend; the one-slot array carries the
        // fragment out of the lambda.
        await(() -> {
            tab[0] = (SubscriptionFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame1);
            return tab[0] != null && tab[0].getView() != null && tab[0].flowLayout.getChildCount() > 0
                    && tab[0].food_preference.getChildCount() > 0;
        });
        return tab[0];
    }

    /** Date field -> the range screen -> a range -> Done, the result back on the tab. */
    private void chooseRange(SubscriptionFragment tab, int range) throws Exception {
        click(tab.tv_occasion_date);
        // Tapping the field only queues the range screen's intent, so TestApp.start launches it to
        // make its radios clickable.
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(DateSettingsActivity.class.getName(), request.getComponent().getClassName());
        Activity dates = TestApp.start(request);
        await(() -> dates.findViewById(range) != null);
        click(dates.findViewById(range));
        click(dates.findViewById(R.id.tv_done));
        assertTrue(dates.isFinishing());
        // Robolectric does not route a finished activity's result back by itself, so the range
        // screen's code and intent are given to Home by hand. Idling then lets the tab handle them
        // before the caller reads it.
        shadowOf(home).receiveResult(request, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Next 7 days, Veg, Breakfast; one Idli Vada Combo on the first day and one Ven Pongal on the
     * second; proceed, and Yes in the "some days are empty" dialog. Returns the cart's intent.
     */
    private Intent buildSubscription(SubscriptionFragment tab) throws Exception {
        chooseRange(tab, R.id.rb_nextSeven);
        click(find(tab.food_preference, CheckBox.class, "Veg"));
        click(find(tab.flowLayout, CheckBox.class, "Breakfast"));
        // Once a preference and a meal time are chosen, the list loads four menu rows for the
        // selected day.
        await(() -> tab.rcv_menu_list.getChildCount() == 4);
        assertEquals("Idli Vada Combo(Meera's Kitchen)", rowName(tab, 0));
        plus(tab.rcv_menu_list, 0);
        assertEquals(price("60.0"), tab.tv_price.getText().toString());

        // The second day shows the list afresh; its choice adds to the first day's.
        click(tab.rcv_days.findViewHolderForAdapterPosition(1).itemView);
        // Row 0's quantity returning to "0" proves the list was rebuilt for the second day rather
        // than still showing day one's count. Adding a dish at 55 then lifts the total from 60 to
        // 115.
        await(() -> tab.rcv_menu_list.getChildCount() == 4 && "0".equals(quantity(tab, 0)));
        assertEquals("Ven Pongal(Meera's Kitchen)", rowName(tab, 2));
        plus(tab.rcv_menu_list, 2);
        assertEquals(price("115.0"), tab.tv_price.getText().toString());

        // Five of the seven days are still empty, so proceeding shows the incomplete dialog. Its
        // btn_retry confirms, and that queues the cart intent on Home.
        click(tab.getView().findViewById(R.id.tv_proceed_to_pay));
        Dialog incomplete = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.label_title_subscription_incomplete), ((TextView) incomplete.findViewById(R.id.tv_title)).getText().toString());
        click(incomplete.findViewById(R.id.btn_retry));
        Intent cart = shadowOf(home).getNextStartedActivity();
        assertEquals(SubscriptionCartActivity.class.getName(), cart.getComponent().getClassName());
        return cart;
    }

    private static String rowName(SubscriptionFragment tab, int position) {
        return ((TextView) tab.rcv_menu_list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_menu_name)).getText().toString();
    }

    private static String quantity(SubscriptionFragment tab, int position) {
        RecyclerView.ViewHolder row = tab.rcv_menu_list.findViewHolderForAdapterPosition(position);
        // Returns null while the row is not yet laid out, so the wait in buildSubscription sees
        // false instead of failing on a missing holder. Child 1 of the stepper is its count text.
        return row == null ? null : ((TextView) ((ViewGroup) row.itemView.findViewById(R.id.sv_quantity)).getChildAt(1)).getText().toString();
    }

    /** Taps "+" on the quantity stepper of a list row. */
    private static void plus(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Menu rows use an sv_quantity stepper, and other lists such as the cart's accessories use
        // a numberStepper; in both, child 2 is the plus button.
        ViewGroup stepper = row.findViewById(list.getId() == R.id.rcv_menu_list ? R.id.sv_quantity : R.id.numberStepper);
        click(stepper.getChildAt(2));
    }

    /** The amount of the tax row whose name starts with {@code name}. */
    private static String taxRow(Activity cart, String name) {
        ViewGroup rows = cart.findViewById(R.id.ll_tax_details);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_tax_name)).getText().toString().startsWith(name)) {
                return ((TextView) row.findViewById(R.id.tvTax)).getText().toString();
            }
        }
        // Reached only when no row name has the prefix, which fails the test and names the row
        // that was asked for.
        throw new AssertionError("no tax row " + name);
    }

    /**
     * The range screen swaps its week, month and custom fragments inside R.id.frame; this returns
     * whichever one is showing.
     */
    private static Fragment fragment(DateSettingsActivity dates) {
        return dates.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Ticks a range, taps Done and checks the range returned. */
    private static void assertRange(DateSettingsActivity dates, int radio, LocalDate start, LocalDate end) {
        // Each Done overwrites the screen's result intent, which is read straight afterwards, so
        // several calls can follow one another on one screen. The radio's own label serves as the
        // failure message to show which range disagreed.
        click(dates.findViewById(radio));
        click(dates.findViewById(R.id.tv_done));
        Intent result = shadowOf(dates).getResultIntent();
        String label = ((TextView) dates.findViewById(radio)).getText().toString();
        assertEquals(label, start.format(RANGE), result.getStringExtra("startDate"));
        assertEquals(label, end.format(RANGE), result.getStringExtra("endDate"));
    }
}
