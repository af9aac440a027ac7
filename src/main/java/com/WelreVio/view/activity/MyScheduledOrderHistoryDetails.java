/*
 * Builds a scheduled-order detail screen with two lists. One is a horizontal strip of upcoming
 * days produced by getDays, and the other is a vertical item list that starts empty. onCreate
 * binds the views, sets up each list's layout manager and decoration, then attaches the adapters;
 * the up button finishes the activity.
 */
package com.WelreVio.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.model.CalendarDaysBean;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.view.adapters.CalendarDaysAdapter;
import com.WelreVio.view.adapters.SubscriptionItemsAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MyScheduledOrderHistoryDetails extends BaseActivity implements BaseActivity.OnceTimeChangeConnection {
    @BindView(R.id.rcv_days)
    RecyclerView rcv_days;
    @BindView(R.id.rcv_menu_list)
    RecyclerView rcv_menu_list;
    SubscriptionItemsAdapter subscriptionItemsAdapter;
    CalendarDaysAdapter calendarDaysAdapter;

    /**
     * Returns eight entries, one per day starting tomorrow, because i runs from 0 to 7 inclusive
     * and the shared Calendar moves ahead one day before each read. Calendar.add rolls over month
     * and year ends, so starting on 30 January yields 31 January and then February days. Each
     * entry holds the weekday from getDayOfWeek, the default-locale short month name, and the day
     * of month as a string.
     */
    public ArrayList<CalendarDaysBean> getDays() {
        ArrayList<CalendarDaysBean> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i <= 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            CalendarDaysBean birdsBean = new CalendarDaysBean(CommonUtils.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                    new SimpleDateFormat("MMM").format(calendar.getTime()), calendar.get(Calendar.DATE) + "",
                    i == 5 || i == 4 ? false : true, "");
            days.add(birdsBean);
        }
        return days;
    }

    @Override
    public void onChangeConnection(boolean isConnectedToInternet) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_scheduled_order_history_details);
        ButterKnife.bind(this);

        // HORIZONTAL orientation matches the day strip's horizontal layout manager, and the custom
        // drawable replaces the default divider.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.rcv_vertical_divider);
        itemDecoration.setDrawable(drawable);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_days.setLayoutManager(layoutManager);
        rcv_days.addItemDecoration(itemDecoration);
        calendarDaysAdapter = new CalendarDaysAdapter(this, getDays());
        rcv_days.setAdapter(calendarDaysAdapter);

        rcv_menu_list.setLayoutManager(new LinearLayoutManager(this));
        subscriptionItemsAdapter = new SubscriptionItemsAdapter(this, new ArrayList<>(), 2);
        rcv_menu_list.setAdapter(subscriptionItemsAdapter);

    }


    @OnClick(R.id.action_up_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_up_btn:
                finish();
                break;
        }
    }
}
