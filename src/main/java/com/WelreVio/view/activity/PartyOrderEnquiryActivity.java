/*
 * Collects a name, mobile number and email for a party-order enquiry, validates them, and submits
 * them with three ids taken from the launching intent. onCreate binds the views, reads the intent
 * extras and attaches watchers that clear field errors while the user types. A click on btn_update
 * runs the validation chain and, only if every check passes, shows a progress dialog and starts
 * the request. The result arrives through the IResponseListener callbacks, each of which dismisses
 * that dialog; only a successful response for request code 283 with a true status closes the
 * screen.
 */
package com.WelreVio.view.activity;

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
import com.WelreVio.network.IResponseListener;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PartyOrderEnquiryActivity extends BaseActivity implements IResponseListener,BaseActivity.OnceTimeChangeConnection{


    @BindView(R.id.toolbar)
    Toolbar toolbar;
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




    /**
     * Copied from the intent extras in onCreate and passed unchanged with the enquiry.
     */
    private String fk_party_id,fk_menucategories_id;
    private int fk_menutypes_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_order_enquiry);
        // Binding must follow setContentView so the ids exist, and must come before any use of the
        // bound fields below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.label_enquiry));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        fk_party_id  = getIntent().getStringExtra("fk_party_id");
        // Defaults to 0 when the extra is missing; the two string extras are null in that case.
        fk_menutypes_id = getIntent().getIntExtra("fk_menutypes_id", 0);
        fk_menucategories_id  = getIntent().getStringExtra("fk_menucategories_id");
        hideErrorWhileType();
    }

    /**
     * Only afterTextChanged does any work. Any edit to a field clears its own layout's error, so a
     * message set by savePartyOrderEnquiry stays visible until the user changes that field.
     */
    public void  hideErrorWhileType(){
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

        mEdtUserMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mTlUserMobileInput.setError(null);
            }
        });

        mEdtUserEmail.addTextChangedListener(new TextWatcher() {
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
    public void onSuccess(String response, int requestCode)  {
        // Dismissed before parsing, so the dialog closes even when the response is rejected or
        // cannot be parsed.
        ProgressDialogUtils.getInstance(this).dismiss();
        try {
            // A response that is not JSON, or that lacks a boolean status, throws JSONException
            // and is only logged. A false status or any other request code leaves the screen open
            // with no message.
            if (requestCode == 283 && new JSONObject(response).getBoolean("status")) {
                Toast.makeText(this, "Enquiry submitted successfully." +
                        "We will get back yuu soon.", Toast.LENGTH_SHORT).show();
                finish();
            }
            } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, int requestCode) {
        ProgressDialogUtils.getInstance(this).dismiss();
    }

    @OnClick(R.id.btn_update)
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.btn_update){
            savePartyOrderEnquiry();
        }
    }

    public void savePartyOrderEnquiry() {
        try {
            // Checks run in order and stop at the first failure, which sets one error and sends
            // nothing. For example, the name "Al" trims to length 2 and gets the 3-character error
            // even when mobile and email are both empty.
            if (CommonUtils.getOurInstance().isEmptyString(edt_user_name.getText().toString()
                    .trim())) {
                mTlUserName.setError(getResources().getString(R.string.toast_enter_your_name));
            } else if (edt_user_name.getText().toString().trim().length() < 3) {
                mTlUserName.setError(getResources().getString(R.string.toast_name_should_have_atleast_3_characters));
            } else if (CommonUtils.getOurInstance().isEmptyString(mEdtUserMobile.getText().toString().trim())) {
                mTlUserMobileInput.setError(getResources().getString(R.string.toast_please_enter_mobile_number));
            } else if (mEdtUserMobile.getText().toString().trim().length() < 10 || mEdtUserMobile.getText().toString().trim
                    ().startsWith("0")) {
                // Only a minimum length and a leading-zero rule are applied. "0123456789" has 10
                // characters but starts with 0 and fails here, while any string of 10 or more
                // characters not starting with 0 passes.
                mTlUserMobileInput.setError(getResources().getString(R.string.toast_enter_valid_mobile_number));
            }  else if (CommonUtils.getOurInstance().isEmptyString(mEdtUserEmail.getText().toString().trim()) || !CommonUtils.getOurInstance().isEmailValid(mEdtUserEmail.getText
                    ().toString().trim())) {
                // Reached for an email that is empty after trimming or that isEmailValid rejects.
                mTlUserEmailInput.setError(getResources().getString(R.string.toast_enter_your_valid_email_address));
            } else {
                // The dialog shown here is dismissed by whichever callback the request ends in.
                ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
                // The trimmed values checked above are sent.
                Utils.savePartyOrderEnquiry(this, edt_user_name.getText().toString().trim(),mEdtUserMobile.getText().toString().trim(), mEdtUserEmail.getText
                        ().toString().trim(), fk_party_id, fk_menutypes_id, fk_menucategories_id,this);
            }
        } catch (Exception e) {
            // Any exception from validation or from starting the request is logged, and the click
            // then has no further effect.
            e.printStackTrace();
        }
    }

    @Override
    public void serverError(String strError, int requestCode, int responseCode) {
        // A server error only closes the dialog, and the user's input stays in place for another
        // attempt.
        ProgressDialogUtils.getInstance(this).dismiss();
    }

    @Override
    public void onChangeConnection(boolean isConnected) {

    }
}
