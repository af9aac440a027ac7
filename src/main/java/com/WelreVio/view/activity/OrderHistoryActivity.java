/*
 * Hosts four order-list tabs in one frame. onCreate shows today's orders, and each tab button
 * swaps in a new fragment for its list through replaceFragment. The pressed tab button is disabled
 * and the other three are enabled, which marks the current tab and stops it from being pressed
 * again. The up button closes the activity.
 */
package com.WelreVio.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.view.fragments.OrderHistoryFragment;
import com.WelreVio.view.fragments.PartyOrderHistoryFragment;
import com.WelreVio.view.fragments.ScheduleOrderHistoryFragment;
import com.WelreVio.view.fragments.TodaysOrderFragment;

public class OrderHistoryActivity extends BaseActivity implements BaseActivity.OnceTimeChangeConnection {

    @BindView(R.id.btn_todays_order)
    Button btn_todays_order;
    @BindView(R.id.btn_order_history)
    Button btn_order_history;
    @BindView(R.id.btn_scheduled_order)
    Button btn_scheduled_order;
    @BindView(R.id.btn_party_order)
    Button btn_party_order;


    @Override
    public void onChangeConnection(boolean networkStatus) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        ButterKnife.bind(this);
        // The first fragment is shown without changing any button state, so the buttons keep their
        // layout values until a tab is pressed.
        replaceFragment(new TodaysOrderFragment());

    }


    @OnClick({R.id.btn_todays_order, R.id.btn_order_history, R.id.action_up_btn, R.id.btn_scheduled_order, R.id.btn_party_order})
    public void onViewClicked(View view) {
        Fragment fragment = null;
        switch (view.getId()) {
            case R.id.btn_todays_order:
                // Disabling the chosen button and enabling the rest leaves exactly one tab
                // disabled after any tab press; for example, pressing party leaves only
                // btn_party_order disabled.
                btn_todays_order.setEnabled(false);
                btn_order_history.setEnabled(true);
                btn_scheduled_order.setEnabled(true);
                btn_party_order.setEnabled(true);
                // A new fragment is created on each press, so going back to a tab builds its list
                // again instead of restoring the earlier instance.
                fragment = new TodaysOrderFragment();
                replaceFragment(fragment);
                break;
            case R.id.btn_order_history:
                btn_todays_order.setEnabled(true);
                btn_order_history.setEnabled(false);
                btn_scheduled_order.setEnabled(true);
                btn_party_order.setEnabled(true);
                fragment = new OrderHistoryFragment();
                replaceFragment(fragment);
                break;
            case R.id.action_up_btn:
                finish();
                break;
            case R.id.btn_scheduled_order:
                btn_todays_order.setEnabled(true);
                btn_order_history.setEnabled(true);
                btn_scheduled_order.setEnabled(false);
                btn_party_order.setEnabled(true);
                fragment = new ScheduleOrderHistoryFragment();
                replaceFragment(fragment);
                break;
            case R.id.btn_party_order:
                btn_todays_order.setEnabled(true);
                btn_order_history.setEnabled(true);
                btn_scheduled_order.setEnabled(true);
                btn_party_order.setEnabled(false);
                fragment = new PartyOrderHistoryFragment();
                replaceFragment(fragment);
                break;
        }
    }

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in R.id.frame before adding the new one.
        fragmentTransaction.replace(R.id.frame, fragment);
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // but this change may then be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();

    }
}
