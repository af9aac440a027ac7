/*
 * Lets the user pay for either a wallet top-up (paymentType 1) or an order through PayU, Paytm or
 * a Google Pay UPI intent, then reports the outcome to the server. Before any gateway can start,
 * each button needs a transaction id. For a top-up it comes from the transaction-id endpoint; for
 * an order it comes from posting the order JSON, and takeTransaction stores what the reply holds.
 * onSuccess routes each server reply by the request code that was sent with the call, so that code
 * decides the next step. Gateway results come back through the Paytm callback or onActivityResult
 * and end in addMoney for top-ups or updatePayment for orders, whose replies open the success or
 * failure screen.
 */
package com.WelreVio.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.model.userlogin.UserLoginModel;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppConstants;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.view.activity.pickels.PayuCommonController;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.paytm.pgsdk.Log;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.payu.payuui.Activity.PayUBaseActivity;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for every network call it makes: the network layer hands each reply back to
 * onSuccess, onFailure or serverError along with the request code passed to loadApiCall.
 */
public class PaymentActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection {

    @BindView(R.id.rl_payu)
    RelativeLayout rl_payu;
    @BindView(R.id.rl_netbanking)
    RelativeLayout rl_netbanking;
    @BindView(R.id.rl_amaxon_pay)
    RelativeLayout rl_amaxon_pay;
    @BindView(R.id.rl_phonepe)
    RelativeLayout rl_phonepe;
    @BindView(R.id.rl_google_pay)
    RelativeLayout rl_google_pay;
    @BindView(R.id.toolbar_item_count)
    TextView toolbar_item_count;
    @BindView(R.id.iv_gpay)
    ImageView iv_gpay;
    @BindView(R.id.iv_paytm)
    ImageView iv_paytm;
    @BindView(R.id.iv_upi)
    ImageView iv_upi;
    /**
     * Amount charged by every gateway and sent in every server call; read from the "total_amount"
     * extra, 0 if absent.
     */
    double totalAmount;
    int totalItems;
    /**
     * Null until takeTransaction parses a server reply. It then serves as the Paytm ORDER_ID, the
     * PayU transaction id and the UPI "tr" reference. Once set, later clicks reuse it instead of
     * requesting another.
     */
    String transactionId;
    PayuCommonController payuController;
    /**
     * 1 means a wallet top-up; any other value, including the default 0, takes the order path.
     */
    int paymentType;
    UserLoginModel loginModel;
    int isPartial;
    /**
     * Label handed to PayUBaseActivity as "Payment Type"; set by the PayU-based button that was
     * clicked, before payuTranscation runs.
     */
    String paymentMode = "";
    double partialAmount;
    /**
     * Raw order body posted by orderPaymentApi; its "paymentmode" field may be rewritten by a
     * click before posting.
     */
    String orderJson;
    /**
     * 0 until an order reply is parsed; a nonzero orderId or a non-null invoiceNumber means the
     * order already exists, so clicks go straight to the gateway.
     */
    int orderId;
    String invoiceNumber;
    /**
     * Gateway names sent to the server as "referencetype" when requesting a transaction id and as
     * "payment" when reporting a result.
     */
    public static final String PAYMENT_MODE_PAYTM = "paytm";
    public static final String PAYMENT_MODE_PAYU = "payU";
    public static final String PAYMENT_MODE_GOOGLE_PAY = "googlepay";

    /**
     * PAYMENT_SUCCESS and PAYMENT_FAILURE are sent as "paymentstatus" in updatePayment.
     */
    public static final int PAYMENT_SUCCESS = 3;
    /**
     * Request codes that route transaction-id and order replies in onSuccess; for orders they are
     * also written into the JSON's "paymentmode".
     */
    public static final int REQUEST_PAYTM_TRANSACTION = 4;
    public static final int REQUEST_PAYU_TRANSACTION = 5;
    public static final int PAYMENT_FAILURE = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // Every extra has a default, so a missing one yields 0 or null rather than an error; a
        // null orderJson only fails later when parsed.
        paymentType = getIntent().getIntExtra("type", 0);
        orderJson = getIntent().getStringExtra("json");
        totalAmount = getIntent().getDoubleExtra("total_amount", 0);
        totalItems = getIntent().getIntExtra("total_items", 0);
        isPartial = getIntent().getIntExtra("partial", 0);
        partialAmount = getIntent().getDoubleExtra("partial_amount", 0);
        // Example: 3 items and 250.0 give "3 items, To pay : " followed by
        // appendPriceCode("250.0"); with 0 items the count is left out.
        toolbar_item_count.setText((totalItems == 0 ? "To pay : " : totalItems + " items, To pay : ") + CommonUtils.getOurInstance().appendPriceCode(String.valueOf(totalAmount)));
        // May be null; every request builder below then falls back to empty strings for the user
        // fields.
        loginModel = CommonUtils.getUserInfo(this);
    }

    /**
     * Each payment button first makes sure a transaction exists, then starts its gateway, either
     * at once or after the server reply arrives in onSuccess.
     */
    @OnClick({R.id.action_up_btn, R.id.rl_payu, R.id.rl_netbanking, R.id.iv_gpay, R.id.iv_upi, R.id.iv_paytm, R.id.rl_google_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_up_btn:
                finish();
                break;
            case R.id.rl_payu:
                paymentMode = "Credit/Debit Cards";
                try {
                    // Top-up: request a transaction id only once. The reply, tagged
                    // REQUEST_PAYU_TRANSACTION, makes onSuccess start PayU.
                    if (paymentType == 1) {
                        if (transactionId == null)
                            gettransactionidApi(PAYMENT_MODE_PAYU, REQUEST_PAYU_TRANSACTION);
                        else
                            payuTranscation();
                    } else {
                        // The order was created by an earlier click, so it is not posted a second
                        // time.
                        if (orderId != 0 || invoiceNumber != null)
                            payuTranscation();
                        else {
                            // A null or malformed orderJson, or a missing "paymentmode" key,
                            // throws JSONException, which is caught below, so the click does
                            // nothing.
                            JSONObject jsonObject = new JSONObject(orderJson);
                            // A paymentmode of 1 is kept; any other value becomes 5
                            // (REQUEST_PAYU_TRANSACTION), so for example 2 is sent as 5.
                            if (jsonObject.getInt("paymentmode") != 1) {
                                jsonObject.put("paymentmode", REQUEST_PAYU_TRANSACTION);
                            }
                            orderJson = jsonObject.toString();
                            orderPaymentApi(REQUEST_PAYU_TRANSACTION);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Same flow as the card button; only the label passed to PayU differs.
            case R.id.rl_netbanking:
                paymentMode = "Net Banking";
                try {
                    if (paymentType == 1) {
                        if (transactionId == null)
                            gettransactionidApi(PAYMENT_MODE_PAYU, REQUEST_PAYU_TRANSACTION);
                        else
                            payuTranscation();
                    } else {
                        if (orderId != 0 || invoiceNumber != null)
                            payuTranscation();
                        else {
                            JSONObject jsonObject = new JSONObject(orderJson);
                            if (jsonObject.getInt("paymentmode") != 1) {
                                jsonObject.put("paymentmode", REQUEST_PAYU_TRANSACTION);
                            }
                            orderJson = jsonObject.toString();
                            orderPaymentApi(REQUEST_PAYU_TRANSACTION);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.iv_paytm:
                // Paytm follows the same pattern, but once the id is known it asks the server for
                // a checksum instead of opening PayU.
                if (paymentType == 1) {
                    if (transactionId == null)
                        gettransactionidApi(PAYMENT_MODE_PAYTM, REQUEST_PAYTM_TRANSACTION);
                    else
                        generateChecksum();
                } else {
                if (orderId != 0 || invoiceNumber != null)
                    generateChecksum();
                else {
                    try {
                        JSONObject jsonObject = new JSONObject(orderJson);
                        // A paymentmode other than 1 becomes 4 (REQUEST_PAYTM_TRANSACTION).
                        if (jsonObject.getInt("paymentmode") != 1) {
                            jsonObject.put("paymentmode", REQUEST_PAYTM_TRANSACTION);
                        }
                        orderJson = jsonObject.toString();
                        orderPaymentApi(REQUEST_PAYTM_TRANSACTION);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;

            case R.id.rl_google_pay:
                // The UPI request carries the transaction id, so the order (or the top-up's
                // transaction) is made first.
                if (paymentType == 1) {
                    // The request code 123 makes the transaction-id reply come back to the Google
                    // Pay branch of onSuccess.
                    if (transactionId == null)
                        gettransactionidApi(PAYMENT_MODE_GOOGLE_PAY, TEZ_REQUEST_CODE);
                    else
                        googlePayTransaction();
                } else {
                    // On this path the order JSON is posted as it stands, with "paymentmode" left
                    // unchanged.
                    if (orderId != 0 || invoiceNumber != null)
                        googlePayTransaction();
                    else
                        orderPaymentApi(TEZ_REQUEST_CODE);
                }
                break;
            case R.id.iv_upi:
                // UPI goes through the PayU screen, not the direct intent used by rl_google_pay.
                paymentMode = "UPI";
                try {
                    if (paymentType == 1) {
                        if (transactionId == null)
                            gettransactionidApi(PAYMENT_MODE_PAYU, REQUEST_PAYU_TRANSACTION);
                        else
                            payuTranscation();
                    } else {
                        if (orderId != 0 || invoiceNumber != null)
                            payuTranscation();
                        else {
                            JSONObject jsonObject = new JSONObject(orderJson);
                            if (jsonObject.getInt("paymentmode") != 1) {
                                jsonObject.put("paymentmode", REQUEST_PAYU_TRANSACTION);
                            }
                            orderJson = jsonObject.toString();
                            orderPaymentApi(REQUEST_PAYU_TRANSACTION);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_gpay:
                // This image also opens PayU, with the label "TEZ"; it does not send the UPI
                // intent.
                paymentMode = "TEZ";
                try {
                    if (paymentType == 1) {
                        if (transactionId == null)
                            gettransactionidApi(PAYMENT_MODE_PAYU, REQUEST_PAYU_TRANSACTION);
                        else
                            payuTranscation();
                    } else {
                        if (orderId != 0 || invoiceNumber != null)
                            payuTranscation();
                        else {
                            JSONObject jsonObject = new JSONObject(orderJson);
                            if (jsonObject.getInt("paymentmode") != 1) {
                                jsonObject.put("paymentmode", REQUEST_PAYU_TRANSACTION);
                            }
                            orderJson = jsonObject.toString();
                            orderPaymentApi(REQUEST_PAYU_TRANSACTION);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Asks the server to sign the Paytm parameters. The reply, under code 260, passes the hash to
     * initiateTransaction, which must send exactly the same values for the signature to match.
     */
    private void generateChecksum() {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("MID", AppConstants.PAYTM_MERCHANT_ID);
        mapParam.put("ORDER_ID", transactionId);
        // Assumes loginResult has at least one entry whenever loginModel is non-null; get(0)
        // throws on an empty list.
        mapParam.put("CUST_ID", loginModel != null ? loginModel.getLoginResult().get(0).getId() : "");
        mapParam.put("MOBILE_NO", loginModel != null ? loginModel.getLoginResult().get(0).getPhone() : "");
        mapParam.put("EMAIL", loginModel != null ? loginModel.getLoginResult().get(0).getEmail() : "");
        mapParam.put("CHANNEL_ID", AppConstants.PAYTM_CHANNEL_ID);
        mapParam.put("TXN_AMOUNT", String.valueOf(totalAmount));
        mapParam.put("WEBSITE", AppConstants.PAYTM_WEBSITE);
        mapParam.put("INDUSTRY_TYPE_ID", AppConstants.PAYTM_INDUSTRY_TYPE_ID);
        // The callback URL ends with the transaction id, so each transaction has its own URL.
        mapParam.put("CALLBACK_URL", AppConstants.PAYTM_CALLBACK_URL + transactionId);
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().generateCheckSum(mapParam), this, 260, this);
    }

    /**
     * reference names the gateway for the server; requestCode is echoed back to onSuccess and
     * picks the gateway that starts once the id arrives.
     */
    private void gettransactionidApi(String reference, int requestCode) {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("amount", String.valueOf(totalAmount));
        // The user id comes from preferences and is sent as an empty string if none was stored.
        mapParam.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        mapParam.put("referencetype", reference);
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().gettransactionidApi(mapParam), this, requestCode, this);
    }

    /** A top-up's reply carries its transaction id; an order's reply carries the order, its invoice and its transaction id. */
    private void takeTransaction(JSONObject jsonObject) throws JSONException {
        if (paymentType == 1) {
            this.transactionId = jsonObject.getString("transactionid");
        } else {
            // The fields are assigned one after another, so a reply that has insert_id but lacks
            // invoicenumber still leaves orderId set before the JSONException.
            orderId = jsonObject.getJSONObject("msg").getInt("insert_id");
            invoiceNumber = jsonObject.getJSONObject("msg").getString("invoicenumber");
            this.transactionId = jsonObject.getJSONObject("msg").getString("txnid");
        }
    }

    private void googlePayTransaction() {
        try {
            Uri toUPI = new Uri.Builder()
                    .scheme("upi")
                    .authority("pay")
                    .appendQueryParameter("pa", "merchant@icici")
                    .appendQueryParameter("pn", "Example Store")
                    .appendQueryParameter("mc", "YOUR_MERCHANT_CODE")
                    .appendQueryParameter("tr", transactionId)
                    .appendQueryParameter("am", String.valueOf(totalAmount))
                    .appendQueryParameter("cu", "INR")
                    .build();
            Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
            upiPayIntent.setData(toUPI);
            upiPayIntent.setPackage(GOOGLE_TEZ_PACKAGE_NAME);
            // If Google Pay is not installed, ActivityNotFoundException is caught below and only
            // printed, so the user sees no change.
            startActivityForResult(upiPayIntent, TEZ_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void payuTranscation() {
        // A fresh controller is built on each call. It prepares the hashes and config and then
        // calls back with them.
        payuController = new PayuCommonController();
        payuController.navigateToBaseActivity(String.valueOf(totalAmount), transactionId, loginModel != null ? loginModel.getLoginResult().get(0).getFullname() : "", loginModel != null ? loginModel.getLoginResult().get(0).getEmail() : "", loginModel != null ? loginModel.getLoginResult().get(0).getPhone() : "",
                (payuHashes, payuConfig, mPaymentParams, salt) -> {
                    // Closes the progress dialog that the preceding server call left open.
                    ProgressDialogUtils.getInstance(PaymentActivity.this).dismiss();
                    Intent intent = new Intent(PaymentActivity.this, PayUBaseActivity.class);
                    intent.putExtra("Payment Type", paymentMode);
                    intent.putExtra("payuConfig", payuConfig);
                    intent.putExtra("payment_params", mPaymentParams);
                    intent.putExtra("payu_hashes", payuHashes);
                    intent.putExtra("salt", salt);
                    // Request code 100 is what onActivityResult checks to read "payu_response".
                    startActivityForResult(intent, 100);
                });
    }

    /**
     * Reports a gateway result for the order. The status picks the reply's request code: failure
     * uses 287, which opens PaymentFailure, and success uses 265, which opens
     * PaymentSuccessActivity.
     */
    private void updatePayment(String paymentMode, int paymentStatus) {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("amount", String.valueOf(totalAmount));
        // After a failed top-up orderId is still 0, so "0" is sent.
        mapParam.put("orderid", String.valueOf(orderId));
        mapParam.put("payment", paymentMode);
        mapParam.put("paymentstatus", String.valueOf(paymentStatus));
        mapParam.put("partialamount", String.valueOf(partialAmount));
        mapParam.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().updatePaymentApi(mapParam), this, paymentStatus == PAYMENT_FAILURE ? 287 : 265, this);
    }

    /* 1.Payment automatic credit To wallet */
    public void addMoney() {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("amount", String.valueOf(totalAmount));
        mapParam.put("txnid", String.valueOf(transactionId));
        mapParam.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        // Request code 205 routes the reply to the wallet-success branch of onSuccess, which shows
        // the server's "msg".
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().addmoneyApi(mapParam), this, 205, this);
    }


    /**
     * hash is the checksum returned by the server for the map built in generateChecksum; every
     * value below must match that map.
     */
    public void initiateTransaction(String hash) {
        PaytmPGService Service = PaytmPGService.getProductionService();
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("CHECKSUMHASH", hash);
        paramMap.put("MID", AppConstants.PAYTM_MERCHANT_ID);
        paramMap.put("ORDER_ID", transactionId);
        paramMap.put("CUST_ID", loginModel != null ? loginModel.getLoginResult().get(0).getId() : "");
        paramMap.put("MOBILE_NO", loginModel != null ? loginModel.getLoginResult().get(0).getPhone() : "");
        paramMap.put("EMAIL", loginModel != null ? loginModel.getLoginResult().get(0).getEmail() : "");
        paramMap.put("CHANNEL_ID", AppConstants.PAYTM_CHANNEL_ID);
        paramMap.put("TXN_AMOUNT", String.valueOf(totalAmount));
        paramMap.put("WEBSITE", AppConstants.PAYTM_WEBSITE);
        paramMap.put("INDUSTRY_TYPE_ID", AppConstants.PAYTM_INDUSTRY_TYPE_ID);
        paramMap.put("CALLBACK_URL", AppConstants.PAYTM_CALLBACK_URL + transactionId);
        PaytmOrder Order = new PaytmOrder(paramMap);
        // Initialized with no certificate before the transaction starts.
        Service.initialize(Order, null);

        Service.startPaymentTransaction(PaymentActivity.this, false, false, new PaytmPaymentTransactionCallback() {
            @Override
            public void onTransactionResponse(Bundle inResponse) {
                JSONObject response = new JSONObject();
                // Only RESPCODE "01" counts as success. Any other code is reported as a failed
                // order payment, and for a top-up this also goes to updatePayment.
                if (inResponse.getString("RESPCODE").equalsIgnoreCase("01")) {
                    // Copies the response into JSON with lowercase keys. "txnid" takes Paytm's
                    // ORDERID (our transaction id), "bank_ref_no" takes Paytm's TXNID, and
                    // PAYMENTMODE is stored as "mode".
                    for (String key : inResponse.keySet()) {
                        try {
                            switch (key) {
                                case "TXNID":
                                    response.put(key.toLowerCase(), inResponse.get("ORDERID"));
                                    response.put("bank_ref_no", inResponse.get(key));
                                    break;
                                case "PAYMENTMODE":
                                    response.put("mode", inResponse.get(key));
                                    break;
                                default:
                                    response.put(key.toLowerCase(), inResponse.get(key));

                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // A top-up credits the wallet; an order is reported as paid.
                    if (paymentType == 1)
                        addMoney();
                    else updatePayment(PAYMENT_MODE_PAYTM, PAYMENT_SUCCESS);
                } else
                    updatePayment(PAYMENT_MODE_PAYTM, PAYMENT_FAILURE);
            }

            @Override
            public void networkNotAvailable() {
                // Network, authentication, UI and page-load errors are only logged. No result is
                // reported, and the user stays on this screen.
                AppLogger.e("Bundle");
            }

            @Override
            public void clientAuthenticationFailed(String errorMessage) {
                AppLogger.e("Bundle" + errorMessage);
            }

            @Override
            public void someUIErrorOccurred(String errorMessage) {
                AppLogger.e("Bundle" + errorMessage);
            }

            @Override
            public void onErrorLoadingWebPage(int iniErrorCode, String errorMessage, String inFailingUrl) {
                AppLogger.e("Bundle" + errorMessage, "Eroor Code" + iniErrorCode);
            }

            @Override
            public void onBackPressedCancelTransaction() {
                AppLogger.e("Bundle");
                // A back press or a cancel is reported as a failure, which leads to the
                // PaymentFailure screen.
                updatePayment(PAYMENT_MODE_PAYTM, PAYMENT_FAILURE);
            }

            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                AppLogger.e("Bundle" + inErrorMessage);
                updatePayment(PAYMENT_MODE_PAYTM, PAYMENT_FAILURE);
            }
        });
    }


    @Override
    public void onFailure(Throwable error, int requestFor) {
        ProgressDialogUtils.getInstance(FeastooApplication.getInstance()).dismiss();
    }

    @Override
    public void onSuccess(String response, int requestFor) {
        try {
            // The dialog is dismissed through the application instance rather than this activity.
            ProgressDialogUtils.getInstance(FeastooApplication.getInstance()).dismiss();
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
            objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
            JSONObject jsonObject = new JSONObject(response);
            Intent intent;
            switch (requestFor) {
                case REQUEST_PAYTM_TRANSACTION:
                    // A false status stops the flow silently; only the dialog has been closed.
                    if (jsonObject.getBoolean("status")) {
                        takeTransaction(jsonObject);
                        generateChecksum();
                    }
                    break;

                case REQUEST_PAYU_TRANSACTION:
                    if (jsonObject.getBoolean("status")) {
                        takeTransaction(jsonObject);
                        payuTranscation();
                    }
                    break;

                case TEZ_REQUEST_CODE:
                    if (jsonObject.getBoolean("status")) {
                        takeTransaction(jsonObject);
                        googlePayTransaction();
                    }
                    break;

                case 260:
                    if (jsonObject.getBoolean("status")) {
                        // The checksum arrives in "response" and starts the Paytm SDK.
                        initiateTransaction(jsonObject.getString("response"));
                    }
                    break;

                case 205:
                    if (jsonObject.getBoolean("status")) {
                        Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        intent = new Intent(this, PaymentSuccessActivity.class);
                        // For a top-up the transaction id is shown as the invoice number.
                        intent.putExtra("invoicenumber", transactionId);
                        intent.putExtra("msg", jsonObject.getString("msg"));
                        startActivity(intent);
                    }
                    break;
                // The success screen opens without checking the reply's status.
                case 265:
                    intent = new Intent(this, PaymentSuccessActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("invoicenumber", invoiceNumber);
                    startActivity(intent);
                    break;
                case 287:
                    intent = new Intent(this, PaymentFailure.class);
                    startActivity(intent);
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the PayU screen; TEZ_REQUEST_CODE is the Google Pay intent.
        if (requestCode == 100) {
            if (data != null) {
                Log.d("response", data.getStringExtra("payu_response"));
                try {
                    JSONObject jsonObject = new JSONObject(data.getStringExtra("payu_response"));
                    // The comparison is case-insensitive, so "success" also passes; any other
                    // status counts as a failure.
                    if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                        if (jsonObject.getString("status") != null)
                            if (paymentType == 1)
                                addMoney();
                            else {
                            updatePayment(PAYMENT_MODE_PAYU, PAYMENT_SUCCESS);
                        }
                    } else {
                        updatePayment(PAYMENT_MODE_PAYU, PAYMENT_FAILURE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // No data at all from PayU is also reported as a failure.
                updatePayment(PAYMENT_MODE_PAYU, PAYMENT_FAILURE);
            }
        } else if (requestCode == TEZ_REQUEST_CODE) {
            // Google Pay may return no data when the user backs out
            if (data != null) {
                String result = data.getStringExtra("Status");

                Log.d("result", result);
                // The literal comes first, so a null status counts as a failure rather than
                // throwing.
                if ("SUCCESS".equalsIgnoreCase(result)) {
                    if (paymentType == 1)
                        addMoney();
                    else
                        updatePayment(PAYMENT_MODE_GOOGLE_PAY, PAYMENT_SUCCESS);
                    // Returns so that the failure report below runs only when the payment did not
                    // succeed.
                    return;
                }
            }
            // Reached when there is no data, a null status or any status other than SUCCESS;
            // top-ups are reported through updatePayment here as well.
            updatePayment(PAYMENT_MODE_GOOGLE_PAY, PAYMENT_FAILURE);
        }
    }

    /**
     * 123 serves both as a server request code and as an activity request code. It differs from 4,
     * 5, 100, 205, 260, 265 and 287, so the switch and if branches cannot confuse them.
     */
    private static final int TEZ_REQUEST_CODE = 123;
    /**
     * Package the UPI intent is restricted to, so only Google Pay can handle it.
     */
    private static final String GOOGLE_TEZ_PACKAGE_NAME = "com.google.android.apps.nbu.paisa.user";

    /**
     * Posts orderJson as a UTF-8 JSON body. The reply, tagged with requestCode, makes onSuccess
     * store the order's ids and start the matching gateway.
     */
    public void orderPaymentApi(int requestCode) {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), orderJson);
            RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().orderpaymentApi(requestBody), this, requestCode, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void serverError(String error, int requestFor, int statusCode) {
        ProgressDialogUtils.getInstance(FeastooApplication.getInstance()).dismiss();
    }

    @Override
    public void onChangeConnection(boolean status) {

    }
}
