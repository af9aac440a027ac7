/*
 * Robolectric tests that take an order or a wallet top-up from the cart or the profile, through
 * the payment screen, to the success or failure screen, against a backend started for each test.
 * Each test reaches a PaymentActivity through orderToPay or topUp and picks a payment option. It
 * then either lets the gateway screen run to its end through runForResult, or hands the payment
 * screen a prepared UPI result. The static paidForTests flags on PayUBaseActivity and
 * PaytmPGService decide whether the gateway screens report success. Outcomes are checked on
 * screen, in the "court_count" preference that badge reads, and in the backend's cart, wallet and
 * order history.
 */
package com.WelreVio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.view.activity.pickels.AddPayeeActivity;
import com.WelreVio.view.activity.pickels.ManagePayeeActivity;
import com.paytm.pgsdk.PaytmPGService;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuHashes;
import com.payu.payuui.Activity.PayUBaseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Paying an order online, topping up the wallet, the result screens and the payee screens. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Dish name used both to add the thali from its detail and to find its Lunch stepper in the
     * cart afterwards.
     */
    private static final String THALI = "South Indian Thali";

    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own backend instance.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        Shopper.reset();
        server = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        // The gateway flags are static and outlive a test, so they go back to false here;
        // otherwise a test that set one to true would make the next test's payments succeed.
        PayUBaseActivity.paidForTests = false;
        PaytmPGService.paidForTests = false;
        Shopper.finish();
        server.stop();
    }

    /** Asha signs in, puts two lunch thalis in her cart and proceeds to pay without her wallet (Rs 297.60). */
    private PaymentActivity orderToPay(HomeActivity home) throws Exception {
        TestApp.signIn(home, server, Shopper.ASHA);
        RecipeDetailActivity detail = Shopper.addFromDetail(home, THALI, "Lunch", 2);
        Shopper.click(detail, R.id.tv_view_cart);
        MyCartActivity cart = TestApp.next(detail);
        // The cart content turns visible only once it has loaded; pressing proceed earlier could
        // start payment before the cart total is there.
        TestApp.waitFor(() -> cart.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        TestApp.settle();
        Shopper.click(cart, R.id.tv_proceed_to_pay);
        PaymentActivity pay = TestApp.next(cart);
        // The toolbar drops the trailing zero of the amount: Rs 297.60 shows as "297.6", and a Rs
        // 100 top-up shows as "100.0".
        assertEquals("2 items, To pay : Rs. 297.6", TestApp.text(pay, R.id.toolbar_item_count));
        return pay;
    }

    /** Profile -> the wallet -> Rs 100 -> the payment screen of the top-up. */
    private PaymentActivity topUp(HomeActivity home) throws Exception {
        Activity profile = profile(home);
        Shopper.click(profile, R.id.tv_total_pickle_amount);
        // The wallet dialog's preset Rs 100 button starts the payment screen by itself, with no
        // add-money press.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount_100).performClick();
        PaymentActivity pay = TestApp.next(profile);
        assertEquals("To pay : Rs. 100.0", TestApp.text(pay, R.id.toolbar_item_count));
        return pay;
    }

    /** Home -> profile icon -> Profile, once it shows the wallet. */
    private static Activity profile(HomeActivity home) throws Exception {
        Shopper.click(home, R.id.iv_profile);
        Activity profile = TestApp.next(home);
        // The wallet line loads after the screen opens; its text ends with the balance, which the
        // top-up tests read through this helper.
        TestApp.waitFor(() -> TestApp.text(profile, R.id.tv_total_pickle_amount).contains("wallet"));
        return profile;
    }

    /** Runs the screen that the caller started for a result (PayU's), and hands its result back. */
    private static Intent runForResult(Activity caller) throws Exception {
        Intent request = TestApp.waitForStarted(caller);
        Activity callee = TestApp.start(request);
        // Robolectric does not run the started screen or route its result, so the callee is
        // started by hand and the test waits until it has finished and set its result.
        TestApp.waitFor(callee::isFinishing);
        // Delivering the callee's result code and data to the caller drives the caller's result
        // handling, which then opens the success or failure screen. The request is returned so
        // tests can read the extras it carried.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        return request;
    }

    private static int badge() {
        // The cart badge count, kept in the "court_count" preference; 0 when the key is absent.
        return (int) FeastoPrefUtils.getParam(RuntimeEnvironment.getApplication(), "court_count", 0);
    }

    @Test
    public void payUUnpaid() throws Exception {
        HomeActivity home = Shopper.home();
        PaymentActivity pay = orderToPay(home);
        Shopper.click(pay, R.id.rl_payu);
        // Card payment goes through the PayU screen, so it is run for its result.
        Intent payu = runForResult(pay);
        assertEquals(PayUBaseActivity.class.getName(), payu.getComponent().getClassName());
        assertEquals("Credit/Debit Cards", payu.getStringExtra("Payment Type"));
        PaymentParams params = payu.getParcelableExtra("payment_params");
        assertTrue(params.getTxnId().startsWith("TXN"));
        assertEquals("297.6", params.getAmount());
        // The hash in PaymentParams must equal the payment hash carried separately in the
        // PayuHashes extra.
        assertEquals(params.getHash(), ((PayuHashes) payu.getParcelableExtra("payu_hashes")).getPaymentHash());
        assertEquals(128, params.getHash().length());

        // paidForTests is false here, so the gateway screen's result leads to the failure screen.
        assertEquals(PaymentFailure.class, TestApp.next(pay).getClass());
        // the failed order leaves the cart as it was
        MyCartActivity cart = Shopper.openCart(home);
        assertEquals(2, Shopper.value(Shopper.cartStepper(cart, THALI, "Lunch")));
    }

    @Test
    public void payUPaid() throws Exception {
        HomeActivity home = Shopper.home();
        PaymentActivity pay = orderToPay(home);
        // Set before the click, so the gateway screen started next reports a paid result.
        PayUBaseActivity.paidForTests = true;
        // The UPI icon also goes through PayUBaseActivity, which is why runForResult is used, as
        // for cards.
        Shopper.click(pay, R.id.iv_upi);
        runForResult(pay);
        Activity done = TestApp.next(pay);
        assertEquals(PaymentSuccessActivity.class, done.getClass());
        assertTrue(TestApp.text(done, R.id.tv_order_id).startsWith("SM"));
        // After a paid order the cart shows its no-data view, i.e. it has been emptied.
        assertEquals(View.VISIBLE, Shopper.openCart(home).findViewById(R.id.tv_no_data_found).getVisibility());
    }

    @Test
    public void paytmUnpaid() throws Exception {
        HomeActivity home = Shopper.home();
        PaymentActivity pay = orderToPay(home);
        // Paytm needs no runForResult: with paidForTests false, the failure screen follows the
        // click directly.
        Shopper.click(pay, R.id.iv_paytm);
        Activity failure = TestApp.next(pay);
        assertEquals(PaymentFailure.class, failure.getClass());
        // The badge reads 0 after the failure, while the server cart below still holds both
        // thalis.
        assertEquals(0, badge());

        // "click here" goes back to Home
        TextView goBack = failure.findViewById(R.id.tv_go_back);
        // The go-back text must hold exactly one clickable span. Calling its onClick does what a
        // tap on that link would do.
        ClickableSpan[] links = ((Spanned) goBack.getText()).getSpans(0, goBack.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(goBack);
        Intent back = shadowOf(failure).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP brings back the Home already in the stack and clears the screens
        // above it, and the failure screen finishes itself too.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(failure.isFinishing());
        assertEquals(2, Shopper.value(Shopper.cartStepper(Shopper.openCart(home), THALI, "Lunch")));
    }

    /** Chooses Google Pay and returns the UPI request that it starts. */
    private static Intent googlePay(PaymentActivity pay) {
        Shopper.click(pay, R.id.rl_google_pay);
        // The UPI request is only recorded as started, never run, so the test answers it itself.
        return TestApp.waitForStarted(pay);
    }

    /** The signed-in user's newest order, as the backend holds it. */
    private JSONObject newestOrder() throws Exception {
        // The user id comes from the preferences that sign-in filled. The first entry of
        // "orderlist" is taken as the newest, and an empty list would throw a JSONException.
        JSONObject body = new JSONObject().put("user_id", FeastoPrefUtils.getParam(RuntimeEnvironment.getApplication(), "userId", ""));
        return TestApp.post(server, "orderhistoryApi", body).getJSONArray("orderlist").getJSONObject(0);
    }

    @Test
    public void googlePay() throws Exception {
        HomeActivity home = Shopper.home();
        PaymentActivity pay = orderToPay(home);
        Intent upi = googlePay(pay);
        assertEquals(Intent.ACTION_VIEW, upi.getAction());
        // The intent targets one UPI app by its package, and the payment details travel in the
        // upi: URI's query.
        assertEquals("com.google.android.apps.nbu.paisa.user", upi.getPackage());
        Uri data = upi.getData();
        assertEquals("upi", data.getScheme());
        // The message argument shows the actual transaction reference if it does not start with
        // TXN.
        assertTrue(data.getQueryParameter("tr"), data.getQueryParameter("tr").startsWith("TXN"));
        assertEquals("297.6", data.getQueryParameter("am"));

        // the UPI app answers that the payment failed
        shadowOf(pay).receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("Status", "FAILURE"));
        assertEquals(PaymentFailure.class, TestApp.next(pay).getClass());
        // The backend stores payment status "6" for this failed order, and "3" for the paid one
        // further down.
        assertEquals("6", newestOrder().getString("fk_paymentstatus_id"));

        // the same cart ordered again, and paid
        MyCartActivity cart = Shopper.openCart(home);
        Shopper.click(cart, R.id.tv_proceed_to_pay);
        PaymentActivity again = TestApp.next(cart);
        upi = googlePay(again);
        shadowOf(again).receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("Status", "SUCCESS"));
        Activity done = TestApp.next(again);
        assertEquals(PaymentSuccessActivity.class, done.getClass());
        JSONObject order = newestOrder();
        // For an order, the success screen shows the backend's invoice number as the order id.
        assertEquals(order.getString("invoicenumber"), TestApp.text(done, R.id.tv_order_id));
        assertEquals("3", order.getString("fk_paymentstatus_id"));
    }

    @Test
    public void walletTopUpUnpaid() throws Exception {
        HomeActivity home = Shopper.home();
        TestApp.signIn(home, server, Shopper.ASHA);
        Activity profile = profile(home);
        Shopper.click(profile, R.id.tv_total_pickle_amount);
        Dialog wallet = ShadowDialog.getLatestDialog();
        // another amount, up to the maximum
        wallet.findViewById(R.id.tv_others).performClick();
        EditText amount = wallet.findViewById(R.id.edt_amount);
        amount.setText("20000");
        wallet.findViewById(R.id.btn_add_money).performClick();
        // 20000 is over the limit, so only a toast appears and no payment screen starts; 250
        // passes.
        assertEquals("Amount should be less than Rs. 10000", ShadowToast.getTextOfLatestToast());
        amount.setText("250");
        wallet.findViewById(R.id.btn_add_money).performClick();
        PaymentActivity pay = TestApp.next(profile);
        // A typed "250" shows as 250.0, like the preset 100 shown as 100.0.
        assertEquals("To pay : Rs. 250.0", TestApp.text(pay, R.id.toolbar_item_count));

        // Net banking also runs through the PayU screen and carries the typed amount as "250.0".
        Shopper.click(pay, R.id.rl_netbanking);
        Intent payu = runForResult(pay);
        assertEquals("250.0", ((PaymentParams) payu.getParcelableExtra("payment_params")).getAmount());
        assertEquals(PaymentFailure.class, TestApp.next(pay).getClass());
        // The failed top-up leaves the balance at 500. A paid Rs 100 top-up gives 600 in
        // walletTopUpPaid, so the shopper starts with 500.
        assertTrue(TestApp.text(profile(home), R.id.tv_total_pickle_amount).endsWith(" 500"));
    }

    @Test
    public void walletTopUpPaid() throws Exception {
        HomeActivity home = Shopper.home();
        TestApp.signIn(home, server, Shopper.ASHA);
        PaymentActivity pay = topUp(home);
        PayUBaseActivity.paidForTests = true;
        Shopper.click(pay, R.id.rl_payu);
        Intent payu = runForResult(pay);
        String txnid = ((PaymentParams) payu.getParcelableExtra("payment_params")).getTxnId();
        Activity done = TestApp.next(pay);
        assertEquals(PaymentSuccessActivity.class, done.getClass());
        // For a top-up, the success screen shows the gateway transaction id rather than an order
        // number.
        assertEquals(txnid, TestApp.text(done, R.id.tv_order_id));
        // The hint prints the amount with two decimals: Rs 100.00.
        assertTrue(TestApp.text(done, R.id.tv_payment_hint).startsWith("Rs 100.00 is added to your wallet"));
        assertTrue(TestApp.text(profile(home), R.id.tv_total_pickle_amount).endsWith(" 600"));
    }

    @Test
    public void successScreen() throws Exception {
        HomeActivity home = Shopper.home();
        PaymentActivity pay = orderToPay(home);
        // Two lunch thalis put 2 on the badge before paying, and a paid order brings it to 0.
        assertEquals(2, badge());
        PaytmPGService.paidForTests = true;
        Shopper.click(pay, R.id.iv_paytm);
        PaymentSuccessActivity done = TestApp.next(pay);
        assertTrue(TestApp.text(done, R.id.tv_order_id).startsWith("SM"));
        assertEquals(0, badge());
        // Back from the success screen goes to Home with CLEAR_TOP, like the failure screen's
        // link.
        done.onBackPressed();
        Intent back = shadowOf(done).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void payees() throws Exception {
        HomeActivity home = Shopper.home();
        TestApp.signIn(home, server, Shopper.ASHA);
        Activity profile = profile(home);
        Shopper.click(profile, R.id.tv_total_pickle_amount);
        Dialog wallet = ShadowDialog.getLatestDialog();

        // Both payee buttons sit on the same wallet dialog, which still answers after the first
        // one has started its screen.
        wallet.findViewById(R.id.btn_add_payee).performClick();
        AddPayeeActivity add = TestApp.next(profile);
        assertEquals(add.getString(R.string.dialog_fragment_title_add_payee), ((AppCompatActivity) add).getSupportActionBar().getTitle());

        wallet.findViewById(R.id.btn_manage_payee).performClick();
        ManagePayeeActivity manage = TestApp.next(profile);
        assertEquals(manage.getString(R.string.dialog_fragment_title_manage_payee), ((AppCompatActivity) manage).getSupportActionBar().getTitle());
        RecyclerView payees = manage.findViewById(R.id.rcv_listview);
        // The manage list fills after loading; the shopper has two payees on the backend.
        TestApp.waitFor(() -> payees.getChildCount() == 2);
    }
}
