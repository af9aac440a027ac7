/*
 * End-to-end Robolectric tests of Home's party-order tab: building an order into the cart screen's
 * intent extras, paying by coupon, wallet or gateway, sending enquiries, and the order in which
 * the form's checks fire. setUp starts the backend, then puts a Recorder proxy in front of it by
 * writing the proxy's address into the "url" preference and initialising the app's network service
 * again. From then on every request passes through the Recorder, which keeps the last body sent to
 * each endpoint, and sent() parses that body so tests can check what the app actually posted. The
 * helpers drive the screen in the order it needs: openTab, then the occasion and period spinners,
 * then category ticks that add product blocks, then the date and time dialogs.
 */
package com.WelreVio.view.fragments;

import static com.WelreVio.TestApp.await;
import static com.WelreVio.TestApp.click;
import static com.WelreVio.TestApp.find;
import static com.WelreVio.TestApp.price;
import static com.WelreVio.TestApp.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.expandableoption.ExpandableOptionArrow;
import com.WelreVio.model.PromoCodeModel;
import com.WelreVio.model.partyorder.OtherservicesItem;
import com.WelreVio.model.partyorder.PartyOrderOutputModel;
import com.WelreVio.model.partyorder.PartyOrderTypeMapping;
import com.WelreVio.prefs.FeastoSharedPrefUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.view.activity.ApplyCouponActivity;
import com.WelreVio.view.activity.PartyOrderCartActivity;
import com.WelreVio.view.activity.PartyOrderEnquiryActivity;
import com.WelreVio.view.activity.PaymentActivity;
import com.WelreVio.view.activity.PaymentSuccessActivity;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import backend.BackendServer;

/** Party orders from Home's "Party order" tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PartyOrderTest {

    /**
     * This number is used both to sign in and to check the phone field of a signed-in enquiry.
     */
    private static final String PHONE = "9876500001";

    private BackendServer server;
    private Recorder recorder;
    private AppCompatActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startBackend();
        // The app talks to the stand-in through a recorder, to see what it sent.
        recorder = new Recorder(server.baseUrl());
        FeastoSharedPrefUtils.setParam(RuntimeEnvironment.getApplication(), "url", recorder.url());
        // The network service is initialised only after the preference points at the recorder, so
        // the app's calls are routed through it.
        FeastooApplication.getInstance().initNetworkService();
    }

    @After
    public void tearDown() {
        // stop(0) closes the proxy without waiting for exchanges still in progress, and it goes
        // down before the backend it forwards to.
        recorder.http.stop(0);
        server.stop();
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void buildAPartyOrder() throws Exception {
        home = (AppCompatActivity) TestApp.launchToHome();
        signIn();
        PartyOrderFragment tab = openTab();

        chooseOccasion(tab, "House Warming");
        choosePeriod(tab, "Dinner");
        // Ticking a category adds a product block titled by the period and the category, here
        // "Dinner Main Course".
        click(find(tab.flowLayout, CheckBox.class, "Main Course"));
        ExpandableOptionArrow block = option(tab, "Dinner Main Course");
        assertNotNull(block);
        click(find(block, CheckBox.class, "Butter Naan (2 pcs)"));
        click(find(block, CheckBox.class, "Dal Makhani (250 g)"));
        // With two dishes ticked a pack costs 90.0, and three packs bring the tab's total to
        // 270.0.
        assertEquals(price("90.0") + " Cost / Pack", ((TextView) block.findViewById(R.id.tv_cost_per_pack)).getText().toString());
        ((EditText) block.findViewById(R.id.edt_qty)).setText("3");
        assertEquals(price("270.0"), tab.tv_total.getText().toString());

        ExpandableOptionArrow services = option(tab, "Other Services");
        // The services block is collapsed at first, so its header is clicked to show the service
        // check boxes.
        click(services.getChildAt(0));
        click(find(services, CheckBox.class, "Serving staff"));
        // The picked Calendar is kept so the order's date string can be compared in the same
        // format.
        Calendar day = pickDate(tab, 3);
        pickTime(tab, 18, 30);
        tab.edt_delivery_notes.setText("Gate 2");
        click(tab.getView().findViewById(R.id.tv_proceed_to_pay));

        Intent cart = shadowOf(home).getNextStartedActivity();
        assertEquals(PartyOrderCartActivity.class.getName(), cart.getComponent().getClassName());
        PartyOrderOutputModel order = (PartyOrderOutputModel) cart.getSerializableExtra("data");
        assertEquals("2", order.getOccassionId());
        assertEquals(4, order.getTypeOfFood());
        // The date travels as text in the "MMM d,yyyy" pattern with English month names, and the
        // time as "18:30".
        assertEquals(new SimpleDateFormat("MMM d,yyyy", Locale.ENGLISH).format(day.getTime()), order.getOccassionDate());
        assertEquals("18:30", order.getOccasionTime());
        assertEquals("Gate 2", order.getDeliveryNotes());
        assertEquals(1, order.getPartyOrderOutputModels().size());
        PartyOrderTypeMapping line = order.getPartyOrderOutputModels().get(0);
        assertEquals("Dinner Main Course", line.getMenuName());
        assertEquals(3, line.getQty());
        // A line's total is the cost of one pack, 90.0, not multiplied by the quantity, while
        // getTotal_items counts two dishes times three packs, which is 6.
        assertEquals(90.0, line.getTotal(), 0.001);
        assertEquals(6, order.getTotal_items());
        for (OtherservicesItem service : order.getOtherservicesItems()) {
            // Each service's name is used as the failure message, and only Serving staff may be
            // checked.
            assertEquals(service.getOtherservicesname(), "Serving staff".equals(service.getOtherservicesname()), service.isChecked());
        }
        assertNotNull(cart.getSerializableExtra("bean"));
        assertEquals(5.0, cart.getDoubleExtra("delivery_fees", 0), 0.001);
    }

    @Test
    public void payForAPartyOrder() throws Exception {
        home = (AppCompatActivity) TestApp.launchToHome();
        signIn();
        PartyOrderFragment tab = openTab();
        ExpandableOptionArrow block = tickCategory(tab, "Desserts");
        click(find(block, CheckBox.class, "Gulab Jamun (2 pcs)"));
        ((EditText) block.findViewById(R.id.edt_qty)).setText("1");
        ExpandableOptionArrow services = option(tab, "Other Services");
        click(services.getChildAt(0));
        click(find(services, CheckBox.class, "Decoration"));
        pickDate(tab, 2);
        pickTime(tab, 12, 0);
        click(tab.getView().findViewById(R.id.tv_proceed_to_pay));
        // Proceeding starts the cart screen, and TestApp.next returns it as a running activity.
        Activity cart = TestApp.next(home);

        // The wallet balance arrives from the server, so the test waits for it before driving the
        // cart.
        await(() -> !TestApp.text(cart, R.id.tv_wallet_amount).isEmpty());
        // The coupon screen is told the order kind (3, party) and the dishes' total.
        click(cart.findViewById(R.id.rl_offer));
        Intent coupons = shadowOf(cart).getNextStartedActivity();
        assertEquals(ApplyCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(3, coupons.getIntExtra("from", 0));
        // One pack of the dessert gives the dishes' total of 30.0, which is what the coupon screen
        // receives.
        assertEquals(30.0, coupons.getDoubleExtra("total_amount", 0), 0.001);
        // A coupon taken off again leaves the price as it was.
        String toPay = TestApp.text(cart, R.id.tvtoPay);
        // receiveResult plays the coupon screen sending a promo back, as if the user had applied
        // it there.
        shadowOf(cart).receiveResult(coupons, Activity.RESULT_OK, new Intent().putExtra("promo_code", "FIVE")
                .putExtra("bean", new PromoCodeModel("", 5, 0, "discount", null, 2, 0, 5)));
        // The 5 off is taken from the 17.40 to pay, which leaves 12.40.
        assertEquals(price("12.40"), TestApp.text(cart, R.id.tvtoPay));
        click(cart.findViewById(R.id.ic_close));
        assertEquals(toPay, TestApp.text(cart, R.id.tvtoPay));

        // Without the wallet the gateway screen takes the rest.
        click(cart.findViewById(R.id.tv_proceed_to_pay));
        // waitForStarted returns the next started intent once the cart screen has launched it.
        Intent gateway = waitForStarted(cart);
        assertEquals(PaymentActivity.class.getName(), gateway.getComponent().getClassName());
        JSONObject payment = new JSONObject(gateway.getStringExtra("json"));
        assertEquals("partyorder", payment.getString("ordertype"));
        // The payment JSON names the order type and carries one cart id, for the single party
        // cart.
        assertEquals(1, payment.getJSONArray("cartid").length());

        // Part from the wallet: the payment screen shows the rounded rest of 17.40.
        click(cart.findViewById(R.id.rb_partial));
        ((EditText) cart.findViewById(R.id.edt_amount)).setText("10.8");
        // btn_pay confirms the wallet part first, and proceeding afterwards sends only the
        // remainder on.
        click(cart.findViewById(R.id.btn_pay));
        click(cart.findViewById(R.id.tv_proceed_to_pay));
        // The payment screen is actually started here so that its toolbar text can be read.
        Activity pay = TestApp.start(waitForStarted(cart));
        // 17.40 less 10.8 from the wallet leaves 6.6, which is the amount the payment screen
        // shows.
        assertTrue(TestApp.text(pay, R.id.toolbar_item_count), TestApp.text(pay, R.id.toolbar_item_count).endsWith("To pay : Rs. 6.6"));

        // The wallet covers it all: the order is placed at once.
        click(cart.findViewById(R.id.rb_full));
        // Choosing the full wallet relabels the proceed button as placing the order.
        assertEquals(cart.getString(R.string.label_place_order), TestApp.text(cart, R.id.tv_proceed_to_pay));
        click(cart.findViewById(R.id.tv_proceed_to_pay));
        Intent success = waitForStarted(cart);
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        // A positive order id and a non-empty invoice number show that the order was saved on the
        // server.
        assertTrue(success.getIntExtra("order_id", 0) > 0);
        assertFalse(success.getStringExtra("invoicenumber").isEmpty());
        assertTrue(cart.isFinishing());
        // Only the ticked service went with the party cart.
        assertEquals("[{\"id\":\"3\"}]", sent("savepartyorderApi").getJSONArray("otherservice").toString());
    }

    @Test
    public void sendAnEnquiry_asAGuestThenSignedIn() throws Exception {
        home = (AppCompatActivity) TestApp.launchToHome();
        // No one is signed in here, so the enquiry button opens a form instead of sending straight
        // away.
        PartyOrderFragment tab = openTab();
        tickCategory(tab, "Desserts");
        click(tab.getView().findViewById(R.id.tv_enquiry));
        Activity form = TestApp.next(home);
        assertTrue(form instanceof PartyOrderEnquiryActivity);
        // The form receives the id of the ticked Desserts category as a string extra.
        assertEquals("3", form.getIntent().getStringExtra("fk_menucategories_id"));

        EditText name = form.findViewById(R.id.edt_user_name);
        EditText mobile = form.findViewById(R.id.edt_user_mobile);
        EditText email = form.findViewById(R.id.edt_user_email);
        name.setText("Al");
        // Each submit stops at the first bad field and sets the error on that field's
        // TextInputLayout: a two-letter name, then a ten-digit number starting with 0, then an
        // email with nothing after the @.
        click(form.findViewById(R.id.btn_update));
        assertEquals(form.getString(R.string.toast_name_should_have_atleast_3_characters), error(form, R.id.tl_user_name));
        name.setText("Meena Rao");
        mobile.setText("0987654321");
        click(form.findViewById(R.id.btn_update));
        assertEquals(form.getString(R.string.toast_enter_valid_mobile_number), error(form, R.id.tl_user_mobile_input));
        mobile.setText("9876512345");
        email.setText("meena.rao@");
        click(form.findViewById(R.id.btn_update));
        assertEquals(form.getString(R.string.toast_enter_your_valid_email_address), error(form, R.id.tl_user_email_input));
        // No enquiry request reaches the recorder while the checks are failing.
        assertNull(sent("savepartyenqApi"));

        email.setText("meena.rao@mail.example");
        click(form.findViewById(R.id.btn_update));
        await(form::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Enquiry submitted successfully."));
        // The progress dialog is gone, so later ones can show.
        assertFalse(ProgressDialogUtils.getInstance(form).isShow());
        assertEquals("Meena Rao", sent("savepartyenqApi").getString("name"));

        // Signed in, the enquiry goes straight from the tab with the profile's details.
        signIn();
        // The toast is reset so that the await below can only be met by a fresh toast.
        ShadowToast.reset();
        tab = openTab();
        click(tab.getView().findViewById(R.id.tv_enquiry));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Enquiry submitted successfully."));
        // When signed in, no form activity is started at all.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(ProgressDialogUtils.getInstance(home).isShow());
        // The phone number comes from the signed-in profile, not from anything typed in.
        assertEquals(PHONE, sent("savepartyenqApi").getString("phone"));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void orderFormChecks_eachInTurn() throws Exception {
        home = (AppCompatActivity) TestApp.launchToHome();
        PartyOrderFragment tab = openTab();
        View proceed = tab.getView().findViewById(R.id.tv_proceed_to_pay);

        // Signed out: the sign-in sheet; signing in there keeps the form.
        click(proceed);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.edt_mobile_number));
        signInFromSheet(sheet);

        click(proceed);
        // Once signed in, the checks run in a fixed order: type of food, date, time, products,
        // then packs.
        assertToast(R.string.label_please_select_type_of_food);
        // A category without products in the period shows no block, and unticking it is harmless.
        choosePeriod(tab, "Snacks");
        CheckBox mains = find(tab.flowLayout, CheckBox.class, "Main Course");
        click(mains);
        // Snacks has no Main Course products, so no block appears, and unticking the box
        // afterwards finds no block to remove.
        assertNull(option(tab, "Snacks Main Course"));
        click(mains);
        ExpandableOptionArrow block = tickCategory(tab, "Starters");
        click(proceed);
        assertToast(R.string.label_please_select_occassion_date);

        click(tab.getView().findViewById(R.id.ll_occassion_date));
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Tomorrow at the earliest: the picker starts a day from now.
        assertTrue(dates.getDatePicker().getMinDate() >= System.currentTimeMillis() + 86400000L - 60000L);
        // The open picker is closed so that pickDate's click opens a new one and getLatestDialog
        // returns it.
        dates.dismiss();
        pickDate(tab, 1);
        click(proceed);
        assertToast(R.string.label_please_select_food_required_time);
        pickTime(tab, 9, 5);
        // The hour is not zero-padded, so 9:05 shows as "9:05".
        assertEquals("9:05", tab.tv_occasion_time.getText().toString());
        click(proceed);
        assertToast(R.string.label_please_select_the_products);

        click(find(block, CheckBox.class, "Paneer Tikka (6 pcs)"));
        click(proceed);
        assertToast(R.string.label_please_enter_no_of_pack);
        // The reset makes the next assertion depend on a new toast, since the expected text is the
        // same as before.
        ShadowToast.reset();
        EditText packs = block.findViewById(R.id.edt_qty);
        // A pack count of zero is refused with the same message as an empty field.
        packs.setText("0");
        click(proceed);
        assertToast(R.string.label_please_enter_no_of_pack);
        assertNull(shadowOf(home).getNextStartedActivity());

        packs.setText("2");
        // Two packs of a dish priced at 60.0 per pack give the total of 120.0.
        assertEquals(price("120.0"), tab.tv_total.getText().toString());
        click(proceed);
        Intent cart = shadowOf(home).getNextStartedActivity();
        assertEquals(PartyOrderCartActivity.class.getName(), cart.getComponent().getClassName());
        PartyOrderOutputModel order = (PartyOrderOutputModel) cart.getSerializableExtra("data");
        assertEquals(1, order.getPartyOrderOutputModels().size());
        for (OtherservicesItem service : order.getOtherservicesItems()) {
            // No services were ticked in this test, so every service must arrive in the cart
            // unchecked.
            assertFalse(service.isChecked());
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Home -> profile icon -> the sheet -> number -> the OTP the server sent -> Submit. */
    private void signIn() throws Exception {
        TestApp.signIn(home, server, PHONE);
    }

    private void signInFromSheet(Dialog sheet) throws Exception {
        ((EditText) sheet.findViewById(R.id.edt_mobile_number)).setText(PHONE);
        sheet.findViewById(R.id.btn_login_mobile).performClick();
        // The sheet's login starts the OTP screen, and the code the backend issued for this number
        // is typed into it.
        Activity otp = TestApp.next(home);
        ((EditText) otp.findViewById(R.id.otp_custom_view)).setText(server.lastOtp(PHONE));
        otp.findViewById(R.id.btn_submit).performClick();
        // The wait lasts until the OTP screen finishes, which marks the sign-in as complete.
        await(otp::isFinishing);
    }

    /** Taps the "Party order" tab and waits for the occasions, periods, categories and services. */
    private PartyOrderFragment openTab() {
        // Pending main-thread work runs before the tab is switched, so nothing left over from
        // earlier steps runs afterwards.
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_party_order);
        // A one-element array lets the lambda store the fragment it finds, because a lambda cannot
        // assign a local variable.
        PartyOrderFragment[] tab = new PartyOrderFragment[1];
        await(() -> {
            tab[0] = (PartyOrderFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame1);
            // The tab is ready only when both spinners have a selection, the category boxes exist
            // and the services block has been built.
            return tab[0] != null && tab[0].getView() != null && tab[0].spnr_occassion.getSelectedItemPosition() >= 0
                    && tab[0].spnr_occassion_period.getSelectedItemPosition() >= 0 && tab[0].flowLayout.getChildCount() > 0
                    && option(tab[0], "Other Services") != null;
        });
        return tab[0];
    }

    private void chooseOccasion(PartyOrderFragment tab, String name) {
        int position = position(tab.spnr_occassion.getAdapter(), name);
        // The first box is captured so that the await can tell when the boxes have been rebuilt
        // after the new selection.
        View oldBox = tab.flowLayout.getChildAt(0);
        tab.spnr_occassion.setSelection(position);
        // The occasion's products come back and rebuild the category boxes.
        await(() -> tab.flowLayout.getChildCount() > 0 && tab.flowLayout.getChildAt(0) != oldBox);
        // the spinner may report one selection twice, and each report fetches the products again:
        // a late reply would rebuild the boxes under the next clicks
        TestApp.settle();
        assertEquals(name, tab.spnr_occassion.getSelectedItem().toString());
    }

    private void choosePeriod(PartyOrderFragment tab, String name) {
        tab.spnr_occassion_period.setSelection(position(tab.spnr_occassion_period.getAdapter(), name));
        await(() -> name.equals(String.valueOf(tab.spnr_occassion_period.getSelectedItem())));
        // Idling after the selection lets the period's listener run before the next clicks.
        ShadowLooper.idleMainLooper();
    }

    private static int position(android.widget.SpinnerAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are matched by their toString value, and a name that is missing fails with an
            // AssertionError.
            if (name.equals(adapter.getItem(i).toString())) {
                return i;
            }
        }
        throw new AssertionError("no item " + name);
    }

    private ExpandableOptionArrow tickCategory(PartyOrderFragment tab, String category) {
        click(find(tab.flowLayout, CheckBox.class, category));
        // The block title is the selected period, a space and the category, for example "Desserts"
        // under a period named Dinner gives "Dinner Desserts".
        ExpandableOptionArrow block = option(tab, tab.spnr_occassion_period.getSelectedItem() + " " + category);
        assertNotNull(block);
        return block;
    }

    /** The expandable block whose header reads {@code title}, or null. */
    private static ExpandableOptionArrow option(PartyOrderFragment tab, String title) {
        // Only the direct children of content are checked, and returning null lets callers assert
        // that a block is absent.
        for (int i = 0; i < tab.content.getChildCount(); i++) {
            View child = tab.content.getChildAt(i);
            if (child instanceof ExpandableOptionArrow
                    && title.equals(((TextView) child.findViewById(R.id.tv_menu_name)).getText().toString())) {
                return (ExpandableOptionArrow) child;
            }
        }
        return null;
    }

    /** Opens the date picker, sets the day {@code daysAhead} from today and taps OK. */
    private Calendar pickDate(PartyOrderFragment tab, int daysAhead) {
        click(tab.getView().findViewById(R.id.ll_occassion_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add carries the days across month and year ends before the picker is set.
        day.add(Calendar.DATE, daysAhead);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Pressing the positive button delivers the date to the tab just as a user's OK would.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return day;
    }

    private void pickTime(PartyOrderFragment tab, int hour, int minute) {
        click(tab.getView().findViewById(R.id.ll_occassion_time));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The hour is given on the 24-hour clock, as 18 is in buildAPartyOrder.
        dialog.updateTime(hour, minute);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void assertToast(int message) {
        // Only the latest toast is compared, so a leftover toast with the same text would also
        // pass, which is why tests reset the toasts between checks.
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(message), ShadowToast.getTextOfLatestToast());
    }

    private static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // The result is null when the field has no error set.
        return error == null ? null : error.toString();
    }

    /** The JSON body the app last sent to the endpoint; null if none. */
    private JSONObject sent(String endpoint) throws Exception {
        // Each endpoint keeps only its last body, so an earlier request to the same endpoint
        // cannot be read back.
        String body = recorder.bodies.get(endpoint);
        return body == null ? null : new JSONObject(body);
    }

    /**
     * Stands between the app and the backend stand-in: passes each request on as it is and keeps
     * the last body sent to each endpoint.
     */
    private static final class Recorder {

        final HttpServer http;
        /**
         * The handler runs on the HTTP server's own thread while tests read from the test thread,
         * so a concurrent map is used.
         */
        final Map<String, String> bodies = new ConcurrentHashMap<>();

        Recorder(String target) throws Exception {
            // Port 0 lets the system choose a free port, and url() later reads back the port it
            // chose.
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", exchange -> {
                String path = exchange.getRequestURI().toString();
                byte[] body = readAll(exchange.getRequestBody());
                // The regex strips the leading slash and any query string, so
                // "/savepartyorderApi?x=1" is stored under "savepartyorderApi".
                bodies.put(path.replaceAll("^/|\\?.*$", ""), new String(body, StandardCharsets.UTF_8));
                // The leading slash is dropped before the path is appended, so the target is
                // expected to end with a slash.
                HttpURLConnection call = (HttpURLConnection) new URL(target + path.substring(1)).openConnection();
                call.setRequestMethod(exchange.getRequestMethod());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null) {
                    call.setRequestProperty("Content-Type", type);
                }
                // A body is written only when there is one, and setDoOutput must come before
                // getOutputStream.
                if (body.length > 0) {
                    call.setDoOutput(true);
                    call.getOutputStream().write(body);
                }
                int code = call.getResponseCode();
                // Codes of 400 and above carry their body on the error stream, which can be null;
                // readAll turns a null into an empty body.
                byte[] reply = readAll(code < 400 ? call.getInputStream() : call.getErrorStream());
                if (call.getContentType() != null) {
                    exchange.getResponseHeaders().set("Content-Type", call.getContentType());
                }
                // A length of -1 tells HttpExchange that the reply has no body.
                exchange.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            });
            http.start();
        }

        String url() {
            return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        }

        static byte[] readAll(InputStream in) throws java.io.IOException {
            return in == null ? new byte[0] : in.readAllBytes();
        }
    }
}
