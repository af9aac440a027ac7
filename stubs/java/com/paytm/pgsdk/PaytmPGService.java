// Stand-in for the Paytm SDK's PaytmPGService (the Paytm SDK is not served here). Billing stand-in:
// no payment can be made here, so every transaction answers unpaid: onTransactionResponse with
// STATUS "TXN_FAILURE" and a RESPCODE other than "01", for the order's ORDER_ID and TXN_AMOUNT.
// Only tests may set paidForTests, to have it answer paid (STATUS "TXN_SUCCESS", RESPCODE "01").
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;

public class PaytmPGService {

    // Test-only switch; a billing stand-in answers unpaid.
    public static boolean paidForTests = false;

    private static final String RESPCODE_PAID = "01";
    private static final String RESPCODE_NOT_PAID = "501";

    private PaytmOrder order;

    private PaytmPGService() {
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    // The client certificate is not used by the stand-in.
    public void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                        PaytmPaymentTransactionCallback callback) {
        Map<String, String> params = order.getRequestParamMap();
        Bundle response = new Bundle();
        response.putString("MID", params.get("MID"));
        response.putString("ORDERID", params.get("ORDER_ID"));
        response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
        if (paidForTests) {
            response.putString("TXNID", UUID.randomUUID().toString());
            response.putString("PAYMENTMODE", "TEST");
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("RESPCODE", RESPCODE_PAID);
            response.putString("RESPMSG", "Txn Success");
        } else {
            response.putString("STATUS", "TXN_FAILURE");
            response.putString("RESPCODE", RESPCODE_NOT_PAID);
            response.putString("RESPMSG", "No payment can be made through this stand-in");
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
