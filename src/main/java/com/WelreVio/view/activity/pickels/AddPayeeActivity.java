/*
 * Sets up the add-payee screen: it sets the layout, binds the toolbar, installs it as the action
 * bar with the add-payee title and an up arrow, and sends toolbar navigation taps to
 * onBackPressed. The connection-change callback inherited through BaseActivity does nothing here.
 */
package com.WelreVio.view.activity.pickels;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.utils.BaseActivity;

public class AddPayeeActivity extends BaseActivity implements BaseActivity.OnceTimeChangeConnection{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payee);
        // Binding must follow setContentView so that the toolbar view exists when its field is
        // filled.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.dialog_fragment_title_add_payee));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


}
