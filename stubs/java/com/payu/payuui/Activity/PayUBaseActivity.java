// Stand-in for PayU's payment screen, PayUBaseActivity (PayU's sample UI module is not a published
// library). Billing stand-in: no payment can be made here, so it finishes at once with the result of
// a failed payment: a "payu_response" JSON whose status is "failure", for the txnid and amount of
// the PaymentParams in the "payment_params" extra. Only tests may set paidForTests, to have it
// finish with status "success".
package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.paymentparamhelper.PaymentParams;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUBaseActivity extends Activity {

    // Test-only switch; a billing stand-in answers unpaid.
    public static boolean paidForTests = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentParams paymentParams = getIntent().getParcelableExtra("payment_params");
        JSONObject response = new JSONObject();
        try {
            response.put("txnid", paymentParams.getTxnId());
            response.put("amount", paymentParams.getAmount());
            if (paidForTests) {
                response.put("status", "success");
            } else {
                response.put("status", "failure");
                response.put("error_Message", "No payment can be made through this stand-in");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent data = new Intent();
        data.putExtra("payu_response", response.toString());
        setResult(paidForTests ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }
}
