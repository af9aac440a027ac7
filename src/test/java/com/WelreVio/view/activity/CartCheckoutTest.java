/*
 * Robolectric tests that drive the cart screen against a BackendServer started before each test
 * and stopped after it. Dishes are added through the product detail, then quantities, accessories,
 * coupons and the wallet are changed, and the bill lines are read back as exact strings. Shopper
 * and TestApp do the driving: TestApp.next picks up the activity a click started, and
 * TestApp.waitFor and settle let server replies land before anything is asserted. A handoff to the
 * payment screen is checked on the extras of the Intent the cart starts, while a checkout paid
 * wholly by the wallet is followed into the success screen.
 */
package com.WelreVio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.NumberStepper;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.view.activity.mapLocation.MapLocationActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The cart, its coupon and wallet, and checkout paid by the wallet. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    /**
     * Shared by several tests; cart and detail rows are looked up by this name together with a
     * meal time such as Lunch.
     */
    private static final String THALI = "South Indian Thali";

    /**
     * Started anew in setUp and stopped in tearDown, so each test talks to its own server.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // Shopper.reset runs before the server starts, and Shopper.finish runs before it stops in
        // tearDown, so the two bracket each test.
        Shopper.reset();
        server = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        Shopper.finish();
        server.stop();
    }

    /** Asha, signed in, with two lunch thalis (Rs 140 each) put in by the product detail, in her cart. */
    private MyCartActivity cartWithTwoThalis(HomeActivity home) throws Exception {
        // Signs in only when no userId is kept in the preferences, with an empty default meaning
        // signed out, so the helper can follow a test that has already signed in.
        if (FeastoPrefUtils.getParam(home, "userId", "").toString().isEmpty())
            TestApp.signIn(home, server, Shopper.ASHA);
        // Two of the thali at lunch give 2 x 140 = 280, which every bill figure in viewCart builds
        // on.
        RecipeDetailActivity detail = Shopper.addFromDetail(home, THALI, "Lunch", 2);
        Shopper.click(detail, R.id.tv_view_cart);
        MyCartActivity cart = TestApp.next(detail);
        // rl_content is waited on so that the asserts do not read the bill before the cart reply
        // has filled it.
        TestApp.waitFor(() -> cart.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        // Runs whatever is still queued once the cart shows, such as the wallet reply, which may
        // come after the cart's.
        TestApp.settle();
        return cart;
    }

    /** The refused step's message shows, and the 7 pongals, the price to pay and the badge are as before. */
    private static void assertStepUndone(MyCartActivity cart, String message, String toPay) {
        // The toast is checked first; settle then lets the rollback finish before the stepper, the
        // price and the badge are read.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        TestApp.settle();
        // 7 is the pongal count that aStockRefusalRollsTheStepBack puts in, so this helper serves
        // only that test.
        assertEquals(7, Shopper.value(Shopper.cartStepper(cart, "Ven Pongal", "Breakfast")));
        assertEquals(toPay, TestApp.text(cart, R.id.tvtoPay));
        // Seven pongals give a badge of 7, because the badge counts units.
        assertEquals(7, badge());
    }

    private static int badge() {
        // Reads the court_count preference and falls back to 0 when it is unset. It counts units,
        // not lines: two thalis plus one raita and one jamun give 4.
        return (int) FeastoPrefUtils.getParam(RuntimeEnvironment.getApplication(), "court_count", 0);
    }

    @Test
    public void viewCart() throws Exception {
        HomeActivity home = Shopper.home();
        TestApp.signIn(home, server, Shopper.ASHA);
        // Signed in but with nothing added yet, the empty-cart text shows and the bill content
        // stays hidden.
        MyCartActivity empty = Shopper.openCart(home);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_data_found).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rl_content).getVisibility());

        // cartWithTwoThalis finds userId already set and skips a second sign-in.
        MyCartActivity cart = cartWithTwoThalis(home);
        assertEquals(2, Shopper.value(Shopper.cartStepper(cart, THALI, "Lunch")));
        RecyclerView accessories = cart.findViewById(R.id.rcv_accessories_list);
        // Cutlery Set is offered at zero quantity, so the accessories amount below stays Rs. 0.0.
        assertNotNull(Shopper.row(accessories, R.id.txt_accessory_name, "Cutlery Set"));
        assertEquals("Rs. 280.0", TestApp.text(cart, R.id.tvItemTotal));
        assertEquals("Rs. 0.0", TestApp.text(cart, R.id.tvAccessoriesAmount));
        assertEquals("Rs. 20.0", TestApp.text(cart, R.id.tvDeliverAmount));
        // Discounts and totals use two decimals, while item, accessory and delivery amounts use
        // one; each assert matches the string exactly.
        assertEquals("-Rs. 0.00", TestApp.text(cart, R.id.tvPromocodeDiscountAmount));
        // A flat 20 credit is taken off even when no coupon is applied.
        assertEquals("-Rs. 20.00", TestApp.text(cart, R.id.tvOfferDiscount));
        // There are two tax rows: 5% on the food and 18% on the delivery.
        assertEquals(2, ((LinearLayout) cart.findViewById(R.id.ll_tax_details)).getChildCount());
        // Subtotal = items + delivery - credit = 280 + 20 - 20 = 280; the taxes are added after
        // it.
        assertEquals("Rs. 280.00", TestApp.text(cart, R.id.tvSubTotal));
        // 280 + delivery 20 + GST 5% of 280 (14) + GST 18% of the delivery (3.60) - credit points 20
        assertEquals("Rs. 297.60", TestApp.text(cart, R.id.tvtoPay));
        // The balance stays at the full 500 while no wallet option is chosen.
        assertEquals("Rs. 500.00", TestApp.text(cart, R.id.tv_wallet_amount));
        assertEquals("Deliver to Home", TestApp.text(cart, R.id.tv_address_type));
    }

    @Test
    public void reorderAPastOrder() throws Exception {
        HomeActivity home = Shopper.home();
        TestApp.signIn(home, server, Shopper.ASHA);
        // Profile, then its Order History row, then the History tab that lists past orders.
        Shopper.click(home, R.id.iv_profile);
        Activity profile = TestApp.next(home);
        Shopper.waitRow(profile.findViewById(R.id.rcv_profile), R.id.tv_title, "Order History").performClick();
        Activity history = TestApp.next(profile);
        Shopper.click(history, R.id.btn_order_history);
        RecyclerView orders = history.findViewById(R.id.recv_orders);
        // Waits for the first order row to be bound before its Reorder label is clicked.
        TestApp.waitFor(() -> orders.getChildCount() > 0);
        orders.getChildAt(0).findViewById(R.id.txt_reorder).performClick();
        MyCartActivity cart = TestApp.next(history);
        TestApp.waitFor(() -> cart.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        TestApp.settle();
        // the past order's dishes: two lunch thalis and a dinner biryani
        assertEquals(2, Shopper.value(Shopper.cartStepper(cart, THALI, "Lunch")));
        assertEquals(1, Shopper.value(Shopper.cartStepper(cart, "Chicken Dum Biryani", "Dinner")));
        // 2 x 140 + one biryani at 200 = 480.
        assertEquals("Rs. 480.0", TestApp.text(cart, R.id.tvItemTotal));
        // One delivery fee of 20 for each meal time: lunch and dinner give 40.
        assertEquals("Rs. 40.0", TestApp.text(cart, R.id.tvDeliverAmount));
    }

    @Test
    public void changeQuantitiesAndRemove() throws Exception {
        HomeActivity home = Shopper.home();
        TestApp.signIn(home, server, Shopper.ASHA);
        RecipeDetailActivity detail = Shopper.addFromDetail(home, THALI, "Lunch", 2);
        // a lunch raita (25) and a lunch gulab jamun (35) as extras of the thali
        RecyclerView extras = detail.findViewById(R.id.rcv_extras_recipe_menu);
        for (String extra : new String[]{"Curd Raita", "Gulab Jamun (2 Pcs)"}) {
            View row = Shopper.waitRow(extras, R.id.tv_extras_recipe_name, extra);
            Shopper.plus(Shopper.stepper(row.findViewById(R.id.flowLayout), "Lunch"));
        }
        // 2 thalis + 1 raita + 1 jamun = 4 units.
        assertEquals(4, badge());
        Shopper.click(detail, R.id.tv_view_cart);
        MyCartActivity cart = TestApp.next(detail);
        // Waits for the thali's cart line before the rest is settled.
        TestApp.waitFor(() -> Shopper.cartStepper(cart, THALI, "Lunch") != null);
        TestApp.settle();

        // The stepper is fetched once and reused for every later step on the thali.
        NumberStepper thali = Shopper.cartStepper(cart, THALI, "Lunch");
        Shopper.plus(thali);
        assertEquals(5, badge());
        // 3 x 140 + 25 + 35 = 480.
        assertEquals("Rs. 480.0", TestApp.text(cart, R.id.tvItemTotal));
        // the jamun's minus to zero takes its line away, and one off the badge
        Shopper.minus(Shopper.cartStepper(cart, "Gulab Jamun (2 pcs)", "Lunch"));
        assertEquals(4, badge());
        // cartStepper returns null once the line has left the cart.
        assertEquals(null, Shopper.cartStepper(cart, "Gulab Jamun (2 pcs)", "Lunch"));
        Shopper.minus(thali);
        Shopper.minus(thali);
        assertEquals(2, badge());
        // One thali and the raita remain: 140 + 25 = 165.
        assertEquals("Rs. 165.0", TestApp.text(cart, R.id.tvItemTotal));

        // the last lunch thali goes: the lunch raita, which needs it, is offered for removal too
        Shopper.minus(thali);
        // The badge drops to 1 at once; the raita is still counted until the dialog is confirmed.
        assertEquals(1, badge());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(cart.getString(R.string.label_remove_extras_product), ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Confirming removes the raita together with the thali, which empties the cart.
        dialog.findViewById(R.id.btn_im_sure).performClick();
        Shopper.settle();
        TestApp.settle();
        // Both Shopper.settle and TestApp.settle have run before the empty text is checked.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_no_data_found).getVisibility());
        assertEquals(0, badge());
        // A new cart screen shows the cart empty as well, so the removal was not kept only in the
        // old screen's views.
        MyCartActivity again = Shopper.openCart(home);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_no_data_found).getVisibility());
    }

    @Test
    public void chooseAccessories() throws Exception {
        MyCartActivity cart = cartWithTwoThalis(Shopper.home());
        View cutlery = Shopper.row(cart.findViewById(R.id.rcv_accessories_list), R.id.txt_accessory_name, "Cutlery Set");
        NumberStepper stepper = cutlery.findViewById(R.id.numberStepper);
        // Two cutlery sets at 10 each make the 20 shown.
        Shopper.plus(stepper);
        Shopper.plus(stepper);
        assertEquals("Rs. 20.0", TestApp.text(cart, R.id.tvAccessoriesAmount));
        // + 20, + GST 18% of 20 (3.60)
        assertEquals("Rs. 321.20", TestApp.text(cart, R.id.tvtoPay));

        // The payment intent carries the whole 321.20 as total_amount.
        Shopper.click(cart, R.id.tv_proceed_to_pay);
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(321.2, pay.getDoubleExtra("total_amount", 0), 0.001);
        // The json extra lists the accessories by id with their qty; only the chosen one is sent,
        // with qty 2.
        JSONArray sent = new JSONObject(pay.getStringExtra("json")).getJSONArray("accessorieslist");
        assertEquals(1, sent.length());
        assertEquals("1", sent.getJSONObject(0).getString("id"));
        assertEquals(2, sent.getJSONObject(0).getInt("qty"));
    }

    @Test
    public void applyAndRemoveCoupon() throws Exception {
        MyCartActivity cart = cartWithTwoThalis(Shopper.home());
        Shopper.click(cart, R.id.rl_offer);
        // peek rather than get leaves the intent queued for TestApp.next and keeps it so that the
        // result can be delivered against it.
        Intent request = shadowOf(cart).peekNextStartedActivity();
        ApplyCouponActivity coupons = TestApp.next(cart);
        View[] welcome = new View[1];
        // The one-element array lets the lambda hand the found row out of the wait.
        TestApp.waitFor(() -> (welcome[0] = Shopper.row(coupons.findViewById(R.id.rcv_coupon_list), R.id.txtCouponCode, "WELCOME50")) != null);
        welcome[0].findViewById(R.id.txtCouponApply).performClick();
        TestApp.waitFor(coupons::isFinishing);
        // receiveResult passes the coupon screen's result code and intent to the cart, as
        // onActivityResult would receive them.
        shadowOf(cart).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());

        assertEquals("WELCOME50", TestApp.text(cart, R.id.tv_applied_coupon_code));
        assertEquals("-Rs. 50.00", TestApp.text(cart, R.id.tvPromocodeDiscountAmount));
        // 297.60 - 50 = 247.60: the coupon comes off the final amount and leaves the taxes as they
        // were.
        assertEquals("Rs. 247.60", TestApp.text(cart, R.id.tvtoPay));

        // ic_close drops the coupon: the applied strip hides, the prompt comes back and the total
        // returns to 297.60.
        Shopper.click(cart, R.id.ic_close);
        assertEquals(View.GONE, cart.findViewById(R.id.ll_offer_applied).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.tv_label_apply_coupon).getVisibility());
        assertEquals("-Rs. 0.00", TestApp.text(cart, R.id.tvPromocodeDiscountAmount));
        assertEquals("Rs. 297.60", TestApp.text(cart, R.id.tvtoPay));
    }

    @Test
    public void useTheWalletInFullOrInPart() throws Exception {
        HomeActivity home = Shopper.home();
        TestApp.signIn(home, server, Shopper.ASHA);
        Shopper.addFromDetail(home, THALI, "Lunch", 2);
        // The cart is opened from the home toolbar rather than from the detail, so the click on
        // rb_full below comes before the cart has loaded.
        Shopper.click(home, R.id.iv_shopping_cart);
        MyCartActivity cart = TestApp.next(home);
        // chosen before the cart has come in
        cart.findViewById(R.id.rb_full).performClick();
        TestApp.waitFor(() -> cart.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        TestApp.settle();
        // the wallet balance and the cart come back in either order: chosen again once both are in
        Shopper.click(cart, R.id.rb_partial);
        // rb_full is clicked again now that the cart and the balance have both arrived.
        Shopper.click(cart, R.id.rb_full);
        // 297.60 is below the 500 balance, so nothing is left to pay and 500 - 297.60 = 202.40
        // stays in the wallet.
        assertEquals("Rs. 0.00", TestApp.text(cart, R.id.tvtoPay));
        assertEquals("Rs. 202.40", TestApp.text(cart, R.id.tv_wallet_amount));

        Shopper.click(cart, R.id.rb_partial);
        EditText amount = cart.findViewById(R.id.edt_amount);
        // a lone decimal point counts as nothing, like an empty field
        amount.setText(".");
        Shopper.click(cart, R.id.btn_pay);
        // The applied message still shows, but nothing comes off: the total stays 297.60.
        assertEquals(cart.getString(R.string.label_message_wallet_amount_applied), ShadowToast.getTextOfLatestToast());
        assertEquals("Rs. 297.60", TestApp.text(cart, R.id.tvtoPay));
        // 600 is more than the 500 balance, so it is refused and the total is unchanged.
        amount.setText("600");
        Shopper.click(cart, R.id.btn_pay);
        assertEquals(cart.getString(R.string.label_message_insufficient_wallet_amount), ShadowToast.getTextOfLatestToast());
        assertEquals("Rs. 297.60", TestApp.text(cart, R.id.tvtoPay));
        // Applying 100 leaves 297.60 - 100 = 197.60 to pay and 500 - 100 = 400 in the wallet.
        amount.setText("100");
        Shopper.click(cart, R.id.btn_pay);
        assertEquals(cart.getString(R.string.label_message_wallet_amount_applied), ShadowToast.getTextOfLatestToast());
        assertEquals("Rs. 197.60", TestApp.text(cart, R.id.tvtoPay));
        assertEquals("Rs. 400.00", TestApp.text(cart, R.id.tv_wallet_amount));

        // part of the wallet: the rest goes to the payment screen
        Shopper.click(cart, R.id.tv_proceed_to_pay);
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(197.6, pay.getDoubleExtra("total_amount", 0), 0.001);
        assertEquals(100, pay.getDoubleExtra("partial_amount", 0), 0.001);
        // partial is 1 when part of the wallet is used; checkoutPaidByTheWallet shows 0 when the
        // wallet is not used.
        assertEquals(1, pay.getIntExtra("partial", 0));
    }

    @Test
    public void checkoutPaidByTheWallet() throws Exception {
        HomeActivity home = Shopper.home();
        MyCartActivity cart = cartWithTwoThalis(home);
        // without the wallet: the payment screen, for the whole amount
        Shopper.click(cart, R.id.tv_proceed_to_pay);
        // getNextStartedActivity takes this intent off the queue of started activities, ahead of
        // the success screen that is started later.
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(297.6, pay.getDoubleExtra("total_amount", 0), 0.001);
        assertEquals(0, pay.getIntExtra("partial", 0));

        // When the wallet covers the whole amount, proceeding goes straight to the success screen
        // and the cart finishes itself.
        Shopper.click(cart, R.id.rb_full);
        Shopper.click(cart, R.id.tv_proceed_to_pay);
        PaymentSuccessActivity done = TestApp.next(cart);
        assertTrue(TestApp.text(done, R.id.tv_order_id).startsWith("SM"));
        assertTrue(cart.isFinishing());
        // The badge is reset to 0 once the order is placed.
        assertEquals(0, badge());

        // A new cart screen opens empty.
        assertEquals(View.VISIBLE, Shopper.openCart(home).findViewById(R.id.tv_no_data_found).getVisibility());
        Shopper.click(home, R.id.iv_profile);
        Activity profile = TestApp.next(home);
        // The profile shows 500 - 297.60 = 202.4 left; contains() allows any prefix or trailing
        // zero around the figure.
        TestApp.waitFor(() -> TestApp.text(profile, R.id.tv_total_pickle_amount).contains("202.4"));
    }

    @Test
    public void checkoutAsksForTheMissingNumberOrAddress() throws Exception {
        // Ravi has no saved address: the GPS place is his delivery place
        HomeActivity home = Shopper.home();
        TestApp.signIn(home, server, Shopper.RAVI);
        // A single thali is added.
        RecipeDetailActivity detail = Shopper.addFromDetail(home, THALI, "Lunch", 1);
        Shopper.click(detail, R.id.tv_view_cart);
        MyCartActivity cart = TestApp.next(detail);
        TestApp.waitFor(() -> cart.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        Shopper.click(cart, R.id.tv_proceed_to_pay);
        // With no saved address, proceeding opens MapLocationActivity instead of paying; only the
        // type and request_from extras it is given are checked.
        Intent map = shadowOf(cart).getNextStartedActivity();
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(3, map.getIntExtra("type", 0));
        assertEquals(5, map.getIntExtra("request_from", 0));

        // no number kept (as after a Google sign-in): the number sheet
        FeastoPrefUtils.setParam(cart, "mobile_no", "");
        Shopper.click(cart, R.id.tv_proceed_to_pay);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.edt_mobile_number));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Nothing is started while the number sheet is up, so the number check comes before the
        // address check.
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void aStockRefusalRollsTheStepBack() throws Exception {
        HomeActivity home = Shopper.home();
        // Signed in as RAVI, so the purchases posted straight to the server below belong to
        // another account.
        TestApp.signIn(home, server, Shopper.RAVI);
        RecipeDetailActivity detail = Shopper.addFromDetail(home, "Ven Pongal", "Breakfast", 7);
        Shopper.click(detail, R.id.tv_view_cart);
        MyCartActivity cart = TestApp.next(detail);
        TestApp.waitFor(() -> cart.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        TestApp.settle();
        // The price before any refused step; assertStepUndone compares against it.
        String toPay = TestApp.text(cart, R.id.tvtoPay);

        // meanwhile Asha, on her phone, buys 8 of the 15 breakfast pongals with her wallet
        JSONObject line = new JSONObject().put("user_id", "1001").put("businees_time", "31").put("product_id", "3")
                .put("vendor_id", "1").put("quantity", "8").put("isextras", "0").put("itemadd", "1").put("fk_zones_id", "1");
        // addcartApi and then orderpaymentApi play the other account's cart and checkout, and each
        // reply's status must be true.
        assertTrue(TestApp.post(server, "addcartApi", line).getBoolean("status"));
        JSONObject order = new JSONObject().put("user_id", "1001").put("deliveryaddressid", "5001").put("ordertype", "checkout")
                .put("paymentmode", 1).put("partial", 0).put("code", "").put("accessorieslist", new JSONArray());
        assertTrue(TestApp.post(server, "orderpaymentApi", order).getBoolean("status"));

        // 15 - 8 = 7 left, which equals the 7 already held, so stepping to 8 is refused.
        Shopper.plus(Shopper.cartStepper(cart, "Ven Pongal", "Breakfast"));
        assertStepUndone(cart, "Only 7 of Ven Pongal left for Breakfast.", toPay);

        // she pays for 2 more by card, so even 6 is more than the 5 left: the step down is refused and undone
        assertTrue(TestApp.post(server, "addcartApi", line.put("quantity", "2")).getBoolean("status"));
        // The second order's insert_id is read from msg so that updatepaymentApi marks that same
        // order as paid.
        int second = TestApp.post(server, "orderpaymentApi", order.put("paymentmode", 2)).getJSONObject("msg").getInt("insert_id");
        assertTrue(TestApp.post(server, "updatepaymentApi", new JSONObject().put("user_id", "1001").put("orderid", second)
                .put("paymentstatus", "3").put("payment", "payu")).getBoolean("status"));
        // 15 - 8 - 2 = 5 left, so even stepping down to 6 is more than the stock; the count rolls
        // back to 7.
        Shopper.minus(Shopper.cartStepper(cart, "Ven Pongal", "Breakfast"));
        assertStepUndone(cart, "Only 5 of Ven Pongal left for Breakfast.", toPay);
    }

    @Test
    public void couponRules() throws Exception {
        HomeActivity home = Shopper.home();
        TestApp.signIn(home, server, Shopper.ASHA);
        RecipeDetailActivity detail = Shopper.addFromDetail(home, THALI, "Lunch", 1);
        Shopper.click(detail, R.id.tv_view_cart);
        MyCartActivity cart = TestApp.next(detail);
        TestApp.waitFor(() -> cart.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        Shopper.click(cart, R.id.rl_offer);
        ApplyCouponActivity coupons = TestApp.next(cart);
        // a normal order's coupon: a minimum total (140 < 200); no such code
        assertEquals("Add items worth Rs 60.00 more to use this coupon.", apply(coupons, "WELCOME50"));
        // An unknown code gets its own message, and neither refusal closes the screen.
        assertEquals("This coupon code is not valid.", apply(coupons, "NOPE"));
        assertFalse(coupons.isFinishing());

        // a party order's percent coupon (10%, at least 1000)
        ApplyCouponActivity party = couponScreen(3, 900);
        assertEquals("Add items worth Rs 100.00 more to use this coupon.", apply(party, "PARTY10"));
        // At 2000, 10% gives 200, which is returned in the discount extra.
        party = couponScreen(3, 2000);
        apply(party, "PARTY10");
        assertEquals(200.0, shadowOf(party).getResultIntent().getDoubleExtra("discount", 0), 0.001);

        // a subscription's cash-back coupon: the message, and no discount
        ApplyCouponActivity subscription = couponScreen(2, 600);
        String message = apply(subscription, "SUBCASH15");
        assertTrue(message, message.startsWith("Rs 90.00 cashback"));
        // The cashback dialog waits for its positive button; only after that does the screen
        // finish with RESULT_OK.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(subscription::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(subscription).getResultCode());
        // The default of -1 separates a missing extra from a zero discount: the extra is present
        // and is 0.
        assertEquals(0.0, shadowOf(subscription).getResultIntent().getDoubleExtra("discount", -1), 0.001);

        // the request fails: the screen is not left blocked by its progress dialog
        server.stop();
        ((EditText) coupons.findViewById(R.id.edt_coupon_code)).setText("WELCOME50");
        coupons.findViewById(R.id.txt_apply).performClick();
        // The progress dialog is up right after the click, before the failed request has returned.
        assertTrue(ProgressDialogUtils.getInstance(null).isShow());
        // It must hide once the request fails, leaving the screen open for another try.
        TestApp.waitFor(() -> !ProgressDialogUtils.getInstance(null).isShow());
        assertFalse(coupons.isFinishing());
    }

    private ApplyCouponActivity couponScreen(int from, double total) throws Exception {
        // Starts ApplyCouponActivity directly with the from kind and total_amount it reads, so
        // coupon rules can be tried at any total without building a cart.
        return TestApp.start(new Intent(RuntimeEnvironment.getApplication(), ApplyCouponActivity.class)
                .putExtra("from", from).putExtra("total_amount", total));
    }

    /** Types a code and applies it; returns the message of the dialog that answers, or null if the screen closed. */
    private static String apply(ApplyCouponActivity screen, String code) {
        // Remembers the dialog shown before the click; the wait below needs a different one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) screen.findViewById(R.id.edt_coupon_code)).setText(code);
        Shopper.click(screen, R.id.txt_apply);
        // && binds tighter than ||, so the wait ends when the screen finishes or when a new alert
        // dialog appears that is not a ProgressDialog, which is itself an AlertDialog.
        TestApp.waitFor(() -> screen.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        if (screen.isFinishing())
            return null;
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // The cashback dialog is left open so the caller can press its positive button; every
        // other answer is dismissed so the next apply starts clean.
        if (!code.equals("SUBCASH15"))
            dialog.dismiss();
        return message;
    }

    @Test
    public void billSums() throws Exception {
        HomeActivity home = Shopper.home();
        TestApp.signIn(home, server, Shopper.ASHA);
        RecipeDetailActivity detail = Shopper.addFromDetail(home, THALI, "Lunch", 2);
        // One more thali at dinner: 2 x 140 + 140 = 420, spread over two meals.
        Shopper.plus(Shopper.stepper(detail.findViewById(R.id.flowLayout), "Dinner"));
        Shopper.click(detail, R.id.tv_view_cart);
        MyCartActivity cart = TestApp.next(detail);
        TestApp.waitFor(() -> cart.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        TestApp.settle();
        // two meals: two delivery fees
        assertEquals("Rs. 420.0", TestApp.text(cart, R.id.tvItemTotal));
        assertEquals("Rs. 40.0", TestApp.text(cart, R.id.tvDeliverAmount));
        // delivery's GST 18% has a row of its own while nothing else is taxed at 18%
        assertEquals("Rs. 21.00", taxRow(cart, "GST 5%"));
        // 18% of 40 = 7.20.
        assertEquals("Rs. 7.20", taxRow(cart, "GST (18.0%)"));
        // 420 + 40 - 20 = 440, then 440 + 21 + 7.20 = 468.20.
        assertEquals("Rs. 440.00", TestApp.text(cart, R.id.tvSubTotal));
        assertEquals("Rs. 468.20", TestApp.text(cart, R.id.tvtoPay));

        // water (GST 5%) joins the food's row; cutlery (GST 18%) takes the delivery's tax into its row
        RecyclerView accessories = cart.findViewById(R.id.rcv_accessories_list);
        // Water at 20 and cutlery at 10 make the accessories 30.
        Shopper.plus(Shopper.row(accessories, R.id.txt_accessory_name, "Drinking Water 1L").findViewById(R.id.numberStepper));
        Shopper.plus(Shopper.row(accessories, R.id.txt_accessory_name, "Cutlery Set").findViewById(R.id.numberStepper));
        assertEquals("Rs. 30.0", TestApp.text(cart, R.id.tvAccessoriesAmount));
        // There are still two rows, because the new amounts join the existing rates instead of
        // adding rows.
        assertEquals(2, ((LinearLayout) cart.findViewById(R.id.ll_tax_details)).getChildCount());
        // 21 + 5% of 20 = 22.
        assertEquals("Rs. 22.00", taxRow(cart, "GST 5%"));
        // 7.20 + 18% of 10 (1.80) = 9.00, and the row's name is now plain GST 18%.
        assertEquals("Rs. 9.00", taxRow(cart, "GST 18%"));
        // 440 + 30 = 470, then 470 + 22 + 9 = 501.
        assertEquals("Rs. 470.00", TestApp.text(cart, R.id.tvSubTotal));
        assertEquals("Rs. 501.00", TestApp.text(cart, R.id.tvtoPay));

        // the wallet (500) cannot pay it all: the rest (1.00) goes to the payment screen
        Shopper.click(cart, R.id.rb_full);
        // 501 - 500 = 1.00 is left to pay, and partial_amount carries the 500 taken from the
        // wallet.
        assertEquals("Rs. 1.00", TestApp.text(cart, R.id.tvtoPay));
        Shopper.click(cart, R.id.tv_proceed_to_pay);
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(1.0, pay.getDoubleExtra("total_amount", 0), 0.001);
        assertEquals(500.0, pay.getDoubleExtra("partial_amount", 0), 0.001);
    }

    /** The amount of the tax row whose name starts with that text, or null. */
    private static String taxRow(MyCartActivity cart, String name) {
        // Matches on name followed by a line break, so "GST 18%" does not match the "GST (18.0%)"
        // row; the result is null when no row matches.
        LinearLayout rows = cart.findViewById(R.id.ll_tax_details);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_tax_name)).getText().toString().startsWith(name + "\n"))
                return ((TextView) row.findViewById(R.id.tvTax)).getText().toString();
        }
        return null;
    }
}
