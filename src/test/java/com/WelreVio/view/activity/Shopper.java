package com.WelreVio.view.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.utils.NumberStepper;
import com.WelreVio.utils.ProgressDialogUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/**
 * What a customer does before reaching the cart and payment screens: open the app in Harbour Side
 * (a zone of the stand-in's seed), sign in with the OTP sent by SMS, and put dishes into the cart
 * with the product detail's stepper.
 */
final class Shopper {

    static final String ASHA = "9876500001";
    static final String RAVI = "9876500002";

    private Shopper() {
    }

    /** Splash -> Home, the GPS giving a fix in Harbour Side. */
    static HomeActivity home() throws Exception {
        return (HomeActivity) TestApp.launchToHome();
    }

    /** Opens a dish from Home's list and presses the plus of one meal that many times. */
    static RecipeDetailActivity addFromDetail(HomeActivity home, String dish, String meal, int presses) throws Exception {
        RecyclerView list = home.findViewById(R.id.rcv_food);
        waitRow(list, R.id.txt_recipe_name, dish).findViewById(R.id.card_container).performClick();
        RecipeDetailActivity detail = TestApp.next(home);
        NumberStepper[] stepper = new NumberStepper[1];
        TestApp.waitFor(() -> (stepper[0] = stepper(detail.findViewById(R.id.flowLayout), meal)) != null);
        for (int i = 0; i < presses; i++) {
            plus(stepper[0]);
        }
        return detail;
    }

    /** Home's cart icon -> the cart, once it has loaded (or said that it is empty). */
    static MyCartActivity openCart(HomeActivity home) throws Exception {
        click(home, R.id.iv_shopping_cart);
        MyCartActivity cart = TestApp.next(home);
        TestApp.waitFor(() -> cart.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE
                || cart.findViewById(R.id.tv_no_data_found).getVisibility() == View.VISIBLE);
        settle();
        return cart;
    }

    /** The stepper of one meal among the steppers of a FlowLayout, or null. */
    static NumberStepper stepper(ViewGroup flow, String meal) {
        for (int i = 0; flow != null && i < flow.getChildCount(); i++) {
            View child = flow.getChildAt(i);
            if (meal.equals(((TextView) child.findViewById(R.id.tv_time)).getText().toString()))
                return child.findViewById(R.id.numberStepper);
        }
        return null;
    }

    /** The stepper of one dish's meal in the cart's list, or null. */
    static NumberStepper cartStepper(MyCartActivity cart, String dish, String meal) {
        View row = row(cart.findViewById(R.id.rcv_recipe_menu), R.id.txt_recipe_name, dish);
        return row == null ? null : stepper(row.findViewById(R.id.flowLayout), meal);
    }

    /** Waits for a row of a list whose text view shows that text. */
    static View waitRow(RecyclerView list, int textId, String text) {
        View[] found = new View[1];
        TestApp.waitFor(() -> (found[0] = row(list, textId, text)) != null);
        return found[0];
    }

    /** The first row of a list whose text view shows that text, or null. */
    static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(textId);
            if (tv != null && text.equals(tv.getText().toString()))
                return list.getChildAt(i);
        }
        return null;
    }

    static void plus(NumberStepper stepper) {
        assertNotNull(stepper);
        stepper.getChildAt(2).performClick();
        settle();
    }

    static void minus(NumberStepper stepper) {
        assertNotNull(stepper);
        stepper.getChildAt(0).performClick();
        settle();
    }

    static int value(NumberStepper stepper) {
        return Integer.parseInt(((TextView) stepper.getChildAt(1)).getText().toString());
    }

    /** Waits until the request in flight (shown by the progress dialog) has been answered. */
    static void settle() {
        TestApp.waitFor(() -> !ProgressDialogUtils.getInstance(null).isShow());
    }

    /**
     * Starts each test as a fresh install would: closes a progress dialog and drops the database
     * left by an earlier test (both are process-wide singletons that outlive a test's app).
     */
    static void reset() {
        ProgressDialogUtils.getInstance(null).dismiss();
        AppDatabase.destroyInstance();
    }

    /** A click on a view of that screen; ButterKnife's listeners take the next click only after this one's posted task. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs what the last clicks posted: ButterKnife's click listeners ignore every click until the
     * task posted by the previous click has run, and that flag outlives the test.
     */
    static void finish() {
        ShadowLooper.idleMainLooper();
    }
}
