/*
 * Lets a signed-in user change their password. onViewClicked runs isValidation, which marks errors
 * on the input layouts, and calls changePassword only when no check failed. changePassword posts
 * the stored user id with the current and new passwords. The reply returns to onSuccess under
 * request code 275, which shows the server's msg and closes the screen when status is true.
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
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_current_password)
    TextInputLayout mTlCurrentPassword;
    @BindView(R.id.edt_current_password)
    EditText edt_current_password;
    @BindView(R.id.edt_new_password)
    EditText edt_new_password;
    @BindView(R.id.tl_new_password)
    TextInputLayout mTlNewPassword;
    @BindView(R.id.tl_confirm_password)
    TextInputLayout mTlConfirmPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edt_confirm_password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.dfcp_change_password));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

    }


    /**
     * Returns true when any check fails, so the caller submits only on false. Later errors
     * overwrite earlier ones on the same layout: if the new password is empty and also fails
     * isValidPassword, the empty-password message is shown. Confirmation fails when empty or
     * different after trimming, so "abc1 " matches "abc1".
     */
    private boolean isValidation() {
        boolean eff = false;


        if (!CommonUtils.getOurInstance().isValidPassword(edt_new_password.getText().toString().trim()))
        {
            mTlNewPassword.setError(getResources().getString(R.string.toast_enter_valid_password));
            eff = true;
        }

        if (CommonUtils.getOurInstance().isEmptyString(edt_new_password.getText().toString().trim())) {
            mTlNewPassword.setError(getResources().getString(R.string.toast_enter_your_password));
            eff = true;
        }
        if (CommonUtils.getOurInstance().isEmptyString(edt_confirm_password.getText().toString().trim()) || !edt_confirm_password.getText().toString().trim().equals(edt_new_password.getText().toString().trim())) {
            mTlConfirmPassword.setError(getResources().getString(R.string.toast_reenter_password_doesnt_match));
            eff = true;
        }

        return eff;
    }

    @Override
    public void onChangeConnection(boolean isConnected) {

    }


    public void changePassword() {
        // Every callback dismisses this dialog.
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        HashMap<String, String> params = new HashMap<>();

        // Values are trimmed as in isValidation, so what is sent is what was checked; with no
        // stored user id the id is empty.
        params.put("id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        params.put("oldpassword", edt_current_password.getText().toString().trim());
        params.put("password", edt_new_password.getText().toString().trim());


        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().changepasswordApi(params), this, 275, this);
    }

    @Override
    public void onFailure(Throwable t, int requestType) {
        ProgressDialogUtils.getInstance(this).dismiss();
        Toast.makeText(ChangePasswordActivity.this, FeastooApplication.serverErrorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response, int requestType) {

        try {
            ProgressDialogUtils.getInstance(this).dismiss();
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

            objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
            objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));

            switch (requestType) {
                case 275:


               // The server's msg is shown whatever the status, but the screen closes only on
               // true, keeping the inputs for another try. A missing msg or status throws
               // JSONException, which is printed, and the screen stays open.
               JSONObject jsonobject = new JSONObject(response);
                    Toast.makeText(ChangePasswordActivity.this, jsonobject.getString("msg"), Toast.LENGTH_SHORT).show();
                    if (jsonobject.getBoolean("status")) {
                        finish();
                    }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void serverError(String error, int requestType, int serverErrorCode) {
        ProgressDialogUtils.getInstance(this).dismiss();
        // Shows a generic message rather than anything from the server.
        Toast.makeText(ChangePasswordActivity.this, getString(R.string.toast_something_went_wrong), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_update)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update :
                // Submits only when isValidation reports no failed check.
                if (!isValidation())     changePassword();
        }
    }
}
