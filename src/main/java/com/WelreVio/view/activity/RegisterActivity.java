/*
 * Registration screen that collects a name, mobile number, email, password and its confirmation
 * plus a terms checkbox, checks them locally, and posts them to the register endpoint. onCreate
 * binds the views and prefills the mobile number and redirect target from the launching Intent. It
 * then builds the clickable terms text and installs per-field watchers through hideErrorWhileType.
 * Those watchers clear each field's error and re-run enableDisableButton, so the submit button
 * tracks whether every field is non-blank and the checkbox is ticked. A click on that button runs
 * isValidation, then registerViaAPI when a network is present, and the reply arrives in onSuccess,
 * serverError or onFailure, each of which dismisses the progress dialog shown before the call.
 */
package com.WelreVio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.FCMServices.GcmOwner;
import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.NetworkUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.TextDecorator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection,GoogleApiClient.OnConnectionFailedListener {

    /**
     * Used only as the log tag in onConnectionFailed.
     */
    private final String TAG = RegisterActivity.class.getSimpleName();
    /**
     * Set to this in onCreate and used as the Context for toasts, the progress dialog and Intents;
     * it is null before onCreate runs.
     */
    RegisterActivity hostActivity;
    @BindView(R.id.frameLayout)
    RelativeLayout registerLayout;

    @BindView(R.id.edt_user_name)
    EditText edt_user_name;

    @BindView(R.id.tl_user_name)
    TextInputLayout mTlUserName;

    @BindView(R.id.edt_user_mobile)
    EditText mEdtUserMobile;

    @BindView(R.id.tl_user_mobile_input)
    TextInputLayout mTlUserMobileInput;

    @BindView(R.id.edt_user_email)
    EditText mEdtUserEmail;

    @BindView(R.id.tl_user_email_input)
    TextInputLayout mTlUserEmailInput;

    @BindView(R.id.edt_user_password)
    EditText mEdtUserPassword;

    @BindView(R.id.tl_user_password_input)
    TextInputLayout mTlUserPasswordInput;

    @BindView(R.id.edt_re_enterpwd)
    EditText mEdtReEnterpwd;

    @BindView(R.id.tl_user_conform_pwd_input)
    TextInputLayout mTlUserConformPwdInput;

    @BindView(R.id.txt_terms_condition)
    TextView mTxtTermsCondition;

    @BindView(R.id.btn_login)
    Button mBtnLogin;

    /** class variable **/
    AppToast toast;

    String firstText = "";
    String secondText = "";
    String thirdText = "";
    /**
     * Read from the launching Intent with a default of 0 and passed on unchanged to
     * OTPVerificationActivity after a successful registration.
     */
    private int redirect_to;
    /**
     * Mobile number handed in by the launching screen and used to prefill the mobile field; a
     * missing extra leaves this null.
     */
    private String mobile_no;

    @BindView(R.id.checkbox_terms_and_conditions)
    CheckBox checkbox_terms_and_conditions;
    /**
     * method
     **/

    private boolean hasLeadingZero(String mobileNo) {
        // Lets isValidation reject numbers such as "0987654321"; an empty string does not start
        // with "0", so an empty field is caught by the length check instead.
        if (mobileNo.startsWith("0")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the form is invalid, so callers stop on true. Every check runs, so all
     * failing fields show their errors at once. When two checks fail on the same field, the later
     * setError call replaces the earlier message.
     */
    private boolean isValidation() {

        boolean isCheck = false;

        // Strength rule from CommonUtils; if the password is also empty, the empty-password check
        // further down overwrites this message.
        if (!CommonUtils.getOurInstance().isValidPassword((mEdtUserPassword.getText().toString().trim()))) {
            mTlUserPasswordInput.setError(getResources().getString(R.string.toast_enter_valid_password));

            isCheck = true;
        }

        if (CommonUtils.getOurInstance().isEmptyString(edt_user_name.getText().toString().trim())) {
            mTlUserName.setError(getResources().getString(R.string.toast_enter_your_name));
            isCheck = true;
        }

        // A blank name fails both this check and the empty check above, so the
        // shorter-than-3-characters message is the one left showing.
        if (edt_user_name.getText().toString().trim().length()<3){
            mTlUserName.setError(getResources().getString(R.string.toast_name_should_have_atleast_3_characters));
            isCheck = true;
        }

        if (CommonUtils.getOurInstance().isEmptyString(mEdtUserMobile.getText().toString().trim())) {
            mTlUserMobileInput.setError(getResources().getString(R.string.toast_please_enter_mobile_number));
            isCheck = true;
        }
        // Counts trimmed characters: "98765" fails on length, and "0123456789" has 10 characters
        // but fails on the leading zero. Numbers longer than 10 characters are not rejected here.
        if (mEdtUserMobile.getText().toString().trim().length()<10|| hasLeadingZero(mEdtUserMobile.getText().toString().trim())){
            mTlUserMobileInput.setError(getResources().getString(R.string.toast_enter_valid_mobile_number));
            isCheck = true;
        }


        // One message covers both an empty and a malformed email.
        if (CommonUtils.getOurInstance().isEmptyString(mEdtUserEmail.getText().toString().trim()) || !CommonUtils.getOurInstance().isEmailValid(mEdtUserEmail.getText().toString().trim())) {
            mTlUserEmailInput.setError(getResources().getString(R.string.toast_enter_your_valid_email_address));
            isCheck = true;

        }

        if (CommonUtils.getOurInstance().isEmptyString(mEdtUserPassword.getText().toString().trim())) {
            mTlUserPasswordInput.setError(getResources().getString(R.string.toast_enter_your_password));
            isCheck = true;
        }

        // Compares the trimmed confirmation with the trimmed password, so "abc " and "abc" count
        // as a match.
        if (CommonUtils.getOurInstance().isEmptyString(mEdtReEnterpwd.getText().toString().trim()) || !(mEdtReEnterpwd.getText().toString().trim()).equals(mEdtUserPassword.getText().toString().trim())) {
            mTlUserConformPwdInput.setError(getResources().getString(R.string.toast_reenter_password_doesnt_match));
            isCheck = true;
        }

        // The terms checkbox is consulted only once every field has passed; it shows a toast
        // instead of a field error and still returns true to block submission.
        if (!isCheck && !checkbox_terms_and_conditions.isChecked()) {
            AppToast.getInstance().showToast(hostActivity, getResources().getString(R.string.toast_please_accept_terms_and_conditions));
            return true;
        }

        return isCheck;
    }

    //enable disable button
    public void enableDisableButton() {
        // Checks only that each trimmed field is non-empty and the box is ticked, so
        // whitespace-only input keeps the button disabled. An enabled button does not mean
        // isValidation will pass.
        boolean isValid = edt_user_name.getText().toString().trim().length() > 0 && mEdtUserMobile.getText().toString().trim().length() > 0
                && mEdtUserEmail.getText().toString().trim().length() > 0 && mEdtUserPassword.getText().toString().trim().length() > 0
                && mEdtReEnterpwd.getText().toString().trim().length() > 0
        &&checkbox_terms_and_conditions.isChecked();
        mBtnLogin.setEnabled(isValid);
    }

    // hide error while type in login
    public void hideErrorWhileType() {
        // Needs the views bound first. Each watcher clears its own layout's error after any edit
        // and recomputes the button state on every change.
        edt_user_name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mTlUserName.setError(null);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                enableDisableButton();
            }
        });

        mEdtUserMobile.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mTlUserMobileInput.setError(null);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                enableDisableButton();
            }
        });

        mEdtUserEmail.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mTlUserEmailInput.setError(null);

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                enableDisableButton();
            }
        });
        mEdtUserPassword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mTlUserPasswordInput.setError(null);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                enableDisableButton();

            }
        });
        mEdtReEnterpwd.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                mTlUserConformPwdInput.setError(null);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                enableDisableButton();
            }
        });

        // Ticking or unticking the terms box also re-evaluates the button, since the box is part
        // of enableDisableButton's condition.
        checkbox_terms_and_conditions.setOnCheckedChangeListener((compoundButton, b) -> {
            enableDisableButton();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        hostActivity = this;
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(hostActivity);
        onSetActionBarHeight(true);
        toast = new AppToast();
        // Hides the soft keyboard when the user touches outside an input inside registerLayout.
        AppToast.getInstance().outsideTouchHideKeyBoard(registerLayout,hostActivity);

        redirect_to = getIntent().getIntExtra("redirect_to",0);
        mobile_no = getIntent().getStringExtra("mobile_no");
        mEdtUserMobile.setText(mobile_no);
        /**
         * set password transformation
         */
        mEdtUserPassword.setTransformationMethod(new PasswordTransformationMethod());
        mEdtReEnterpwd.setTransformationMethod(new PasswordTransformationMethod());


        // The case labels in the click handler must match the decorated phrases exactly; both
        // phrases open TermsAndConditionsActivity and differ only in the toolbar title extra.
        TextDecorator.decorate(mTxtTermsCondition, "By logging in, you agree to our Terms & Conditions and Privacy Policy")
                .underline("Terms & Conditions","Privacy Policy")
                .makeTextClickable((textView, s) -> {
                    switch (s) {
                        case "Terms & Conditions":
                            startActivity(new Intent(hostActivity, TermsAndConditionsActivity.class).putExtra("INTENT_TOOLBAR_TITLE","Terms and Conditions"));
                            break;
                        case "Privacy Policy":
                            startActivity(new Intent(hostActivity, TermsAndConditionsActivity.class).putExtra("INTENT_TOOLBAR_TITLE","Privacy Policy"));
                            break;

                    }
                },true,"Terms & Conditions","Privacy Policy").setTextColor(R.color.colorGrey40,"Terms & Conditions","Privacy Policy").build();

        // Installed after the mobile number is prefilled, so that setText does not trigger the
        // watchers; until the first edit, the button keeps the enabled state it had from the
        // layout.
        hideErrorWhileType();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onChangeConnection(boolean isConnected) {
    }

    @Override
    public void onSuccess(String body, int tag) {
        // Dismissed before the tag is checked, so the dialog closes for any response delivered
        // here.
        ProgressDialogUtils.getInstance(hostActivity).dismiss();
        // 201 is the request tag used by registerViaAPI
        if (tag == 201) {
            JSONObject jObj = null;
            try {
                jObj = new JSONObject(body);
                // A true "status" opens OTP verification with the redirect target and trimmed
                // mobile number, then finishes so Back does not return to this form; false shows
                // the server's "msg" text.
                if (jObj.getBoolean("status")) {

                    Intent mIntent = new Intent(RegisterActivity.this, OTPVerificationActivity.class);
                    mIntent.putExtra("redirect_to",redirect_to);
                    mIntent.putExtra("mobile_no",mEdtUserMobile.getText().toString().trim());
                    startActivity(mIntent);
                    finish();
                } else {
                    AppToast.getInstance().showToast(hostActivity, jObj.getString("msg"));
                }
            } catch (JSONException e) {
                // A malformed body or a missing key only prints the stack trace; the dialog is
                // already gone and the user sees no message.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void serverError(String error, int requestCode, int statusCode) {
        // Error text and status code are joined with no separator, e.g. "Bad request" and 400 log
        // as "Bad request400".
        AppLogger.e("serverError", error + statusCode);
        ProgressDialogUtils.getInstance(hostActivity).dismiss();
        CommonUtils.getOurInstance().showOnRequestFailure(hostActivity, toast, FeastooApplication.serverErrorMessage);
    }

    @Override
    public void onFailure(Throwable t, int tag) {
        // Dismisses through the application instance rather than hostActivity, then shows the same
        // generic server error message as serverError.
        ProgressDialogUtils.getInstance(FeastooApplication.getInstance()).dismiss();
        CommonUtils.getOurInstance().showOnRequestFailure(hostActivity, toast, FeastooApplication.serverErrorMessage);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // Callback to perform actions of toolbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home/up item simply closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void registerViaAPI() {

        // Shown here and dismissed in onSuccess, serverError or onFailure.
        ProgressDialogUtils.getInstance(hostActivity).show(hostActivity, getString(R.string.str_progress_msg));
        // Request body: the four form values plus a fixed device type and app version string.
        HashMap<String,String> map = new HashMap<>();

        map.put("name",CommonUtils.getOurInstance().getEditTextValue(edt_user_name));
        map.put("phone",CommonUtils.getOurInstance().getEditTextValue(mEdtUserMobile));

        map.put("email",CommonUtils.getOurInstance().getEditTextValue(mEdtUserEmail));
        map.put("password", CommonUtils.getOurInstance().getEditTextValue(mEdtUserPassword));
        map.put("device_type","2");
        map.put("app_version","6.0.8");
        // An empty fcm_id is sent when GcmOwner has no token.
        map.put("fcm_id", GcmOwner.getGcmId(hostActivity) != null ?GcmOwner.getGcmId(hostActivity):"");

        // Request tag 201 must match the check in onSuccess; this activity receives the success
        // and error callbacks.
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().registerApi(map), this, 201, this);

    }
    /**
     * Click listener
     **/
    @OnClick({R.id.btn_login, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;

            case R.id.btn_login:
                // True from isValidation means at least one check failed and its error is already
                // shown.
                if (isValidation()) {
                    return;
                } else {

                    // do registration with api here
                     if (NetworkUtils.isNetworkConnected(this)) {
                        registerViaAPI();
                    }
                }
                break;

        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Play services connection failures are only logged.
        AppLogger.d(TAG, "onConnectionFailed:" + connectionResult);
    }
}
