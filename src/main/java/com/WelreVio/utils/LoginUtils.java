/*
 * Runs the login bottom sheet: it asks for a phone number, optionally alongside Google and
 * Facebook buttons, sends the number or the Facebook profile to the backend through RetroBase, and
 * acts on the reply in onSuccess. Each API call passes its own integer request type (267, 308 or
 * 309), and onSuccess picks its branch from that number. The show methods must run first, because
 * they set the shared fields (activity, redirect_to, bottomSheetDialog, mDb and callbackManager)
 * that the callbacks use later. The Facebook path runs from the token tracker to getUserProfile,
 * then to fbsigin, then to the 308 branch, which stores the login and address data and may open
 * HomeActivity.
 */
package com.WelreVio.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.model.userlogin.UserLoginModel;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.view.activity.HomeActivity;
import com.WelreVio.view.activity.OTPVerificationActivity;
import com.WelreVio.view.activity.RegisterActivity;
import com.WelreVio.view.viewhelpers.PrefixEditText;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUtils extends AppCompatActivity implements IResponseListener
{
    CallbackManager callbackManager;
    GoogleSignInClient googleSignInClient;
    /**
     * Shared instance returned by getOurInstance. Its fields are overwritten each time a sheet is
     * shown, so only the most recent flow's state is kept.
     */
    private static LoginUtils ourInstance;
    /**
     * Value passed in by the caller and forwarded as the "redirect_to" extra. In the 308 branch,
     * the value 104 finishes the caller and opens HomeActivity.
     */
    private int redirect_to;
    BottomSheetDialog bottomSheetDialog;
    private AppDatabase mDb;
    /**
     * Holds the raw text of the number field, saved on click, so the response branches can put it
     * into the next screen's Intent.
     */
    private String mobile_number;
    private Activity activity;
    /**
     * Kept as a field so that opening the sheet again can stop the previous tracker before a new
     * one starts.
     */
    private AccessTokenTracker accessTokenTracker;

    /**
     * Lazily creates the shared instance with new. The method is synchronized, so two threads
     * calling it at the same time still get the same object.
     */
    public static synchronized LoginUtils getOurInstance(){
        if (ourInstance==null){
            ourInstance = new LoginUtils();
        }
        return ourInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    private void google_signIn()
    {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Starts Google sign-in on the caller's activity with request code 234. The result goes to
        // that activity's onActivityResult, not to this class.
        activity.startActivityForResult(signInIntent, 234);

    }


    /*********FACEBOOK************/

    private void getUserProfile(AccessToken currentAccessToken)
    {
        // Asks the Graph API for the current user's fields asynchronously. When the callback
        // succeeds, the sign-in continues in fbsigin.
        GraphRequest request = GraphRequest.newMeRequest(currentAccessToken,
                new GraphRequest.GraphJSONObjectCallback()
                {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response)
                    {
                        // A null object means the Graph call returned no user data, so nothing is
                        // sent to the backend.
                        if (object == null) return;
                        Log.e("TAG", object.toString());
                        try
                        {
                            // getString throws JSONException when first_name, last_name or id is
                            // missing. The catch below then logs the error and no sign-in happens.
                            String first_name = object.getString("first_name");
                            String last_name = object.getString("last_name");
                            // optString returns an empty string rather than throwing when the user
                            // shared no email, so sign-in still goes ahead without one.
                            String email = object.optString("email");
                            String id = object.getString("id");
                            String image_url = "https://graph.facebook.com/" + id + "/picture?type=normal";

                            Log.e("----->1", first_name);
                            Log.e("----->2", last_name);
                            Log.e("----->3", email);
                            Log.e("----->4", id);
                            Log.e("----->5", image_url);

                            // Only the first name, email and id reach the backend. The last name
                            // and the picture URL are only logged.
                            fbsigin(first_name,email,id);
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Limits the response to the four fields read in the callback above.
        parameters.putString("fields", "first_name,last_name,email,id");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Passes activity results to the Facebook CallbackManager first, then runs the default
        // handling.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows the progress dialog, then posts the Facebook identity together with the Firebase
     * device token and the device id. The reply arrives in onSuccess as type 308, and onSuccess
     * dismisses the dialog.
     */
    private void fbsigin(String first_name, String email, String id) {
        ProgressDialogUtils.getInstance(activity).show(activity, activity.getString(R.string.str_progress_msg));

        Map<String, String> params = new HashMap<String, String>();
        params.put("name", first_name);
        params.put("email", email);
        params.put("facebookid", id);
        params.put("devicetoken", FirebaseInstanceId.getInstance().getToken());
        params.put("deviceid", CommonUtils.getDeviceID(activity));

        RetroBase.getInstance()
                .loadApiCall(((FeastooApplication) activity.getApplication())
                                .getNetworkClient()
                                .getAPI()
                                .facebooksuccessApi(params),
                        this, 308, activity);
    }

    /**
     * Full sheet with phone, Google and Facebook options. It stores activity, redirect_to and
     * callbackManager for the callbacks. It also opens mDb, which is used only by the 308 branch
     * that this sheet's Facebook path leads to.
     */
    public void showBottomsheetDialog_socialLogin(Activity activity, int redirect_to, CallbackManager callbackManager) {

        this.redirect_to = redirect_to;
        this.activity=activity;
        this.callbackManager=callbackManager;
        bottomSheetDialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_get_mobile_number, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        mDb = AppDatabase.getInMemoryDatabase(activity);
        Button btn_login_mobile = view.findViewById(R.id.btn_login_mobile);
        SignInButton btn_login_google = view.findViewById(R.id.btn_login_google);
        LoginButton btn_login_facebook = view.findViewById(R.id.btn_login_facebook);
        TextView txt_or=view.findViewById(R.id.txt_or);
        PrefixEditText edt_mobile_number = view.findViewById(R.id.edt_mobile_number);

        edt_mobile_number.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // The button label tracks the trimmed input. Empty input asks for a number, and
                // "9876543210" shows proceed. "0987654321" or "98765" asks for a valid number.
                if (CommonUtils.getOurInstance().isEmptyString(charSequence.toString().trim()))
                {
                    btn_login_mobile.setText(activity.getResources().getString(R.string.hint_enter_phone_number));
                }
                else
                {
                    // This sheet sets only a minimum length, so an 11-digit number such as
                    // "98765432101" also shows proceed.
                    if (charSequence.toString().trim().length() >= 10 && !charSequence.toString().trim().startsWith("0"))
                        btn_login_mobile.setText(activity.getResources().getString(R.string.label_proceed));
                    else
                        btn_login_mobile.setText(activity.getResources().getString(R.string.hint_enter_valid_phone_number));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        btn_login_mobile.setOnClickListener((View v) ->
        {
            String entered = edt_mobile_number.getText().toString().trim();
            // The click repeats the label's checks, so a short number or one that starts with "0"
            // does nothing and the sheet stays open.
            if (entered.length() < 10 || entered.startsWith("0")) return;
            bottomSheetDialog.dismiss();
            // The sheet was already dismissed above, so the 267 branch dismisses an already closed
            // dialog.
            mobile_number=edt_mobile_number.getText().toString();
            mobileotpApi(activity,edt_mobile_number.getText().toString());
        });

        // Requests the email scope on top of the default sign-in, so the Google account result
        // includes the email address.
        googleSignInClient = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build());

        btn_login_google.setOnClickListener((View v) ->
        {
            google_signIn();
            // The sign-in Intent is started before the sheet closes. The sheet does not wait for
            // the sign-in result.
            bottomSheetDialog.dismiss();
        });

        // The flag is true when no Facebook token exists, so the name is logged only when a token
        // is already present.
        boolean isUserLoggedIn = AccessToken.getCurrentAccessToken() == null;
        if (!isUserLoggedIn)
        {
            Log.e("TAG", "Username is: " + Profile.getCurrentProfile().getName());
        }

        // Stops any tracker left from an earlier call, so that opening the sheet again doesn't
        // leave two trackers that each start a sign-in.
        if (accessTokenTracker != null)
            accessTokenTracker.stopTracking();
        accessTokenTracker = new AccessTokenTracker()
        {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken)
            {
                // A null token signals logout and is ignored. Any new non-null token fetches the
                // profile and closes the sheet.
                if (currentAccessToken != null)
                {
                    getUserProfile(AccessToken.getCurrentAccessToken());
                    bottomSheetDialog.dismiss();
                }
            }
        };
        accessTokenTracker.startTracking();

        btn_login_facebook.setReadPermissions(Arrays.asList("email","public_profile"));
        // The callbacks are empty because the login outcome is handled through the token tracker
        // above, not here.
        btn_login_facebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {}

            @Override
            public void onCancel()
            {}

            @Override
            public void onError(FacebookException exception)
            {}
        });

        // Dismissing the sheet by any route, whether by a button or by swiping, hides the
        // keyboard.
        bottomSheetDialog.setOnDismissListener(dialog ->
        {
            CommonUtils.hideKeyboard(activity);
        });

    }

    /**
     * Phone-only sheet used with the checkout request. It hides the Google and Facebook buttons
     * and the "or" text, and it does not set mDb or callbackManager.
     */
    public void showBottomsheetDialog_mobNum(Activity activity, int redirect_to)
    {
        this.redirect_to = redirect_to;
        this.activity=activity;
        bottomSheetDialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_get_mobile_number, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        Button btn_login_mobile = view.findViewById(R.id.btn_login_mobile);
        SignInButton btn_login_google = view.findViewById(R.id.btn_login_google);
        LoginButton btn_login_facebook = view.findViewById(R.id.btn_login_facebook);
        TextView txt_or=view.findViewById(R.id.txt_or);
        PrefixEditText edt_mobile_number = view.findViewById(R.id.edt_mobile_number);

        btn_login_google.setVisibility(View.GONE);
        btn_login_facebook.setVisibility(View.GONE);
        txt_or.setVisibility(View.GONE);

        edt_mobile_number.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                if (CommonUtils.getOurInstance().isEmptyString(charSequence.toString().trim()))
                {
                    btn_login_mobile.setText(activity.getResources().getString(R.string.hint_enter_phone_number));
                }
                else
                {
                    // The two length checks together require exactly 10 characters after trimming.
                    // For example, "9876543210" shows proceed, while "98765432101" or "0876543210"
                    // asks for a valid number.
                    if ((charSequence.toString().trim().length() >= 10 && !charSequence.toString().trim().startsWith("0"))
                            && (charSequence.toString().trim().length() <= 10 && !charSequence.toString().trim().startsWith("0")))
                    {
                        btn_login_mobile.setText(activity.getResources().getString(R.string.label_proceed));
                    }
                    else
                    {
                        btn_login_mobile.setText(activity.getResources().getString(R.string.hint_enter_valid_phone_number));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        btn_login_mobile.setOnClickListener((View v) ->
        {
            String entered = edt_mobile_number.getText().toString().trim();
            // Requires exactly 10 characters. Unlike the social sheet, it leaves the sheet open
            // until the 309 response arrives.
            if (entered.length() != 10 || entered.startsWith("0")) return;
            mobile_number=edt_mobile_number.getText().toString();
            checkout_mobileotpApi(activity,edt_mobile_number.getText().toString());
        });

        bottomSheetDialog.setOnDismissListener(dialog ->
        {
            CommonUtils.hideKeyboard(activity);
        });

    }


    /**
     * Sends the number together with the stored "userId" preference, which falls back to an empty
     * string if it was never set. The reply is handled as type 309.
     */
    public void checkout_mobileotpApi(Activity activity, String mobile_number)
    {
        ProgressDialogUtils.getInstance(activity).show(activity, activity.getString(R.string.str_progress_msg));

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", mobile_number);
        params.put("id", FeastoPrefUtils.getParam(activity,"userId","").toString());
        AppLogger.e(params.toString());
        RetroBase.getInstance()
                .loadApiCall(((FeastooApplication) activity.getApplication())
                                .getNetworkClient()
                                .getAPI()
                                .newmobileotpApi(params),
                        this, 309, activity);
    }

    /**
     * Sends only the phone number. Its reply, type 267, decides between the OTP screen and
     * registration.
     */
    public void mobileotpApi(Activity activity, String mobile_number)
    {
        ProgressDialogUtils.getInstance(activity).show(activity, activity.getString(R.string.str_progress_msg));

        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", mobile_number);
        AppLogger.e(params.toString());
        RetroBase.getInstance()
                .loadApiCall(((FeastooApplication) activity.getApplication())
                                .getNetworkClient()
                                .getAPI()
                                .mobileotpApi(params),
                        this, 267, activity);
    }

    /**
     * Dismisses the progress dialog before any parsing, so that a parse error cannot leave the
     * dialog showing.
     */
    @Override
    public void onSuccess(String response, int requestType)
    {
        ProgressDialogUtils.getInstance(activity).dismiss();
        Log.e("----->Res", response);

        // Ignores properties the model lacks, reads empty arrays as null objects, and maps fields
        // directly even when they are private.
        final ObjectMapper mapper = new ObjectMapper();
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        mapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));

        switch (requestType)
        {
            case 267:
            {
                Intent intent = null;
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException if "status" is missing. The catch then logs
                    // the error and no screen opens.
                    if(jsonObject.getBoolean("status"))
                    {
                        bottomSheetDialog.dismiss();
                        intent = new Intent(activity, OTPVerificationActivity.class);
                        intent .putExtra("mobile_no",mobile_number);
                        intent .putExtra("otpcheck","normal");
                        intent .putExtra("redirect_to",redirect_to );
                        activity.startActivity(intent);
                    }
                    else
                    {
                        // A false status sends the user to RegisterActivity with the same number
                        // and redirect value instead of to OTP verification.
                        bottomSheetDialog.dismiss();
                        intent = new Intent(activity, RegisterActivity.class);
                        intent .putExtra("mobile_no",mobile_number);
                        intent .putExtra("redirect_to",redirect_to );
                        activity.startActivity(intent);


                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            break;

            case 308:
            {
                try
                {
                    JSONObject jsonObj = new JSONObject(response);

                    // When status is true, the reply is stored locally. When it is false, only the
                    // server's "msg" is shown with AppToast.
                    if (jsonObj.getBoolean("status"))
                    {
                        CommonUtils.showToast_short(activity, jsonObj.getString("msg"));
                        // The same response string is parsed a second time, this time into the
                        // typed model, so the values can be saved to preferences.
                        UserLoginModel userLoginModel = mapper.readValue(response, UserLoginModel.class);

                        FeastoPrefUtils.setParam(this.activity, "login_response", response);
                        // Reads only the first entry of the login result, which therefore must not
                        // be empty.
                        FeastoPrefUtils.setParam(this.activity, "mobile_no", String.valueOf(userLoginModel.getLoginResult().get(0).getPhone()));
                        FeastoPrefUtils.setParam(this.activity, "userId", String.valueOf(userLoginModel.getLoginResult().get(0).getId()));
                        FeastoPrefUtils.setParam(this.activity, "user_image", userLoginModel.getLoginResult().get(0).getImg());
                        FeastoPrefUtils.setParam(this.activity, "otp_status", userLoginModel.getLoginResult().get(0).getActivationstatus());

                        if (userLoginModel.getAddresslist()!=null)
                        {
                            // The stored address table is replaced, not merged, so only addresses
                            // from this response remain.
                            mDb.addressItemDAO().deleteAll();
                            mDb.addressItemDAO().insertAll(userLoginModel.getAddresslist());

                            // Passing "1" selects the addresses marked as default. When several
                            // match, the first one is used.
                            List<AddressItem> addressItems = mDb.addressItemDAO().getDefaultAddress("1");
                            if(addressItems.size()>0)
                            {
                                try {
                                    AddressItem addItem = addressItems.get(0);
                                    // A null zone id is stored as "0", and the location is saved
                                    // as one "latitude,longitude" string.
                                    FeastoPrefUtils.setParam(this.activity, "zone_id", addItem.getFkZonesId() == null ? "0" : addItem.getFkZonesId());
                                    FeastoPrefUtils.setParam(this.activity, "address_id", addItem.getId());
                                    FeastoPrefUtils.setParam(this.activity, "PREF_KEY_USER_LOCATION", addItem.getLatitude() + "," + addItem.getLongitude());
                                    FeastoPrefUtils.setParam(this.activity, "full_address", addItem.getAddress1());
                                    FeastoPrefUtils.setParam(this.activity, "location_type", addItem.getAddresstype());
                                    FeastoPrefUtils.setParam(this.activity, "is_popular_xone", 0);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }

                        }

                        // Only the value 104 finishes the caller and opens HomeActivity. For any
                        // other value, the user stays on the current screen.
                        if (redirect_to == 104)
                        {
                            activity.finish();
                            activity.startActivity(new Intent(activity, HomeActivity.class));
                        }
                    }
                    else
                        AppToast.getInstance().showToast(activity, jsonObj.getString("msg"));
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                catch (JsonParseException e)
                {
                    e.printStackTrace();
                }
                catch (JsonMappingException e)
                {
                    e.printStackTrace();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            break;

            case 309:
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    // When status is true, the sheet closes and OTP verification opens in
                    // "checkout" mode. When it is false, the server's message is shown and the
                    // sheet stays open so the user can correct the number.
                    if(jsonObject.getBoolean("status"))
                    {
                        bottomSheetDialog.dismiss();
                        Intent intentotP = new Intent(activity, OTPVerificationActivity.class);
                        intentotP.putExtra("mobile_no",mobile_number);
                        intentotP.putExtra("otpcheck","checkout");
                        intentotP.putExtra("redirect_to",redirect_to );
                        activity.startActivity(intentotP);
                    }
                    else
                    {
                        CommonUtils.showToast_short(activity, jsonObject.getString("msg"));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    public void onFailure(Throwable error, int requestType) {
        ProgressDialogUtils.getInstance(activity).dismiss();
        // Any transport failure shows the application's generic server error message, whatever the
        // request type.
        CommonUtils.getOurInstance().showOnRequestFailure(activity, AppToast.getInstance(), FeastooApplication.serverErrorMessage);
    }

    @Override
    public void serverError(String msg, int requestType, int statusCode) {
        // A server error only dismisses the progress dialog. No message is shown, and the sheet
        // stays as it was.
        ProgressDialogUtils.getInstance(activity).dismiss();
    }
}
