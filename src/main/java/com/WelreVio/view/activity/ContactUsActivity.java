/*
 * Validates the contact form on submit and posts it to the server. A tap on submit runs
 * isValidation, and only when it reports no errors does contactUs show the progress dialog and
 * send the request tagged 289. The reply comes back through onSuccess, onFailure or serverError,
 * and each of them dismisses that dialog first. onChangeConnection is left empty.
 */
package com.WelreVio.view.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.ProgressDialogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a message to support. Name, email and phone are prefilled from the "name", "email" and
 * "phone" extras that ProfileActivity passes once the account info has loaded; each may be absent.
 */
public class ContactUsActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_name)
    TextInputLayout mTlName;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.tl_email)
    TextInputLayout mTlEmail;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.tl_message)
    TextInputLayout mTlMessage;
    @BindView(R.id.edt_message)
    EditText edt_message;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Binding must come before any bound field is used, and setSupportActionBar before
        // getSupportActionBar, which otherwise returns null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.toolbar_title_contact_us));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // getStringExtra gives null for an absent extra, and setText(null) leaves the field empty.
        edt_name.setText(getIntent().getStringExtra("name"));
        edt_email.setText(getIntent().getStringExtra("email"));
        edt_phone.setText(getIntent().getStringExtra("phone"));
    }


    /**
     * Returns true when any check fails; callers proceed only on false. All checks run so that
     * each field shows its own error.
     */
    private boolean isValidation() {
        // Set to true by any failed check and never reset, so one failure is enough to block
        // sending.
        boolean eff = false;

        // Old errors are cleared first, so a field that is now correct loses its earlier message.
        mTlName.setError(null);
        mTlEmail.setError(null);
        mTlMessage.setError(null);

        if (CommonUtils.getOurInstance().isEmptyString(edt_name.getText().toString().trim())) {
            mTlName.setError(getResources().getString(R.string.toast_enter_your_name));
            eff = true;
        }
        // The phone field is not checked and may be sent empty.
        if (CommonUtils.getOurInstance().isEmptyString(edt_email.getText().toString().trim()) || !CommonUtils.getOurInstance().isEmailValid(edt_email.getText().toString().trim())) {
            mTlEmail.setError(getResources().getString(R.string.toast_enter_your_valid_email_address));
            eff = true;
        }
        if (CommonUtils.getOurInstance().isEmptyString(edt_message.getText().toString().trim())) {
            mTlMessage.setError(getResources().getString(R.string.toast_enter_your_message));
            eff = true;
        }

        return eff;
    }

    @Override
    public void onChangeConnection(boolean isConnected) {

    }


    /**
     * Sends trimmed values, with userId defaulting to "" when it is not stored. Request type 289
     * routes the reply in onSuccess.
     */
    public void contactUs() {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        HashMap<String, String> params = new HashMap<>();

        // getParam returns an Object, which toString turns into the form value.
        params.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        params.put("name", edt_name.getText().toString().trim());
        params.put("email", edt_email.getText().toString().trim());
        params.put("phone", edt_phone.getText().toString().trim());
        params.put("message", edt_message.getText().toString().trim());


        // The activity is passed as the listener, and 289 is the request type its callbacks
        // receive back.
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().contactUs(params), this, 289, this);
    }

    @Override
    public void onFailure(Throwable t, int requestType) {
        ProgressDialogUtils.getInstance(this).dismiss();
        // Only the app-wide serverErrorMessage is shown, whatever the Throwable says.
        CommonUtils.getOurInstance().showOnRequestFailure(this, AppToast.getInstance(), FeastooApplication.serverErrorMessage);
    }

    @Override
    public void onSuccess(String response, int requestType) {

        try {
            ProgressDialogUtils.getInstance(this).dismiss();

            switch (requestType) {
                case 289:
                    // The server's "msg" is always shown, and the screen closes only when
                    // "status" is true.
                    JSONObject jsonobject = new JSONObject(response);
                    // getString throws JSONException when "msg" is absent; then no toast appears,
                    // "status" is not read, and the exception is caught below and only printed.
                    Toast.makeText(ContactUsActivity.this, jsonobject.getString("msg"), Toast.LENGTH_SHORT).show();
                    if (jsonobject.getBoolean("status")) {
                        finish();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void serverError(String error, int requestType, int serverErrorCode) {
        // The server's error text and code are not shown; the reply is handled just as onFailure
        // handles it.
        ProgressDialogUtils.getInstance(this).dismiss();
        CommonUtils.getOurInstance().showOnRequestFailure(this, AppToast.getInstance(), FeastooApplication.serverErrorMessage);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Only the submit button is wired to this method, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.btn_submit:
                // isValidation returns true on errors, so the request is sent only when every
                // check passed.
                if (!isValidation()) contactUs();
                break;
        }
    }
}
