package com.WelreVio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.WelreVio.R;
import com.WelreVio.interfaces.DateSettingListener;
import com.WelreVio.view.fragments.DateCustomFragment;
import com.WelreVio.view.fragments.DateMonthFragment;
import com.WelreVio.view.fragments.DateWeekFragment;

/**
 * Picks the subscription date range for SubscriptionFragment (request 105). Three tab buttons swap
 * the week, month and custom pickers into one frame; the picker shown reports its range through
 * stepValues, and Done returns the last reported range as "startDate" and "endDate", both in
 * AppConstants.sdfDateSettings form ("dd-MM-yyyy").
 */
public class DateSettingsActivity extends AppCompatActivity implements DateSettingListener {

    Button btn_week;
    Button btn_month;
    Button btn_custom;

    /**
     * Range last reported by the picker on screen. Cleared on every tab switch, so Done never
     * returns a range picked on a tab that is no longer shown.
     */
    String startDate = "";
    String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_settings);
        btn_week = findViewById(R.id.btn_week);
        btn_month = findViewById(R.id.btn_month);
        btn_custom = findViewById(R.id.btn_custom);

        btn_week.setOnClickListener(this::onViewClicked);
        btn_month.setOnClickListener(this::onViewClicked);
        btn_custom.setOnClickListener(this::onViewClicked);
        findViewById(R.id.action_up_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_done).setOnClickListener(this::onViewClicked);

        // The week picker shows first; its button starts disabled in the layout.
        replaceFragment(DateWeekFragment.newInstance());
    }

    public void onViewClicked(View view) {
        // Each tab disables its own button and re-enables the other two, as in OrderHistoryActivity.
        switch (view.getId()) {
            case R.id.btn_week:
                selectTab(btn_week);
                replaceFragment(DateWeekFragment.newInstance());
                break;
            case R.id.btn_month:
                selectTab(btn_month);
                replaceFragment(DateMonthFragment.newInstance());
                break;
            case R.id.btn_custom:
                selectTab(btn_custom);
                replaceFragment(DateCustomFragment.newInstance());
                break;
            case R.id.tv_done:
                Intent intent = new Intent();
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.action_up_btn:
                finish();
                break;
        }
    }

    private void selectTab(Button selected) {
        btn_week.setEnabled(selected != btn_week);
        btn_month.setEnabled(selected != btn_month);
        btn_custom.setEnabled(selected != btn_custom);
        startDate = "";
        endDate = "";
    }

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Called by the picker fragments with the chosen start and end dates.
     */
    @Override
    public void stepValues(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
