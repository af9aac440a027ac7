/*
 * Robolectric tests of the recipe detail screen opened from Home's list: its prices, vendor,
 * per-meal steppers, extras, photos and related dishes, and how stepper presses change the cart.
 * Helpers open a detail through an intent passed through a Parcel, press the steppers and wait
 * until the app's progress dialog is gone. They read the server's own cart count over HTTP with
 * OkHttp, so the screen can be checked against the backend. A backend is started before each test
 * and stopped after it; the Home screen and the list lookups come from BrowseTest.
 */
package com.WelreVio.view.activity;

import static com.WelreVio.view.activity.BrowseTest.HARBOUR;
import static com.WelreVio.view.activity.BrowseTest.home;
import static com.WelreVio.view.activity.BrowseTest.names;
import static com.WelreVio.view.activity.BrowseTest.row;
import static com.WelreVio.view.activity.BrowseTest.settled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.imageslide.ImageGalleryActivity;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.ProgressDialogUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The product detail and its cart steppers, reached from Home's list. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    /**
     * Phone number that the sign-in helper enters for the test shopper.
     */
    private static final String ASHA = "9876500001";

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void detail_showsPricesVendorStepperExtrasPhotosAndRelated() throws Exception {
        HomeActivity home = home(HARBOUR);
        RecyclerView list = home.findViewById(R.id.rcv_food);
        View card = row(list, "South Indian Thali");
        // 170 struck through, sold at 140: 17 % off, on the card as on the detail.
        assertEquals("17%\nOFF", ((TextView) card.findViewById(R.id.txt_discount_percent)).getText().toString());

        RecipeDetailActivity detail = openDetail(home, "South Indian Thali");
        assertEquals("South Indian Thali", TestApp.text(detail, R.id.txt_recipe_name));
        TextView struck = detail.findViewById(R.id.txt_recipe_price);
        assertTrue(struck.getText().toString().endsWith("170.0"));
        // The old price is struck through by a paint flag, not by text markup.
        assertTrue((struck.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(TestApp.text(detail, R.id.tv_Discount_Price).endsWith("140"));
        assertEquals("17%\nOFF", TestApp.text(detail, R.id.txt_discount_percent));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_food_rating).getVisibility());
        // The rating shows as one digit, a dot and one digit.
        assertTrue(TestApp.text(detail, R.id.tv_food_rating).matches("\\d\\.\\d"));
        assertEquals(R.drawable.veg_icon, shadowOf(((ImageView) detail.findViewById(R.id.img_food_type)).getDrawable()).getCreatedFromResId());
        assertEquals("Meera's Kitchen", TestApp.text(detail, R.id.txt_cater_name));
        assertEquals("South Indian", TestApp.text(detail, R.id.txt_cater_cooking_style));

        // One stepper per meal of the dish; the extras have one per meal they share with it.
        assertEquals(2, detail.flowLayout.getChildCount());
        assertEquals("Lunch", ((TextView) detail.flowLayout.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("Dinner", ((TextView) detail.flowLayout.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        RecyclerView extras = detail.findViewById(R.id.rcv_extras_recipe_menu);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_extras).getVisibility());
        assertEquals(List.of("Curd Raita", "Gulab Jamun (2 Pcs)"), names(extras, R.id.tv_extras_recipe_name));

        // Today's menu of the kitchen, at most four.
        RecyclerView todays = detail.findViewById(R.id.recv_caters_todays_menu);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_caters_today_menu_container).getVisibility());
        // Only four entries of the kitchen's menu are kept, even though the kitchen may have more.
        assertEquals(4, todays.getAdapter().getItemCount());

        // Kitchen photos show, and one opens the gallery at that photo.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_kitcher_photos_container).getVisibility());
        RecyclerView photos = detail.findViewById(R.id.recv_kitchen_photos);
        assertEquals(3, photos.getAdapter().getItemCount());
        // Tapping the second photo (index 1) must open the gallery on page 1 of the same 3 photos.
        photos.getChildAt(1).findViewById(R.id.img_kitchen_photos).performClick();
        ImageGalleryActivity gallery = nextParcelled(detail);
        ViewPager pages = gallery.findViewById(R.id.view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        // A related dish of another kitchen opens its own detail in place of this one.
        RecyclerView related = detail.findViewById(R.id.recv_related_menu);
        assertEquals(List.of("Paneer Butter Masala Meal"), names(related, R.id.txt_food_name));
        related.getChildAt(0).findViewById(R.id.ll_category_container).performClick();
        // The current detail finishes itself, so the related dish's detail replaces it rather than
        // stacking on it.
        assertTrue(detail.isFinishing());
        RecipeDetailActivity other = nextParcelled(detail);
        // The new detail loads its data after starting, so the test waits for menuDetailsInfo
        // before reading it.
        TestApp.waitFor(() -> settled() && other.menuDetailsInfo != null);
        assertEquals("Paneer Butter Masala Meal", TestApp.text(other, R.id.txt_recipe_name));
        assertEquals("Tandoor House", TestApp.text(other, R.id.txt_cater_name));
    }

    @Test
    public void steppers_addAndRemoveTheDishAndItsExtras_andTheBadgeFollows() throws Exception {
        HomeActivity home = home(HARBOUR);
        // Signed out, the stepper asks the person to sign in first.
        RecipeDetailActivity detail = openDetail(home, "South Indian Thali");
        // Signed out, + opens the sign-in sheet with its mobile number field and leaves the count
        // at 0.
        plus(stepper(detail.flowLayout, 0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(sheet.findViewById(R.id.edt_mobile_number) != null);
        assertEquals("0", value(stepper(detail.flowLayout, 0)));
        // The sheet is cancelled and the detail left, so the signed-in detail below starts fresh.
        sheet.cancel();
        detail.findViewById(R.id.action_up_btn).performClick();
        assertTrue(detail.isFinishing());

        String userId = signIn(home, ASHA);
        detail = openDetail(home, "South Indian Thali");
        ViewGroup lunch = stepper(detail.flowLayout, 0);
        plus(lunch);
        plus(lunch);
        // An extra for lunch, once the dish is in for lunch.
        RecyclerView extras = detail.findViewById(R.id.rcv_extras_recipe_menu);
        // The first extras row is Curd Raita, in the order shown above, and its first stepper is
        // its Lunch one.
        ViewGroup raitaLunch = stepper(extras.getChildAt(0).findViewById(R.id.flowLayout), 0);
        plus(raitaLunch);
        assertEquals("1", value(raitaLunch));
        assertEquals(CommonUtils.getOurInstance().appendPriceCode("305.0"), TestApp.text(detail, R.id.txt_total));
        // 2 thalis plus 1 raita give a badge of 3 right after the presses; the server count is
        // then awaited separately.
        assertEquals(3, FeastoPrefUtils.getParam(detail, "court_count", 0));
        TestApp.waitFor(() -> settled() && cartCount(userId) == 3);

        minus(lunch);
        // One minus leaves one thali and the raita: 2 in the server cart.
        TestApp.waitFor(() -> settled() && cartCount(userId) == 2);
        // The last lunch goes: the lunch extras are offered for removal too.
        minus(lunch);
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals(detail.getString(R.string.label_remove_extras_product),
                ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        ask.findViewById(R.id.btn_im_sure).performClick();
        // Confirming takes the raita out as well, so its stepper drops to 0 and the server cart to
        // 0.
        TestApp.waitFor(() -> settled() && "0".equals(value(stepper(extras.getChildAt(0).findViewById(R.id.flowLayout), 0))));
        // The default is -1, so a missing key fails here instead of passing as 0.
        assertEquals(0, FeastoPrefUtils.getParam(detail, "court_count", -1));
        TestApp.waitFor(() -> settled() && cartCount(userId) == 0);
    }

    @Test
    public void stock_capsTheStepper_andTheServerRefusesMoreThanIsLeft() throws Exception {
        HomeActivity home = home(HARBOUR);
        String userId = signIn(home, ASHA);

        // Fish curry is sold out for lunch: marked so, and its stepper does not move.
        RecipeDetailActivity fish = openDetail(home, "Fish Curry Rice");
        View lunchRow = fish.flowLayout.getChildAt(0);
        // Only the Lunch row is marked sold out; the Dinner row's marker stays GONE.
        assertEquals(View.VISIBLE, lunchRow.findViewById(R.id.tv_out_of_stock).getVisibility());
        plus(stepper(fish.flowLayout, 0));
        assertEquals("0", value(stepper(fish.flowLayout, 0)));
        assertEquals(View.GONE, fish.flowLayout.getChildAt(1).findViewById(R.id.tv_out_of_stock).getVisibility());
        fish.finish();

        // Twelve mutton biryanis are left for dinner (second page of the list): the stepper stops there.
        RecyclerView list = home.findViewById(R.id.rcv_food);
        BrowseTest.scrollHomeToEnd(home);
        // Mutton Biryani is on the list's second page, so the test waits until 14 items have
        // loaded.
        TestApp.waitFor(() -> settled() && list.getAdapter().getItemCount() == 14);
        RecipeDetailActivity mutton = openDetail(home, "Mutton Biryani");
        ViewGroup dinner = stepper(mutton.flowLayout, 0);
        // Thirteen presses, one more than the stock: the count stops at 12 and the server cart
        // holds 12.
        for (int i = 0; i < 13; i++)
            plus(dinner);
        assertEquals("12", value(dinner));
        TestApp.waitFor(() -> settled() && cartCount(userId) == 12);

        // The server holds to the stock as well: thirteen are refused, the cart keeps twelve.
        JSONObject refused = post("addcartApi", "{\"user_id\":\"" + userId + "\",\"businees_time\":\"114\",\"product_id\":\"11\","
                + "\"vendor_id\":\"2\",\"quantity\":\"13\",\"isextras\":\"0\",\"itemadd\":\"1\",\"fk_zones_id\":\"1\"}");
        assertFalse(refused.getBoolean("status"));
        assertEquals("Only 12 of Mutton Biryani left for Dinner.", refused.getString("msg"));
        assertEquals(12, cartCount(userId));
    }

    /** A step that the server refuses is put back: the stepper, the badge and the total. */
    @Test
    public void aRefusedStepIsPutBack() throws Exception {
        HomeActivity home = home(HARBOUR);
        String userId = signIn(home, ASHA);
        // From another device, a Green Bowl lunch for Old Quarter: the cart is now that zone's.
        JSONObject added = post("addcartApi", "{\"user_id\":\"" + userId + "\",\"businees_time\":\"152\",\"product_id\":\"15\","
                + "\"vendor_id\":\"3\",\"quantity\":\"1\",\"isextras\":\"0\",\"itemadd\":\"1\",\"fk_zones_id\":\"2\"}");
        assertTrue(added.getBoolean("status"));

        RecipeDetailActivity detail = openDetail(home, "Paneer Butter Masala Meal");
        // The badge is read before the press and must be the same afterwards.
        Object badge = FeastoPrefUtils.getParam(detail, "court_count", 0);
        plus(stepper(detail.flowLayout, 0));
        assertEquals("Paneer Butter Masala Meal is not delivered to your area.", ShadowToast.getTextOfLatestToast());
        assertEquals("0", value(stepper(detail.flowLayout, 0)));
        assertEquals(badge, FeastoPrefUtils.getParam(detail, "court_count", 0));
        // The total goes back to 0.0, formatted the same way the screen formats prices.
        assertEquals(CommonUtils.getOurInstance().appendPriceCode("0.0"), TestApp.text(detail, R.id.txt_total));
        // The server still holds only the item added from outside.
        assertEquals(1, cartCount(userId));
    }

    // ------------------------------------------------------------------ helpers

    private RecipeDetailActivity openDetail(HomeActivity home, String dish) throws Exception {
        RecyclerView list = home.findViewById(R.id.rcv_food);
        row(list, dish).findViewById(R.id.card_container).performClick();
        RecipeDetailActivity detail = nextParcelled(home);
        // The detail counts as ready when its data has loaded and its meal rows exist; steppers
        // are pressed only after that.
        TestApp.waitFor(() -> settled() && detail.menuDetailsInfo != null && detail.flowLayout.getChildCount() > 0);
        settled();
        return detail;
    }

    /** Starts the activity that {@code from} asked for, its intent passed through a Parcel as Android does. */
    private static <T extends Activity> T nextParcelled(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a Parcel and reading it back makes its extras survive
        // serialization, as they must across processes.
        intent.writeToParcel(parcel, 0);
        // Reading starts where writing ended unless the position is reset to 0.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without this loader, the app's parcelable extras in the copy might not be found when the
        // screen reads them.
        copy.setExtrasClassLoader(ProductDetailTest.class.getClassLoader());
        return TestApp.start(copy);
    }

    /** Signs in from Home's profile icon with the number and the OTP that the server sent; gives the user id. */
    private String signIn(HomeActivity home, String phone) throws Exception {
        TestApp.signIn(home, server, phone);
        // Sign-in stores the user id in preferences; an empty one means the sign-in did not
        // finish.
        String userId = FeastoPrefUtils.getParam(home, "userId", "").toString();
        assertFalse(userId.isEmpty());
        return userId;
    }

    private static ViewGroup stepper(View row, int index) {
        // Each child of a meal row layout holds its own numberStepper, so index picks the meal.
        return ((ViewGroup) row).getChildAt(index).findViewById(R.id.numberStepper);
    }

    /** Presses + and waits while the app's progress dialog shows (the cart request). */
    private static void plus(ViewGroup stepper) {
        // Inside a stepper, child 0 is minus, child 1 shows the count and child 2 is plus.
        stepper.getChildAt(2).performClick();
        TestApp.waitFor(() -> settled() && !ProgressDialogUtils.getInstance(null).isShow());
    }

    private static void minus(ViewGroup stepper) {
        stepper.getChildAt(0).performClick();
        TestApp.waitFor(() -> settled() && !ProgressDialogUtils.getInstance(null).isShow());
    }

    private static String value(ViewGroup stepper) {
        return ((TextView) stepper.getChildAt(1)).getText().toString();
    }

    /** The number of items in the user's cart, as the server counts them. */
    private int cartCount(String userId) {
        try {
            // The category endpoint's response carries "cart_count", the server's item total for
            // this user in zone "1".
            return post("getCategoryApi", "{\"fk_zone_id\":\"1\",\"user_id\":\"" + userId + "\"}").getInt("cart_count");
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so cartCount needs no throws clause and can
            // be called from waitFor conditions.
            throw new AssertionError(e);
        }
    }

    private JSONObject post(String path, String json) throws Exception {
        // The endpoint path is appended directly to the server's base URL.
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        // A new client is built for each call, and the response is closed by try-with-resources
        // once its body has been read as JSON.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
