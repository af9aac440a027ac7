package com.WelreVio.view.activity.pickels;

import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Payu.PayuConstants;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the PayU payment params, config and hashes for one transaction and hands them, with the
 * salt, to the caller, which starts PayU's payment screen with them.
 */
public class PayuCommonController {

    /**
     * Merchant key and salt issued by PayU for the merchant account. Placeholders, like the UPI
     * merchant values in PaymentActivity.
     */
    private static final String MERCHANT_KEY = "YOUR_MERCHANT_KEY";
    private static final String MERCHANT_SALT = "YOUR_MERCHANT_SALT";

    private static final String PRODUCT_INFO = "Order payment";
    // PayU posts the outcome to these pages; the app reads the result PayU's screen returns.
    private static final String SUCCESS_URL = "https://payu.herokuapp.com/success";
    private static final String FAILURE_URL = "https://payu.herokuapp.com/failure";
    private static final String DEFAULT_VAR1 = "default";

    /**
     * Gets everything PayU's payment screen needs, in the order the caller puts it into the
     * intent.
     */
    public interface PayuHashesListener {
        void onHashesGenerated(PayuHashes payuHashes, PayuConfig payuConfig, PaymentParams paymentParams, String salt);
    }

    /**
     * The amount goes into the payment hash exactly as given, so it must be the same string that
     * is sent to PayU. udf1 to udf5 are empty.
     */
    public void navigateToBaseActivity(String amount, String txnId, String name, String email, String phone, PayuHashesListener listener) {
        PaymentParams mPaymentParams = new PaymentParams();
        mPaymentParams.setKey(MERCHANT_KEY);
        mPaymentParams.setAmount(amount);
        mPaymentParams.setProductInfo(PRODUCT_INFO);
        mPaymentParams.setFirstName(name);
        mPaymentParams.setEmail(email);
        mPaymentParams.setPhone(phone);
        mPaymentParams.setTxnId(txnId);
        mPaymentParams.setSurl(SUCCESS_URL);
        mPaymentParams.setFurl(FAILURE_URL);
        mPaymentParams.setUdf1("");
        mPaymentParams.setUdf2("");
        mPaymentParams.setUdf3("");
        mPaymentParams.setUdf4("");
        mPaymentParams.setUdf5("");

        PayuConfig payuConfig = new PayuConfig();
        payuConfig.setEnvironment(PayuConstants.PRODUCTION_ENV);

        PayuHashes payuHashes = generateHashes(mPaymentParams);
        mPaymentParams.setHash(payuHashes.getPaymentHash());

        listener.onHashesGenerated(payuHashes, payuConfig, mPaymentParams, MERCHANT_SALT);
    }

    /**
     * Payment hash: key|txnid|amount|productinfo|firstname|email|udf1|...|udf5||||||salt. The
     * mobile SDK hashes: key|command|var1|salt, with var1 "default" as no user credentials are
     * sent.
     */
    private PayuHashes generateHashes(PaymentParams params) {
        PayuHashes payuHashes = new PayuHashes();
        String paymentHashString = params.getKey() + "|" + params.getTxnId() + "|" + params.getAmount() + "|"
                + params.getProductInfo() + "|" + params.getFirstName() + "|" + params.getEmail() + "|"
                + params.getUdf1() + "|" + params.getUdf2() + "|" + params.getUdf3() + "|"
                + params.getUdf4() + "|" + params.getUdf5() + "||||||" + MERCHANT_SALT;
        payuHashes.setPaymentHash(calculateHash(paymentHashString));
        payuHashes.setVasForMobileSdkHash(calculateHash(params.getKey() + "|" + PayuConstants.VAS_FOR_MOBILE_SDK + "|" + DEFAULT_VAR1 + "|" + MERCHANT_SALT));
        payuHashes.setPaymentRelatedDetailsForMobileSdkHash(calculateHash(params.getKey() + "|" + PayuConstants.PAYMENT_RELATED_DETAILS_FOR_MOBILE_SDK + "|" + DEFAULT_VAR1 + "|" + MERCHANT_SALT));
        return payuHashes;
    }

    /**
     * SHA-512 of the hash string, as lowercase hex.
     */
    private String calculateHash(String hashString) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
            byte[] digest = messageDigest.digest(hashString.getBytes(StandardCharsets.UTF_8));
            StringBuilder hash = new StringBuilder();
            for (byte b : digest) {
                hash.append(String.format("%02x", b));
            }
            return hash.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
