/*
 * Robolectric tests that open the category filter screen by an explicit component intent and host
 * the restaurant list in a bare FragmentActivity, each against a backend started before the test
 * and stopped after it. startFilter builds the filter's intent and waits until all five group rows
 * are laid out, and chip then finds an item's chip inside a named group row. The filter tests read
 * the answer as JSON from the result intent, and they judge a tick by its text colour: black when
 * ticked, white when not. The restaurant test follows a list row into its details screen and
 * expands and collapses a menu group.
 */
package com.WelreVio.view.activity;

import static com.WelreVio.view.activity.BrowseTest.settled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.TestApp;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.view.fragments.RestaurantsFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Screens that nothing in the app starts, launched through their manifest entries as the Android
 * host would: the category filter screen and the restaurant screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class UnstartedScreensTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestApp.startBackend();
        // The filter map is static, so it is cleared before each test to give every test the same
        // starting state whatever order the tests run in.
        CommonUtils.resFilterLinkedMap.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void categoryFilter_listsGroups_ticksAreReturnedAndRestored() throws Exception {
        // The phone's place, as the start screen stores it: in the zone "Harbour Side".
        FeastoPrefUtils.setParam(RuntimeEnvironment.getApplication(), "PREF_KEY_USER_LOCATION", "13.3062,76.1031");
        // startFilter returns only once five group rows exist, so the list assertion below can
        // read them straight away.
        CategoryFilterActivity filter = startFilter("NORMAL");
        RecyclerView groups = filter.findViewById(R.id.checkFilterList);
        assertEquals(java.util.List.of("Sort", "Food type", "Category", "Meal", "Kitchen"), BrowseTest.names(groups, R.id.tv_filter_name));

        chip(groups, "Food type", "Veg").performClick();
        chip(groups, "Meal", "Lunch").performClick();
        chip(groups, "Meal", "Dinner").performClick();
        // Ticked chips turn black and unticked ones stay white, so Lunch shows as ticked and
        // Breakfast shows as not.
        assertEquals(Color.BLACK, chip(groups, "Meal", "Lunch").getCurrentTextColor());
        assertEquals(Color.WHITE, chip(groups, "Meal", "Breakfast").getCurrentTextColor());
        filter.findViewById(R.id.txt_apply_filter_btn).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The answer holds one key per group that has ticks, with the item ids joined by commas:
        // Veg gives "1", Lunch and Dinner give "2,4", and the three groups with no ticks are left
        // out, which makes the length 2.
        JSONObject chosen = new JSONObject(shadowOf(filter).getResultIntent().getStringExtra("FILTER_VALUE_JSON"));
        assertEquals("1", chosen.getString("Food type"));
        assertEquals("2,4", chosen.getString("Meal"));
        assertEquals(2, chosen.length());

        // Opened again, the screen shows the last ticks; an untick drops its group from the answer.
        CategoryFilterActivity again = startFilter("NORMAL");
        RecyclerView groups2 = again.findViewById(R.id.checkFilterList);
        assertEquals(Color.BLACK, chip(groups2, "Food type", "Veg").getCurrentTextColor());
        assertEquals(Color.BLACK, chip(groups2, "Meal", "Dinner").getCurrentTextColor());
        chip(groups2, "Food type", "Veg").performClick();
        again.findViewById(R.id.txt_apply_filter_btn).performClick();
        JSONObject left = new JSONObject(shadowOf(again).getResultIntent().getStringExtra("FILTER_VALUE_JSON"));
        // Unticking Veg leaves Food type with no items, so the key is dropped entirely rather than
        // kept with an empty value.
        assertFalse(left.has("Food type"));
        assertEquals("2,4", left.getString("Meal"));
    }

    @Test
    public void categoryFilter_organicTrackCoversEveryKitchen_outsideAnyZoneSaysSo() throws Exception {
        CategoryFilterActivity organic = startFilter("ORGANIC");
        RecyclerView groups = organic.findViewById(R.id.checkFilterList);
        // chip throws when it finds no match, so these bare calls assert that the organic track
        // lists this category and this kitchen.
        chip(groups, "Category", "Salads");
        chip(groups, "Kitchen", "Green Bowl");

        // A place that no kitchen delivers to: the server's message, and no list.
        FeastoPrefUtils.setParam(RuntimeEnvironment.getApplication(), "PREF_KEY_USER_LOCATION", "13.3620,76.1710");
        // startFilter is not used here because it waits for five group rows, and outside every
        // zone those rows never appear.
        CategoryFilterActivity far = TestApp.start(new Intent().setComponent(
                new ComponentName(RuntimeEnvironment.getApplication(), CategoryFilterActivity.class)).putExtra("TRACK", "NORMAL"));
        // The wait passes only when work has settled and the newest toast carries the server's
        // out-of-area message.
        TestApp.waitFor(() -> settled() && "We don't deliver to this area yet.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((RecyclerView) far.findViewById(R.id.checkFilterList)).getAdapter());
    }

    @Test
    public void restaurants_listOpensDetails_whoseMenuGroupsExpand() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its RecyclerView can be looked up on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RestaurantsFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rcv_restaurant);
        TestApp.waitFor(() -> settled() && list.getChildCount() == 1);
        assertEquals("Bhuhari", ((TextView) list.getChildAt(0).findViewById(R.id.tv_restaurant_name)).getText().toString());
        list.getChildAt(0).performClick();
        // The row click starts the details screen, and TestApp.next hands back that started
        // activity.
        RestaurantDetailsActivity details = TestApp.next(host);

        ExpandableListView menu = details.findViewById(R.id.elv_starters);
        // The menu is filled after the screen starts, so pending work is settled before the groups
        // are counted.
        settled();
        assertEquals(6, menu.getExpandableListAdapter().getGroupCount());
        View group = menu.getChildAt(0);
        assertEquals("Chicken", ((TextView) group.findViewById(R.id.tv_group_name)).getText().toString());
        // Clicking a group header's row expands that group, so its child rows get laid out
        // straight after it.
        menu.performItemClick(group, 0, menu.getItemIdAtPosition(0));
        settled();
        assertTrue(menu.isGroupExpanded(0));
        // An expanded group's indicator image is the up arrow, checked through the resource id the
        // drawable came from.
        assertEquals(R.drawable.c_keyboard_arrow_up_black_24dp,
                shadowOf(((ImageView) menu.getChildAt(0).findViewById(R.id.iv_group_indicator)).getDrawable()).getCreatedFromResId());
        // Chicken's two dishes take positions 1 and 2, and the next group header, Sea food, moves
        // down to position 3.
        assertEquals("Chicken Chukka", ((TextView) menu.getChildAt(1).findViewById(R.id.tv_food_name)).getText().toString());
        assertEquals("Chicken Lollipop", ((TextView) menu.getChildAt(2).findViewById(R.id.tv_food_name)).getText().toString());
        assertEquals("Sea food", ((TextView) menu.getChildAt(3).findViewById(R.id.tv_group_name)).getText().toString());

        // A second click on the same header collapses it again.
        menu.performItemClick(menu.getChildAt(0), 0, menu.getItemIdAtPosition(0));
        settled();
        assertFalse(menu.isGroupExpanded(0));
    }

    /**
     * The TRACK extra picks which filter set is loaded, and category_id is sent as "1" on every
     * launch.
     */
    private CategoryFilterActivity startFilter(String track) throws Exception {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), CategoryFilterActivity.class))
                .putExtra("TRACK", track).putExtra("category_id", "1");
        CategoryFilterActivity filter = TestApp.start(intent);
        RecyclerView groups = filter.findViewById(R.id.checkFilterList);
        // The wait checks for an adapter as well as a count of five, because no rows exist before
        // the server answers.
        TestApp.waitFor(() -> settled() && groups.getAdapter() != null && groups.getChildCount() == 5);
        return filter;
    }

    /** The chip of an item in a group row of the filter screen. */
    private static TextView chip(RecyclerView groups, String group, String item) {
        // Only rows the RecyclerView has laid out are searched, so a group scrolled out of view
        // would not be found.
        for (int i = 0; i < groups.getChildCount(); i++) {
            View row = groups.getChildAt(i);
            if (!((TextView) row.findViewById(R.id.tv_filter_name)).getText().toString().equals(group))
                continue;
            ViewGroup chips = row.findViewById(R.id.flowLayout);
            for (int j = 0; j < chips.getChildCount(); j++) {
                TextView chip = (TextView) chips.getChildAt(j);
                if (chip.getText().toString().equals(item))
                    return chip;
            }
        }
        // When the chip is missing an AssertionError is thrown, so the test fails with the group
        // and item named in the message.
        throw new AssertionError("no chip " + item + " in " + group);
    }
}
