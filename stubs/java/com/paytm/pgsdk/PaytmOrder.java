// Stand-in for the Paytm SDK's PaytmOrder (the Paytm SDK is not served here): the order parameters
// (ORDER_ID, TXN_AMOUNT, CHECKSUMHASH, ...) of a payment.
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {

    private final Map<String, String> requestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    public Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
