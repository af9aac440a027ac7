/*
 * Robolectric tests of browsing from Home against a local backend: the header, the paged dish
 * list, the filter sheet, categories, banners, the offers tab and double Back to exit. Each test
 * reaches Home at a place through home(), taps views and polls with TestApp.waitFor. Inside
 * waitFor, settled() advances the main looper 20 ms on each poll, which gives network answers,
 * layouts and timers time to run. rows and rowWith read lists by scrolling each adapter position
 * into view, because a RecyclerView binds only the rows on screen. waitForDialog takes the
 * previous sheet so that a new sheet is not mistaken for the old one.
 */
package com.WelreVio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.banner.AutoScrollViewPager;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.view.viewhelpers.BadgeCounterDrawable;
import com.nex3z.flowlayout.FlowLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Browsing from Home: header, the paged list, the filter, categories, banners, offers. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    // Lighthouse Point, in the zone "Harbour Side" (kitchens of two vendors, 14 dishes).
    static final double[] HARBOUR = {TestApp.HARBOUR_LAT, TestApp.HARBOUR_LNG};
    // Clock Tower Square, in the zone "Old Quarter" (13 dishes, one of them sold out).
    static final double[] OLD_QUARTER = {13.3345, 76.1079};

    /**
     * Fresh for each test, so server state never carries over between tests.
     */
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
    public void homeHeader_showsAddressCategoriesBannersAndBadge() throws Exception {
        HomeActivity home = home(HARBOUR);
        // The address shown must match the stored full_address preference. The next line rules out
        // a match between two empty strings.
        assertEquals(FeastoPrefUtils.getParam(home, "full_address", "").toString(), TestApp.text(home, R.id.tv_address_text));
        assertFalse(TestApp.text(home, R.id.tv_address_text).isEmpty());

        RecyclerView strip = home.findViewById(R.id.rcv_categories);
        // names scrolls through every row, so categories beyond the screen edge are included in
        // the list.
        assertEquals(List.of("Meals", "Tiffin", "Biryani", "Snacks", "Desserts"), names(strip, R.id.tv_category_name));

        AutoScrollViewPager banners = home.findViewById(R.id.banner_slider);
        LinearLayout dots = home.findViewById(R.id.ll_circle_indicator);
        assertEquals(View.VISIBLE, banners.getVisibility());
        assertEquals(2, dots.getChildCount());
        int shown = banners.getCurrentItem();
        // Two banners give two dots. The pager index is mapped to a dot modulo 2, so an index past
        // the last banner still lands on a dot, e.g. index 3 goes to dot 1.
        assertTrue(dots.getChildAt(shown % 2).isEnabled());
        assertFalse(dots.getChildAt((shown + 1) % 2).isEnabled());
        // The slider moves on by itself after its show time, and the dots follow.
        idle(3000);
        // 3000 ms of looper time is enough for the slider's own timer to move exactly one page.
        assertEquals(shown + 1, banners.getCurrentItem());
        assertTrue(dots.getChildAt((shown + 1) % 2).isEnabled());
        assertFalse(dots.getChildAt(shown % 2).isEnabled());

        // Signed out, the server counts no cart: the badge layer is set and the icon hidden.
        LayerDrawable cart = (LayerDrawable) ((ImageView) home.findViewById(R.id.iv_shopping_cart)).getDrawable();
        assertTrue(cart.findDrawableByLayerId(R.id.ic_badge) instanceof BadgeCounterDrawable);
        // The default of -1 tells an absent value apart from a stored 0.
        assertEquals(0, FeastoPrefUtils.getParam(home, "court_count", -1));
        assertFalse(cart.isVisible());
    }

    @Test
    public void allItems_pageInOnScroll_andSoldOutItemSaysSo() throws Exception {
        HomeActivity home = home(OLD_QUARTER);
        RecyclerView list = home.findViewById(R.id.rcv_food);
        // The first page holds 10 of the zone's 13 dishes.
        assertEquals(10, list.getAdapter().getItemCount());

        scrollHomeToEnd(home);
        // Scrolling to the end asks for the second page, which brings the count to 13.
        TestApp.waitFor(() -> settled() && list.getAdapter().getItemCount() == 13);
        View soldOut = row(list, "Egg Bhurji Wrap");
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.txt_sold_out).getVisibility());
        // A sold-out dish gets a colour filter on its image as well as the label.
        assertNotNull(((ImageView) soldOut.findViewById(R.id.img_recipe_url)).getColorFilter());

        soldOut.findViewById(R.id.card_container).performClick();
        assertEquals("This item may be sold out or order time closed", ShadowToast.getTextOfLatestToast());
        // Tapping a sold-out dish only shows the toast and starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The second page was short: the end of the list asks for no further page.
        scrollHomeToEnd(home);
        // 600 ms leaves time for any further request to answer; the count must still be 13.
        idle(600);
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void filter_applyShowsChipsAndNarrowsList_chipAndClearAllUndo() throws Exception {
        HomeActivity home = home(HARBOUR);
        RecyclerView list = home.findViewById(R.id.rcv_food);
        FlowLayout chips = home.findViewById(R.id.flowLayout);

        home.findViewById(R.id.ib_filter).performClick();
        // A null previous lets any showing dialog count.
        Dialog sheet = waitForDialog(null);
        // The sheet opens on its first filter, the sort order, as radio buttons.
        assertEquals("SHOW SORT BY", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        // The left-hand menu picks which filter the item list shows, here food type.
        clickRow(sheet.findViewById(R.id.rcv_menu_list), R.id.tv_filter_type, "Food type");
        tick(sheet, "Veg");
        sheet.findViewById(R.id.btn_apply_filter).performClick();
        assertFalse(sheet.isShowing());

        assertEquals(View.VISIBLE, chips.getVisibility());
        assertEquals(List.of("Veg"), chipTexts(chips));
        // A count of 10 alone would match the unfiltered first page as well, so the wait also
        // needs a veg dish that is not on that page.
        TestApp.waitFor(() -> settled() && list.getAdapter().getItemCount() == 10
                && names(list, R.id.txt_recipe_name).contains("Rasmalai"));
        assertFalse(names(list, R.id.txt_recipe_name).contains("Chicken Dum Biryani"));

        // Tapping the chip drops it and the full list comes back.
        chips.getChildAt(0).performClick();
        // Removing the only chip hides the chip row entirely.
        assertEquals(View.GONE, chips.getVisibility());
        TestApp.waitFor(() -> settled() && names(list, R.id.txt_recipe_name).contains("Chicken Dum Biryani"));

        // Sort by price, low to high, with a kitchen: then Clear all gives the whole list back.
        home.findViewById(R.id.ib_filter).performClick();
        Dialog again = waitForDialog(sheet);
        // Child 0 of the sort group is "Price: low to high", as the chip text below confirms.
        android.widget.RadioGroup sort = again.findViewById(R.id.radio_group);
        clickRow(again.findViewById(R.id.rcv_menu_list), R.id.tv_filter_type, "Sort");
        sort.getChildAt(0).performClick();
        clickRow(again.findViewById(R.id.rcv_menu_list), R.id.tv_filter_type, "Kitchen");
        tick(again, "Tandoor House");
        again.findViewById(R.id.btn_apply_filter).performClick();
        assertEquals(List.of("Price: low to high", "Tandoor House"), chipTexts(chips));
        // This filter leaves 7 dishes, and the cheapest, Samosa Chaat, comes first.
        TestApp.waitFor(() -> settled() && list.getAdapter().getItemCount() == 7);
        assertEquals("Samosa Chaat", names(list, R.id.txt_recipe_name).get(0));

        home.findViewById(R.id.ib_filter).performClick();
        Dialog third = waitForDialog(again);
        // Clear all takes effect without an Apply tap: the chips hide and the full list returns.
        third.findViewById(R.id.tv_clear_all).performClick();
        assertEquals(View.GONE, chips.getVisibility());
        TestApp.waitFor(() -> settled() && list.getAdapter().getItemCount() == 10
                && names(list, R.id.txt_recipe_name).contains("Idli Vada Combo"));
    }

    @Test
    public void categoryTap_afterAddressChangeWithFilterSet_opensCategoryWithoutFilter() throws Exception {
        HomeActivity home = home(HARBOUR);
        home.findViewById(R.id.ib_filter).performClick();
        Dialog sheet = waitForDialog(null);
        clickRow(sheet.findViewById(R.id.rcv_menu_list), R.id.tv_filter_type, "Food type");
        tick(sheet, "Veg");
        sheet.findViewById(R.id.btn_apply_filter).performClick();

        // With the filter set, a category carries it along.
        clickRow(home.findViewById(R.id.rcv_categories), R.id.tv_category_name, "Meals");
        Intent withFilter = shadowOf(home).getNextStartedActivity();
        // Both sides go through JSONObject.toString, so the expected text has the same format as
        // the filter extra.
        assertEquals(new JSONObject("{\"foodtype\":[1]}").toString(), withFilter.getStringExtra("filter"));

        // The address changes to another zone (the address screen stores it and answers OK).
        home.findViewById(R.id.ll_address_container).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
        // These are the preferences the address screen stores. Delivering RESULT_OK for the pick
        // intent then makes Home reload for zone 2.
        FeastoPrefUtils.setParam(home, "zone_id", "2");
        FeastoPrefUtils.setParam(home, "full_address", "Clock Tower Road, Old Quarter, Saltmere");
        FeastoPrefUtils.setParam(home, "location_type", "Work");
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, null);
        RecyclerView strip = home.findViewById(R.id.rcv_categories);
        // Salads belongs only to the new zone, so its appearance shows that the strip has
        // reloaded.
        TestApp.waitFor(() -> settled() && names(strip, R.id.tv_category_name).contains("Salads"));
        assertEquals("Clock Tower Road, Old Quarter, Saltmere", TestApp.text(home, R.id.tv_address_text));

        clickRow(strip, R.id.tv_category_name, "Salads");
        Intent category = shadowOf(home).getNextStartedActivity();
        // After the address change the filter extra no longer holds the earlier JSON, so a
        // category opens unfiltered.
        assertEquals("nulll", category.getStringExtra("filter"));
        // The category id travels as a string extra.
        assertEquals("6", category.getStringExtra("category_id"));
    }

    @Test
    public void categoryFromStrip_showsItsDishes_highlightedInItsOwnStrip() throws Exception {
        HomeActivity home = home(HARBOUR);
        clickRow(home.findViewById(R.id.rcv_categories), R.id.tv_category_name, "Biryani");
        SearchActivity search = TestApp.next(home);
        RecyclerView list = search.findViewById(R.id.rcv_food);
        // Visibility is checked along with the count, because the list is shown only once the
        // category's dishes have loaded.
        TestApp.waitFor(() -> settled() && list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Chicken Dum Biryani", "Veg Dum Biryani", "Mutton Biryani"), names(list, R.id.txt_recipe_name));
        assertEquals("Search in Biryani", ((TextView) search.findViewById(R.id.edt_search_food)).getHint().toString());

        RecyclerView strip = search.findViewById(R.id.rcv_categories);
        assertEquals(View.VISIBLE, strip.getVisibility());
        TextView biryani = rowText(strip, R.id.tv_category_name, "Biryani");
        TextView meals = rowText(strip, R.id.tv_category_name, "Meals");
        // The selected category is drawn in colorPrimary and the others in a different colour.
        assertEquals(home.getResources().getColor(R.color.colorPrimary), biryani.getCurrentTextColor());
        assertTrue(meals.getCurrentTextColor() != biryani.getCurrentTextColor());

        // Another category of the strip: it is highlighted and its dishes listed.
        clickRow(strip, R.id.tv_category_name, "Desserts");
        // Tapping another category in the strip replaces the list in place; Desserts holds only
        // Rasmalai.
        TestApp.waitFor(() -> settled() && names(list, R.id.txt_recipe_name).equals(List.of("Rasmalai")));
        assertEquals("Search in Desserts", ((TextView) search.findViewById(R.id.edt_search_food)).getHint().toString());
        assertEquals(home.getResources().getColor(R.color.colorPrimary),
                rowText(strip, R.id.tv_category_name, "Desserts").getCurrentTextColor());
    }

    @Test
    public void bannerTap_opensOfferPageWithTitle() throws Exception {
        HomeActivity home = home(HARBOUR);
        AutoScrollViewPager banners = home.findViewById(R.id.banner_slider);
        // Auto-scroll is stopped so the page cannot change while the test looks for it.
        banners.stop();
        banners.setCurrentItem(1, false);
        // Called for its side effect only: it lets the page switch lay out.
        settled();
        // The page in view is the second banner.
        View page = null;
        // A ViewPager's children are not kept in item order, so the page in view is the child
        // whose left edge equals the pager's scrollX.
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX())
                page = banners.getChildAt(i);
        }
        page.findViewById(R.id.img_row_banner).performClick();
        WebviewActivity web = TestApp.next(home);
        android.support.v7.widget.Toolbar bar = web.findViewById(R.id.tool_bar);
        assertEquals("Offers", bar.getTitle().toString());
        // The banner's offer code is appended to the server's base URL under offers/.
        assertEquals(server.baseUrl() + "offers/PARTY10",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void offersTab_pagesWithArrowsAndDots() throws Exception {
        HomeActivity home = home(HARBOUR);
        tab(home, R.id.action_special_offers);
        View tab = home.findViewById(R.id.frame1);
        TestApp.waitFor(() -> settled() && ((ViewPager) tab.findViewById(R.id.banner_slider)).getAdapter() != null);
        // The Home content is hidden while the offers tab is showing.
        assertEquals(View.GONE, home.findViewById(R.id.coordinator).getVisibility());
        ViewPager pager = tab.findViewById(R.id.banner_slider);
        LinearLayout dots = tab.findViewById(R.id.ll_circle_indicator);
        View left = tab.findViewById(R.id.mLeftArrow), right = tab.findViewById(R.id.mRightArrow);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isEnabled());
        // The arrows are enabled by position: left is off on the first page and right is off on
        // the last.
        assertFalse(left.isEnabled());
        assertTrue(right.isEnabled());

        right.performClick();
        right.performClick();
        settled();
        // Two right taps from page 0 reach page 2, the last of 3.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(dots.getChildAt(2).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        assertFalse(right.isEnabled());
        assertTrue(left.isEnabled());
        left.performClick();
        settled();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isEnabled());

        tab(home, R.id.action_home);
        // Going back to the Home tab shows the Home content again.
        assertEquals(View.VISIBLE, home.findViewById(R.id.coordinator).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSeconds_leavesTheApp() throws Exception {
        HomeActivity home = home(HARBOUR);
        // The count is taken first, so the check below counts only the toasts this test shows.
        int toasts = ShadowToast.shownToastCount();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Too late: the next Back only asks again.
        idle(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // Two prompts: the first Back and the late Back each show one.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // 1900 ms after the second Back is still inside the window, so the third Back finishes
        // Home.
        idle(1900);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Launches the app at a place, as a phone would, and waits for Home with its first page of dishes. */
    static HomeActivity home(double[] at) throws Exception {
        HomeActivity home;
        // This compares references: only the HARBOUR array itself takes the launcher-to-Home
        // helper. Any other array, even one holding the same numbers, goes through the splash with
        // the location fed in.
        if (at == HARBOUR) {
            home = (HomeActivity) TestApp.launchToHome();
        } else {
            TestApp.grantLocation();
            Activity splash = TestApp.launch();
            // The fix is fed on every poll, because the splash may ask for location only after it
            // starts.
            TestApp.waitFor(() -> {
                TestApp.feedLocation(at[0], at[1]);
                return shadowOf(splash).peekNextStartedActivity() != null;
            });
            home = TestApp.next(splash);
        }
        TestApp.waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.rcv_food);
            RecyclerView strip = home.findViewById(R.id.rcv_categories);
            // Both the dish list and the category strip must have laid-out rows before a test
            // starts.
            return settled() && list != null && list.getAdapter() != null && list.getChildCount() > 0
                    && strip.getChildCount() > 0;
        });
        return home;
    }

    /** Runs the main looper for the given time, timers included. */
    static void idle(long millis) {
        // idleFor runs every task that falls due within the span, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets one frame pass (layouts, scroll callbacks); always true, for use inside waitFor. */
    static boolean settled() {
        // 20 ms stands for one frame.
        idle(20);
        return true;
    }

    /** Taps a tab of the bottom bar. */
    static void tab(HomeActivity home, int id) {
        View item = home.findViewById(id);
        // An id with a view on screen is tapped. Otherwise it is treated as a menu item of the
        // bottom navigation and selected there.
        if (item != null)
            item.performClick();
        else
            ((android.support.design.widget.BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(id);
        settled();
    }

    static void scrollHomeToEnd(HomeActivity home) throws Exception {
        NestedScrollView scroll = home.findViewById(R.id.nested_scrollview);
        settled();
        // The last child holds the content. Scrolling to its bottom minus the viewport height
        // brings its end into view.
        View content = scroll.getChildAt(scroll.getChildCount() - 1);
        scroll.scrollTo(0, content.getBottom() - scroll.getHeight());
        // A phone's next frame tells the tree observer of the scroll; Robolectric draws no frames.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        dispatch.setAccessible(true);
        dispatch.invoke(scroll.getViewTreeObserver());
        settled();
    }

    /** The row views of the list, each scrolled into view in turn, in adapter order. */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        settled();
        // Positions without a bound holder are skipped, so the result can hold fewer rows than the
        // adapter has items.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settled();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null)
                rows.add(holder.itemView);
        }
        return rows;
    }

    static List<String> names(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            TextView tv = row.findViewById(textId);
            // Rows without the given text view, such as headers, are left out.
            if (tv != null)
                names.add(tv.getText().toString());
        }
        return names;
    }

    /** The row showing the text, scrolled into view. */
    static View rowWith(RecyclerView list, int textId, String text) {
        settled();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settled();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView tv = holder == null ? null : holder.itemView.findViewById(textId);
            if (tv != null && tv.getText().toString().equals(text))
                return holder.itemView;
        }
        // The failure message lists the texts that were found, to show what the list held.
        throw new AssertionError("no row " + text + " in " + names(list, textId));
    }

    static View row(RecyclerView list, String name) {
        return rowWith(list, R.id.txt_recipe_name, name);
    }

    static TextView rowText(RecyclerView list, int textId, String text) {
        return rowWith(list, textId, text).findViewById(textId);
    }

    /** Taps the row showing the text, as a finger would (the row's own click handler). */
    static void clickRow(RecyclerView list, int textId, String text) {
        // The click goes to the row's itemView, which carries the row's click handler.
        rowWith(list, textId, text).performClick();
        settled();
    }

    static Dialog waitForDialog(Dialog previous) {
        Dialog[] found = new Dialog[1];
        // The one-element array lets the lambda hand back the dialog. Progress dialogs are skipped
        // so a loading spinner is never returned as the sheet.
        TestApp.waitFor(() -> settled() && (found[0] = ShadowDialog.getLatestDialog()) != null
                && found[0] != previous && found[0].isShowing() && !(found[0] instanceof android.app.ProgressDialog));
        return found[0];
    }

    /** Ticks the item of the filter sheet's item list. */
    static void tick(Dialog sheet, String item) {
        RecyclerView items = sheet.findViewById(R.id.rcv_filter_list);
        settled();
        // Only rows already laid out are searched, with no scrolling, so the item must be on
        // screen.
        for (int i = 0; i < items.getChildCount(); i++) {
            CheckBox box = items.getChildAt(i).findViewById(R.id.checkbox);
            if (box.getText().toString().equals(item)) {
                box.performClick();
                settled();
                return;
            }
        }
        // Reached only when no visible checkbox carries the text.
        throw new AssertionError("no item " + item);
    }

    static List<String> chipTexts(ViewGroup chips) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++)
            texts.add(((TextView) chips.getChildAt(i).findViewById(R.id.filter_text)).getText().toString());
        return texts;
    }
}
