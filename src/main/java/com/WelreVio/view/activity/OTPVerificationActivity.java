/*
 * Runs the one-time-code screen: it shows the number the code was sent to, counts down before a
 * resend is allowed, and sends the typed code to the server to be checked. Intent extras fill
 * mobile_number and otpcheck in onCreate, and otpcheck decides which verify call the submit button
 * makes. Every network call goes through RetroBase with this activity as listener, tagged 228 for
 * plain verify, 229 for resend and 310 for checkout verify, and onSuccess branches on that tag. A
 * successful verify saves the login data and default address into preferences and the address
 * cache, then closes the screen.
 */
package com.WelreVio.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.model.userlogin.UserLoginModel;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.OTPResetTimer;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.view.viewhelpers.OtpView;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPVerificationActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection
{
    /**
     * Holds this activity so that lambdas and callbacks can pass it as the Context for dialogs,
     * toasts and preferences.
     */
    OTPVerificationActivity context;
    @BindView(R.id.txt_otp_info)
    TextView mTxtOtpInfo;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.otp_custom_view)
    OtpView mOtpCustomView;
    @BindView(R.id.txt_remaining_time)
    TextView mTxtRemainingTime;

    /**
     * Address cache obtained from getInMemoryDatabase; onSuccess wipes and refills it from each
     * successful login reply that carries an address list.
     */
    private AppDatabase mDb;
    /**
     * mobile_number comes from the mobile_no extra and is sent as phone in every request; it stays
     * null if that extra is missing.
     */
    private String mobile_number, verification_code;
    /**
     * Read from the redirect_to extra, and 0 when the extra is absent.
     */
    private int redirect_to;
    /**
     * Built and started in onCreate, paused and resumed with the activity, and stopped in
     * onDestroy.
     */
    OTPResetTimer resendTimer;
    AppToast toast;

    List<String> pendingMessages = new ArrayList<>();
    private String userId = "";
    /**
     * These default to empty strings so that otpcheck.equals in onViewClicked works even when the
     * extra is absent; only the value checkout switches to the checkout verify call.
     */
    private String otpcheck = "";

    @Override
    public void onChangeConnection(boolean networkStatus) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);
        context = this;
        ButterKnife.bind(this);
        mDb = AppDatabase.getInMemoryDatabase(this);
        toast=new AppToast();
        initSmsCatcher();

        // One tick per second for 120 ticks, so the wait before a resend lasts two minutes; each
        // tick rewrites the label, and completion turns the label into an enabled resend link.
        resendTimer = OTPResetTimer.builder().period(1).take(120)
                .unit(TimeUnit.SECONDS)
                .onCount((c) -> {
                    // Pads single digits to two places, so a count of 9 shows as Resend OTP - 09s
                    // and a count of 45 shows as Resend OTP - 45s.
                    if (c < 10) {
                        mTxtRemainingTime.setText("Resend OTP - 0" + c + "s");
                    } else {
                        mTxtRemainingTime.setText("Resend OTP - " + c + "s");
                    }
                })
                .onError((e) -> {

                })
                .onComplete(() -> {
                    // Replaces the countdown with the resend string and recolours it, so the label
                    // reads as a link.
                    mTxtRemainingTime.setText(getResources().getString(R.string.text_resend_otp));
                    mTxtRemainingTime.setTextColor(getResources().getColor(R.color.green_gps));
                    mTxtRemainingTime.setEnabled(true);

                }).build();
        resendTimer.start();
        mTxtRemainingTime.setOnClickListener((v) -> {
            // A resend fires only when the label exactly matches Resend OTP; during the countdown
            // the label carries a suffix such as - 45s, so taps then do nothing.
            if (mTxtRemainingTime.getText().toString().equals("Resend OTP")) {
                resendOTP();
            }
        });
        // getExtras() returns null when the intent has no extras, so the caller must start this
        // screen with a bundle, or containsKey throws a NullPointerException.
        if (getIntent().getExtras().containsKey("mobile_no")) {
            mobile_number = getIntent().getExtras().getString("mobile_no");
            // The number is appended directly after the resource text, so any space between them
            // must be part of that string.
            mTxtOtpInfo.setText(getResources().getString(R.string.text_otp_has_been_sent_to_your_registered_mobile_number) + mobile_number);
        }

        if (getIntent().getExtras().containsKey("user_id")) {
            userId = getIntent().getExtras().getString("user_id");
        }
        if (getIntent().getExtras().containsKey("otpcheck")) {
            otpcheck = getIntent().getExtras().getString("otpcheck");

        }
        redirect_to =getIntent().getIntExtra("redirect_to",0);
    }
    private void initSmsCatcher() {
    }

    // Returns the last six-digit number found in the message, or an empty string.
    private String parseCode(String message) {
        // Each match overwrites code, so a message holding 123456 and then 654321 yields 654321;
        // the word boundaries keep six digits inside a longer run of digits from matching.
        Matcher m = Pattern.compile("\\b\\d{6}\\b").matcher(message);
        String code = "";
        while (m.find()) {
            code = m.group(0);
        }
        return code;
    }

    private void resendOTP()
    {
        // The dialog opened here is closed in onSuccess or onFailure.
        ProgressDialogUtils.getInstance(context).
                show(context, getString(R.string.str_progress_msg));
        HashMap<String,String> params=new HashMap<>();
        // Only the phone is sent, and the reply arrives in onSuccess under 229.
        params.put("phone",mobile_number);
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).
                        getNetworkClient().getAPI().mobileotpApi(params), this,
                229, OTPVerificationActivity.this);
    }

    /**
     * Fills the code boxes, then stops the countdown and hides its label so that no resend can
     * follow.
     */
    private void updatePinNumber(String pin) {
        mOtpCustomView.setText(pin);
        resendTimer.stop();
        mTxtRemainingTime.setVisibility(View.GONE);
    }

    private void verifyOTP() {
        CommonUtils.hideKeyboard(this);
        ProgressDialogUtils.getInstance(context).
                show(context, getString(R.string.str_progress_msg));
        // Sends the phone, the typed code, the Firebase token and the device id; the reply is
        // handled in onSuccess under 228.
        HashMap<String,String> params=new HashMap<>();
        params.put("phone",mobile_number);
        params.put("otp",mOtpCustomView.getText().toString());
        params.put("devicetoken",FirebaseInstanceId.getInstance().getToken());
        params.put("deviceid",CommonUtils.getDeviceID(this));
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).
                        getNetworkClient().getAPI().verifyOTP(params), this,
                228, OTPVerificationActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps its ticks from updating views after the activity is gone.
        resendTimer.stop();
    }

    @Override
    public void onFailure(Throwable t, int requestCode) {
        // Reaches the dialog singleton through the application instance, then shows the shared
        // server error message.
        ProgressDialogUtils.getInstance(FeastooApplication.getInstance()).dismiss();
        CommonUtils.getOurInstance().showOnRequestFailure(context, toast,FeastooApplication.serverErrorMessage);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume freezes the countdown while the screen is hidden.
        resendTimer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resendTimer.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSuccess(String resbonse, int requestCode) {
        // The dialog is dismissed before parsing, so it closes even when the parsing below throws.
        ProgressDialogUtils.getInstance(context).dismiss();
        JSONObject jobj;
        ObjectMapper mapper = new ObjectMapper();
        // The mapper is configured on every call: unknown JSON keys are ignored, an empty array
        // where an object is expected becomes null, and fields of any visibility are filled, so
        // the model needs no setters.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        VisibilityChecker checker = VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY);
        mapper.setVisibility(checker);
        switch (requestCode) {
            case 228:
                AppLogger.e("OTP Response",resbonse);
                try {
                    jobj = new JSONObject(resbonse);
                    // getBoolean throws JSONException when status is missing or not a boolean;
                    // that lands in the catch below, which leaves the screen open and shows no
                    // message.
                    if (jobj.getBoolean("status")) {
                        // The whole reply is stored as login_response, and the phone, id, image
                        // and activation status are read from the first entry of the login result
                        // list.
                        UserLoginModel userLoginPojo = mapper.readValue(resbonse, UserLoginModel.class);
                        FeastoPrefUtils.setParam(context,"login_response",resbonse);
                        FeastoPrefUtils.setParam(context,"mobile_no",String.valueOf(userLoginPojo.
                                getLoginResult().get(0).getPhone()));
                        FeastoPrefUtils.setParam(context,"userId",String.valueOf(userLoginPojo.
                                getLoginResult().get(0).getId()));
                        FeastoPrefUtils.setParam(context, "user_image", userLoginPojo.
                                getLoginResult().get(0).getImg());
                        FeastoPrefUtils.setParam(context, "otp_status", userLoginPojo.
                                getLoginResult().get(0).getActivationstatus());
                        // When an address list is present, the cache is cleared and refilled so
                        // that it mirrors the server; when it is absent, the old rows are left in
                        // place.
                        if(userLoginPojo.getAddresslist() != null) {
                            mDb.addressItemDAO().deleteAll();
                            mDb.addressItemDAO().insertAll(userLoginPojo.getAddresslist());
                            // Only the first row returned for "1" sets the saved address, and an
                            // empty result skips every address preference.
                            List<AddressItem> addressItems = mDb.addressItemDAO().getDefaultAddress("1");
                            if(addressItems.size() > 0){
                                try {
                                    AddressItem item = addressItems.get(0);
                                    // A null zone is stored as "0"; the location is stored as
                                    // latitude, a comma, then longitude, so 12.97 and 77.59 become
                                    // "12.97,77.59".
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"zone_id",item.getFkZonesId() == null ? "0" : item.getFkZonesId());
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"address_id",item.getId());
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"PREF_KEY_USER_LOCATION",item.getLatitude()+","+item.getLongitude());
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"full_address",item.getAddress1());
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"location_type",item.getAddresstype());
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"is_popular_xone",0);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                        }
                        // The screen closes only on a true status; a false status keeps it open
                        // and shows the server's msg, and optString gives an empty string when msg
                        // is absent.
                        finish();
                    }else{
                        AppToast.getInstance().showToast(context,jobj.optString("msg"));
                    }

                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Resend reply: a true status runs initSmsCatcher again, and a false one shows the
            // server's msg.
            case 229:
                AppLogger.e("RESENT_OTP Response",resbonse);
                try {
                    jobj = new JSONObject(resbonse);
                    if(jobj.getBoolean("status"))
                    {
                        initSmsCatcher();
                    }else{
                        AppToast.getInstance().showToast(context,jobj.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
                // Checkout verify reply, handled the same way as 228: the same preferences, the
                // same cache refresh, then finish.
                case 310:
                AppLogger.e("OTP Response",resbonse);
                try {
                    jobj = new JSONObject(resbonse);
                    if (jobj.getBoolean("status")) {
                        UserLoginModel userLoginPojo = mapper.readValue(resbonse, UserLoginModel.class);
                        FeastoPrefUtils.setParam(context,"login_response",resbonse);
                        FeastoPrefUtils.setParam(context,"mobile_no",String.valueOf(userLoginPojo.
                                getLoginResult().get(0).getPhone()));
                        FeastoPrefUtils.setParam(context,"userId",String.valueOf(userLoginPojo.
                                getLoginResult().get(0).getId()));
                        FeastoPrefUtils.setParam(context, "user_image", userLoginPojo.
                                getLoginResult().get(0).getImg());
                        FeastoPrefUtils.setParam(context, "otp_status", userLoginPojo.
                                getLoginResult().get(0).getActivationstatus());
                        if(userLoginPojo.getAddresslist() != null) {
                            mDb.addressItemDAO().deleteAll();
                            mDb.addressItemDAO().insertAll(userLoginPojo.getAddresslist());
                            List<AddressItem> addressItems = mDb.addressItemDAO().getDefaultAddress("1");
                            if(addressItems.size() > 0){
                                try {
                                    AddressItem item = addressItems.get(0);
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"zone_id",item.getFkZonesId() == null ? "0" : item.getFkZonesId());
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"address_id",item.getId());
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"PREF_KEY_USER_LOCATION",item.getLatitude()+","+item.getLongitude());
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"full_address",item.getAddress1());
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"location_type",item.getAddresstype());
                                    FeastoPrefUtils.setParam(OTPVerificationActivity.this,"is_popular_xone",0);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                        }
                        finish();
                    }else{
                        AppToast.getInstance().showToast(context,jobj.optString("msg"));
                    }

                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void serverError(String message, int requestCode, int statusCode) {
        // Only logs the message with the status code appended to it.
        AppLogger.e("serverError",message+statusCode);
    }

    @OnClick({R.id.btn_submit, R.id.action_up_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The trimmed text must not be empty; blank input shows a toast and sends nothing.
                if(mOtpCustomView.getText().toString().trim() != null && !mOtpCustomView.getText().toString().trim().isEmpty())
                {
                    // An otpcheck of checkout sends the checkout request under 310; any other
                    // value sends the plain request under 228.
                    if(otpcheck.equals("checkout")){
                        verifyOTP_checkout();
                    } else {
                        verifyOTP();
                    }

                }else{
                    AppToast.getInstance().showToast(context,getResources().getString(R.string.toast_enter_your_otp));
                }

                break;
            case R.id.action_up_btn:
                finish();
                break;
        }
    }
    private void verifyOTP_checkout() {

        CommonUtils.hideKeyboard(this);
        ProgressDialogUtils.getInstance(context).
                show(context, getString(R.string.str_progress_msg));
        HashMap<String,String> params=new HashMap<>();
        params.put("phone",mobile_number);
        // Unlike verifyOTP, this also sends id, read from the saved userId preference and empty
        // when none is stored.
        params.put("id",FeastoPrefUtils.getParam(this,"userId","").toString());
        params.put("otp",mOtpCustomView.getText().toString());
        params.put("devicetoken",FirebaseInstanceId.getInstance().getToken());
        params.put("deviceid",CommonUtils.getDeviceID(this));
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).
                        getNetworkClient().getAPI().newotpverifyApi(params), this,
                310, OTPVerificationActivity.this);
    }

}
