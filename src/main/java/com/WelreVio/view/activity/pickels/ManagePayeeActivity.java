/*
 * Sets up the manage-payee screen. It binds a toolbar and a RecyclerView, installs the toolbar as
 * the action bar with the manage-payee title and an up arrow, and sends navigation taps to
 * onBackPressed. The list gets a vertical linear layout and a ManagePayeeAdapter built with an
 * empty list and no click listener. The connection-change callback does nothing here.
 */
package com.WelreVio.view.activity.pickels;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.utils.BaseActivity;

import java.util.ArrayList;

public class ManagePayeeActivity extends BaseActivity implements BaseActivity.OnceTimeChangeConnection{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_listview)
    RecyclerView rcv_listview;

    ManagePayeeAdapter adapter;
    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_payee);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.dialog_fragment_title_manage_payee));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A layout manager must be set before the RecyclerView lays out any rows.
        rcv_listview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's row count does not depend on this list, so the screen shows two rows from
        // the payee row layout even though the list is empty.
        adapter = new ManagePayeeAdapter(this, new ArrayList<CheckBoxStatusModel>(), null);
        rcv_listview.setAdapter(adapter);

    }
}
