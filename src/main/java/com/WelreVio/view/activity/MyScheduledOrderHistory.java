/*
 * Sets up a scheduled-order history screen. During onCreate its single list is bound, given a
 * divider and a vertical layout, and handed an adapter. The up button is the only click handled,
 * and it finishes the activity. Connectivity changes reported through the interface are received
 * but cause no action.
 */
package com.WelreVio.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.adapters.ScheduleOrderHistoryAdapter;

import java.util.ArrayList;

public class MyScheduledOrderHistory extends BaseActivity implements BaseActivity.OnceTimeChangeConnection {

    @BindView(R.id.rcv_menu_list)
    RecyclerView rcv_menu_list;
    ScheduleOrderHistoryAdapter scheduledOrderAdapter;

    @Override
    public void onChangeConnection(boolean isConnectedToInternet) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sheduled_order_history);
        // Binding must come before the list is used below, because rcv_menu_list stays null until
        // then.
        ButterKnife.bind(this);

        RecyclerView.ItemDecoration itemDecoration = new VerticalDivider(MyScheduledOrderHistory.this);
        rcv_menu_list.addItemDecoration(itemDecoration);
        rcv_menu_list.setLayoutManager(new LinearLayoutManager(this));
        // This screen fetches nothing, so the adapter is given an empty list and shows no rows.
        scheduledOrderAdapter =new ScheduleOrderHistoryAdapter(this, new ArrayList<>());
        rcv_menu_list.setAdapter(scheduledOrderAdapter);

    }



    @OnClick(R.id.action_up_btn)
    public void onViewClicked(View view) {
        // Only the up button is wired to this handler, so the single case is the only one that can
        // be reached.
        switch (view.getId()) {
            case R.id.action_up_btn:
                finish();
                break;
        }
    }
}
