/*
 * Lets the user change their name and email. onCreate fills both fields from the launching
 * intent's "name" and "email" extras. The update button runs validateInput, and only when it
 * passes does updateProfile post the trimmed values with the stored user id under request code
 * 273. The network layer replies through the IResponseListener callbacks, each of which dismisses
 * the progress dialog that updateProfile showed. A reply whose status is true returns the trimmed
 * name and email to the caller as a RESULT_OK intent under the same extra keys, then finishes the
 * activity.
 */
package com.WelreVio.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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

public class EditProfileActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection {

    @BindView(R.id.edt_user_name)
    EditText edt_user_name;

    @BindView(R.id.edt_user_email)
    EditText edt_user_email;

    @BindView(R.id.tl_email_id)
    TextInputLayout mTlUserEmailInput;

    @BindView(R.id.tl_user_name)
    TextInputLayout mTlUserName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Copied from the launching intent in onCreate; either is null when its extra is absent, and
     * setText(null) then leaves that field empty.
     */
    String userName, userEmail;

    /**
     * Clears each field's error after any edit, so a message from a failed validation goes away as
     * soon as the user starts correcting that field; only afterTextChanged does any work.
     */
    public void hideErrorWhileType() {
        edt_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTlUserName.setError(null);
            }
        });
        edt_user_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTlUserEmailInput.setError(null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.toolbar_title_edit_profile));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // These keys match the ones written to the result intent in onSuccess, so the caller sends
        // and receives values under the same names.
        userName = getIntent().getStringExtra("name");
        userEmail = getIntent().getStringExtra("email");
        edt_user_name.setText(userName);
        edt_user_email.setText(userEmail);
        // Runs after the fields are filled, so setting the initial text does not trigger the
        // watchers.
        hideErrorWhileType();
    }

    @OnClick({R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                // validateInput returns true when something is wrong, so the request is sent only
                // when every check passes.
                if (!validateInput()) {
                    updateProfile();
                }
                break;
        }
    }

    @Override
    public void onFailure(Throwable t, int requestCode) {
        // A network failure shows the application's shared server error text and leaves the form
        // open for another attempt.
        ProgressDialogUtils.getInstance(EditProfileActivity.this).dismiss();
        CommonUtils.showToast_short(this, FeastooApplication.serverErrorMessage);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        try {
            // Dismissed before any parsing, so the dialog also closes when the body turns out not
            // to be valid JSON.
            ProgressDialogUtils.getInstance(EditProfileActivity.this).dismiss();
            ObjectMapper mapper = new ObjectMapper();
            mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
            mapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
            switch (requestCode) {
                // 273 is the request code that updateProfile passes to loadApiCall.
                case 273:
                    JSONObject jsonObject = new JSONObject(response);
                    // The server's msg is shown whether or not status is true; when status is
                    // false the activity stays open with the user's edits intact.
                    Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    if (jsonObject.getBoolean("status")) {
                        Intent returnIntent = new Intent();
                        // Sends back the trimmed values the server accepted, so the caller can
                        // show them without reloading the profile.
                        returnIntent.putExtra("name", edt_user_name.getText().toString().trim());
                        returnIntent.putExtra("email", edt_user_email.getText().toString().trim());
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                    break;
            }
        } catch (JSONException e) {
            // A body without msg or status also lands here: getString throws before status is
            // read, so no toast appears, and the dialog is already closed.
            e.printStackTrace();
        }
    }

    @Override
    public void serverError(String response, int requestCode, int statusCode) {
        // An error status reply only closes the dialog; unlike onFailure, no message is shown.
        ProgressDialogUtils.getInstance(EditProfileActivity.this).dismiss();
    }

    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    /**
     * Shows the progress dialog, then sends the saved user id (an empty string when none was
     * stored) with the trimmed name and email; the reply arrives in onSuccess, onFailure or
     * serverError with request code 273.
     */
    public void updateProfile() {
        ProgressDialogUtils.getInstance(EditProfileActivity.this).show(this, getString(R.string.str_progress_msg));
        HashMap<String, String> params = new HashMap<>();
        params.put("id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        params.put("fullname", edt_user_name.getText().toString().trim());
        params.put("email", edt_user_email.getText().toString().trim());
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().updateprofileApi(params), EditProfileActivity.this, 273, this);
    }

    /**
     * Returns true when at least one check fails and sets the error on each failing field as it
     * goes; every check runs, so name and email errors can show at once.
     */
    public boolean validateInput() {
        boolean invalid = false;
        //Name Validation
        if (CommonUtils.getOurInstance().isEmptyString(edt_user_name.getText().toString().trim())) {
            mTlUserName.setError(getResources().getString(R.string.toast_enter_your_name));
            invalid = true;
        }
        // Also catches a blank name, because its length is 0, so this message replaces the one set
        // just above; a two-letter name such as "Al" passes the empty check and fails only here.
        if (edt_user_name.getText().toString().trim().length() < 3) {
            mTlUserName.setError(getResources().getString(R.string.toast_name_should_have_atleast_3_characters));
            invalid = true;
        }
        // Email Validation
        if (CommonUtils.getOurInstance().isEmptyString(edt_user_email.getText().toString().trim()) || !CommonUtils.getOurInstance().isEmailValid(edt_user_email.getText().toString().trim())) {
            mTlUserEmailInput.setError(getResources().getString(R.string.toast_enter_your_valid_email_address));
            invalid = true;
        }
        return invalid;
    }
}
