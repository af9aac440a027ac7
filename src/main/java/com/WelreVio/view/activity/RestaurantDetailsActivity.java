/*
 * Restaurant detail screen that lists menu categories in an expandable list under a collapsing app
 * bar. onCreate binds the views, installs the toolbar with an up button, and feeds
 * RestaurantFoodAdapter a header list plus a header-to-dishes map built in place. A group-click
 * listener swaps each header's arrow icon and resizes its divider before the list expands or
 * collapses that group. The app-bar listener sets the toolbar title text only while the bar is
 * fully collapsed.
 */
package com.WelreVio.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.interfaces.AppBarStateChangeListener;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.NonScrollExpandableListView;
import com.WelreVio.view.adapters.RestaurantFoodAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RestaurantDetailsActivity extends BaseActivity implements BaseActivity.OnceTimeChangeConnection{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.elv_starters)
    NonScrollExpandableListView elv_starters;

    RestaurantFoodAdapter foodAdapter;

    public void initAppBarListener() {
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            @Override
            public void onOffsetChanged(State state,float offsetFloat) {
                Log.i("State", "" + state);
                // COLLAPSED shows the title and IDLE clears it; any other state leaves the current
                // text as it is.
                if (state == State.COLLAPSED) {
                    //Collapsed
                    toolbar_title.setText("Bhuhari");
                } else if (state == State.IDLE) {
                    toolbar_title.setText("");
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_details);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The toolbar's own title is emptied so that toolbar_title is the only title text shown.
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Headers repeat, so the adapter gets six groups while the map has only two keys; groups
        // with the same name share the same child list.
        List<String> listDataHeader = new ArrayList<>();
        listDataHeader.add("Chicken");
        listDataHeader.add("Sea food");
        listDataHeader.add("Chicken");
        listDataHeader.add("Sea food");
        listDataHeader.add("Chicken");
        listDataHeader.add("Sea food");
        List<String> top250 = new ArrayList<>();
        top250.add("Chicken Chukka");
        top250.add("Chicken Lollipop");

        List<String> nowShowing = new ArrayList<>();
        nowShowing.add("Eeraal");
        nowShowing.add("Vajram");
        nowShowing.add("Seela");

        // Keys must equal the header strings exactly, or that group finds no children in the map.
        HashMap<String, List<String>> listDataChild = new HashMap<>();
        listDataChild.put("Chicken", top250);
        listDataChild.put("Sea food", nowShowing);

        foodAdapter = new RestaurantFoodAdapter(this, listDataHeader, listDataChild);
        elv_starters.setAdapter(foodAdapter);

        // isGroupExpanded still reports the state from before this click, because returning false
        // lets the list toggle the group afterwards. So the expanded branch is the collapse case.
        elv_starters.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            View view = v.findViewById(R.id.divider);
            if (parent.isGroupExpanded(groupPosition)) {
                ImageView promotions = ((ImageView) v.findViewById(R.id.iv_group_indicator));
                promotions.setImageDrawable(getResources().getDrawable(R.drawable.c_keyboard_arrow_down_black_24dp));

                // Converts 1dp to pixels, e.g. a density of 2.0 gives a 2px tall divider.
                float length1 = getResources().getDisplayMetrics().density * 1;
                view.getLayoutParams().height = (int) length1;
                // A collapsed group's divider spans the full row.
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else {
                ImageView promotions = ((ImageView) v.findViewById(R.id.iv_group_indicator));
                promotions.setImageDrawable(getResources().getDrawable(R.drawable.c_keyboard_arrow_up_black_24dp));


                float length1 = getResources().getDisplayMetrics().density * 1;
                view.getLayoutParams().height = (int) length1;
                // Converts 52dp to pixels, e.g. a density of 3.0 gives a 156px wide divider for an
                // expanded group.
                float length2 = getResources().getDisplayMetrics().density * 52;
                view.getLayoutParams().width = (int) length2;
            }
            // False leaves the default expand and collapse handling to the list.
            return false;
        });

        // The toolbar's up arrow behaves like the system Back button.
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        initAppBarListener();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar_restaurant_details, menu);
        // Returning true makes the inflated menu appear in the toolbar.
        return true;
    }


    /**
     * Connection changes are ignored on this screen.
     */
    @Override
    public void onChangeConnection(boolean isConnected) {

    }

}
