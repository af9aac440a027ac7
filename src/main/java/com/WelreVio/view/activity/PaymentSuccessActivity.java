/*
 * Shows the outcome of a successful payment using extras from the launching Intent. The
 * "invoicenumber" extra goes into tv_order_id, and an optional "msg" extra replaces the hint text.
 * Back navigation leads to HomeActivity, and on creation 0 is passed for the "court_count" key to
 * FeastoPrefUtils.setParam.
 */
package com.WelreVio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.prefs.FeastoPrefUtils;

public class PaymentSuccessActivity extends AppCompatActivity {

    @BindView(R.id.tv_order_id)
    TextView tv_order_id ;
    @BindView(R.id.tv_payment_hint)
    TextView tv_payment_hint ;
    int orderId;
    String invoiceNumber,message;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        ButterKnife.bind(this);
        orderId = getIntent().getIntExtra("order_id",0);
        invoiceNumber = getIntent().getStringExtra("invoicenumber");
        message = getIntent().getStringExtra("msg");
        // With no "invoicenumber" extra, String.valueOf receives null and the field shows the text
        // null.
        tv_order_id.setText(String.valueOf(invoiceNumber));
        // Without a "msg" extra the hint keeps whatever text the layout gives it.
        if(message!=null)
        {
            tv_payment_hint.setText(message);
        }
        FeastoPrefUtils.setParam(this,"court_count",0);


    }
}
