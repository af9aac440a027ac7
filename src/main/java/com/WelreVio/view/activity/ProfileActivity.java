/*
 * Shows the signed-in user's profile: a header with name, email, phone, wallet balance and photo,
 * and a menu that opens other screens, PIN-change sheets, a wallet top-up sheet or a sign-out
 * prompt. Every network call goes through RetroBase with a numeric tag, and onSuccess switches on
 * that tag (266 account info, 222 photo upload, 263 PIN update) after dismissing the shared
 * progress dialog. A new photo goes through a permission check, the chooser dialog, a camera or
 * gallery result, and then encodeImageToString, which fills encodedImage before the no-argument
 * apiService sends it. Preferences act as shared state: the account response stores PINs and
 * balances that the PIN and wallet sheets later read back.
 */
package com.WelreVio.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.model.ProfileMenuBean;
import com.WelreVio.model.myaccount.MyAccountInfo;
import com.WelreVio.model.myaccount.UsersItem;
import com.WelreVio.model.recentlocations.RecentLocations;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppConstants;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.LoginUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.SegmentedGroupCornerRadius;
import com.WelreVio.utils.Utility;
import com.WelreVio.view.activity.pickels.AddPayeeActivity;
import com.WelreVio.view.activity.pickels.ManagePayeeActivity;
import com.WelreVio.view.adapters.ProfileMenuAdapter;
import com.WelreVio.view.viewhelpers.PrefixEditText;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

/**
 * Serves as its own network listener, connectivity callback and menu click listener, so every
 * server response and menu tap comes back into methods of this class.
 */
public class ProfileActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection, ProfileMenuAdapter.OnItemClickListener {

    /**
     * Request code for the app settings screen opened from the permission-denied dialog;
     * onActivityResult checks the permissions again when that screen returns.
     */
    private static final int REQUEST_PERMISSION_SETTING = 2000;

    @BindView(R.id.iv_edit_profile)
    ImageView iv_edit_profile;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.img_profile)
    ImageView img_profile;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_total_pickle_amount)
    TextView tv_total_pickle_amount;
    @BindView(R.id.rcv_profile)
    RecyclerView rcv_profile;
    private String userChoosenTask;
    /**
     * The two image sources are told apart in onActivityResult by these request codes, 0 for the
     * camera and 1 for the gallery.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    /**
     * Built once in onCreate; the same list is passed back to updateAdapter whenever PINs change,
     * so the rows redraw from current preferences.
     */
    ArrayList<ProfileMenuBean> menuItems;
    ProfileMenuAdapter menuAdapter;

    /**
     * Stays null until a tag 266 response parses, which is why the Contact Us branch checks it
     * before reading user details.
     */
    MyAccountInfo accountInfo;
    @BindView(R.id.action_up_btn)
    ImageView action_up_btn;
    /**
     * Base64 PNG text written by encodeImageToString on its background thread and read by
     * apiService() from onPostExecute, where it is sent under the "attachment" key.
     */
    String encodedImage;
    String pinType;
    /**
     * Keeps permission-denied dialogs from stacking; set when the dialog is built and cleared by
     * that dialog's dismiss listener.
     */
    private boolean isDialogShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding must follow setContentView because ButterKnife looks the @BindView ids up in the
        // inflated layout; without it every bound field stays null.
        ButterKnife.bind(this);
        rl_top.setVisibility(View.VISIBLE);
        rcv_profile.setVisibility(View.VISIBLE);

        // The first argument is the value onItemClick switches on, so 8 is Sign Out and 12 is
        // Change Password; only the two PIN entries are built with true as their last argument.
        menuItems = new ArrayList<>();
        menuItems.add(new ProfileMenuBean(1, "Delivery PIN", R.drawable.ic_delivery_pin, true));
        menuItems.add(new ProfileMenuBean(2, "Pickle Lockers", R.drawable.ic_pickle_locker, true));
        menuItems.add(new ProfileMenuBean(9, "Manage Addresses", R.drawable.ic_address_book, false));
        menuItems.add(new ProfileMenuBean(5, "Order History", R.drawable.ic_event, false));
        menuItems.add(new ProfileMenuBean(10, "Notifications", R.drawable.ic_bell, false));
        menuItems.add(new ProfileMenuBean(11, "Refer a Friend", R.drawable.ic_refer_a_friend, false));
        menuItems.add(new ProfileMenuBean(7, "Contact Us", R.drawable.ic_call, false));
        menuItems.add(new ProfileMenuBean(12, "Change Password", R.drawable.ic_change_password, false));
        menuItems.add(new ProfileMenuBean(8, "Sign Out", R.drawable.ic_power_off, false));

        // Underlines the wallet text, which is clickable through the @OnClick handler further
        // down.
        tv_total_pickle_amount.setPaintFlags(tv_total_pickle_amount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Opens the chooser directly only when the needed permissions are already granted;
        // otherwise it asks, and the grant callback opens the chooser instead.
        img_profile.setOnClickListener(v -> {
            if (Utility.isAllGrantedForProfile(getApplicationContext())) {
                selectImage();
            } else {
                askPermission();
            }
        });

        action_up_btn.setOnClickListener(v -> finish());

        rcv_profile.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new ProfileMenuAdapter(this, menuItems, this);
        rcv_profile.setAdapter(menuAdapter);

        // Called last, after the adapter exists, because the success branch for tag 266 calls
        // menuAdapter.updateAdapter.
        getAccountInfo();
    }

    /**
     * Uploads the profile photo with tag 222, so encodedImage must already hold the encoded
     * bitmap; the image and the stored user id both travel in the header map.
     */
    private void apiService() {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("attachment", encodedImage);
        headers.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).
                getNetworkClient().getAPI().profileUpload(headers), this, 222, this);
    }

    /**
     * Sends one new PIN with tag 263; tag 1 puts it under "deliverypin" and any other tag under
     * "passcode", so showBottomsheetDialog(2) ends up sending the locker PIN as passcode.
     */
    private void apiService(String newPin, int tag) {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        headers.put((tag == 1) ? "deliverypin" : "passcode", newPin);
        AppLogger.e("Request", headers);
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).
                getNetworkClient().getAPI().updatePasscode(headers), this, 263, this);
    }

    /**
     * Asks for storage read, storage write and camera in one request; a grant opens the chooser,
     * while a denial or a permanent denial leads to the settings dialog.
     */
    private void askPermission() {
        askCompactPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                selectImage();
            }

            @Override
            public void permissionDenied() {
                // isDialogShowing is true only while the denied dialog is on screen, so a denial
                // then shows nothing more.
                if (!isDialogShowing) {
                    showPermissionDeniedDialog();
                }
            }

            @Override
            public void permissionForeverDenied() {
                if (!isDialogShowing) {
                    showPermissionDeniedDialog();
                }
            }
        });
    }

    /**
     * Without an output Uri the camera app returns only a small bitmap in the "data" extra, which
     * is what onCaptureImageResult reads.
     */
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    }

    /**
     * Logs out of Facebook only when a current access token exists.
     */
    private void fb_signout() {
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
    }

    private void galleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    /**
     * Requests the account details with tag 266; the success branch fills the header and stores
     * PINs and balances in preferences.
     */
    private void getAccountInfo() {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("userid", FeastoPrefUtils.getParam(this, "userId", "").toString());
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).
                getNetworkClient().getAPI().accountinfoApi(headers), this, 266, this);
    }

    /**
     * Signs out of Google and revokes access; both completion listeners are empty, so openDialog
     * moves on to the home screen without waiting for either to finish.
     */
    private void google_signout() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(ProfileActivity.this, gso);
        mGoogleSignInClient.signOut().addOnCompleteListener(ProfileActivity.this, task -> {

        });

        mGoogleSignInClient.revokeAccess().addOnCompleteListener(ProfileActivity.this, task -> {

        });
    }

    /**
     * Reads the camera bitmap from the extras; passing true makes the task also write a copy to
     * external storage before uploading.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap bm = (Bitmap) data.getExtras().get("data");
        new encodeImageToString(bm, true).execute();
    }

    /**
     * A null result is skipped, and a bitmap that cannot be loaded is only logged, so nothing is
     * uploaded in either case.
     */
    private void onSelectFromGalleryResult(Intent data) {
        if (data != null) {
            try {
                Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                new encodeImageToString(bm, false).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sign-out confirmation; only OK clears local state, and CANCEL leaves everything untouched.
     */
    private void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to logout?");
        builder.setPositiveButton("OK", (dialog, id) -> {
            dialog.cancel();
            // Wipes all preferences and the cached address rows before anything else, so the user
            // id and PINs are gone once this runs.
            FeastoPrefUtils.clearData(ProfileActivity.this);
            AppDatabase mDb = AppDatabase.getInMemoryDatabase(ProfileActivity.this);
            mDb.addressItemDAO().deleteAll();
            System.gc();
            // When a recent location exists, the first one seeds the location preferences again so
            // the home screen still has a zone and address after the wipe; a null zone falls back
            // to "0", and a latitude of 12.9 with a longitude of 77.6 is saved as "12.9,77.6".
            List<RecentLocations> locations = mDb.recentLocationsDAO().getRecentLocations();
            if (locations.size() > 0) {
                RecentLocations locationsItem = locations.get(0);
                FeastoPrefUtils.setParam(ProfileActivity.this, "zone_id", (locationsItem.getZone_id() == null ? "0" : locationsItem.getZone_id()));
                FeastoPrefUtils.setParam(ProfileActivity.this, "mobile_no", "");
                FeastoPrefUtils.setParam(ProfileActivity.this, "address_id", "");
                FeastoPrefUtils.setParam(ProfileActivity.this, "PREF_KEY_USER_LOCATION", locationsItem.getLatitude() + "," + locationsItem.getLongitude());
                FeastoPrefUtils.setParam(ProfileActivity.this, "full_address", locationsItem.getAddress_text());
                FeastoPrefUtils.setParam(ProfileActivity.this, "location_type", locationsItem.getAddress_type());
            }
            // Third-party sign-outs run after the local wipe, and neither blocks the navigation
            // that follows.
            google_signout();
            fb_signout();
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            // CLEAR_TOP removes any activities above an existing HomeActivity in the task, and
            // finish drops this screen as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        });
        builder.setNegativeButton("CANCEL", (dialog, id) -> {
            // User cancelled the dialog
        });
        builder.show();
    }

    /**
     * Builds the three options from string resources; the click handler compares the tapped label
     * and starts the camera or the gallery, while Cancel only dismisses the dialog.
     */
    private void selectImage() {
        final CharSequence[] items = {getResources().getString(R.string.dialog_option_take_photo), getResources().getString(R.string.dialog_option_choose_from_library),
                getResources().getString(R.string.dialog_option_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setTitle(Html.fromHtml("<font color='#4CAF50'><b> Add Photo </b></font>"));

        builder.setItems(items, (dialog, item) -> {

            if (items[item].equals("Take Photo")) {
                userChoosenTask = "Take Photo";
                cameraIntent();
            } else if (items[item].equals("Choose from Library")) {
                userChoosenTask = "Choose from Library";
                galleryIntent();
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }

        });
        builder.show();
    }

    /**
     * Explains why the permissions are needed; the positive button opens this package's app
     * details settings and returns under REQUEST_PERMISSION_SETTING.
     */
    private void showPermissionDeniedDialog() {
        isDialogShowing = true;
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        dialogBuilder.setTitle(getResources().getString(R.string.dialog_title_Permission));
        dialogBuilder.setMessage(getResources().getString(R.string.dialog_msg_for_better_result_fooddoo_needs_you_to_allow_all_listed_permission));
        dialogBuilder.setPositiveButton(getResources().getString(R.string.dialog_positive_settings), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setData(Uri.fromParts("package", getApplication().getPackageName(), null));
            startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
        });
        dialogBuilder.setNegativeButton(getResources().getString(R.string.dialog_negative_exit), (dialog, which) -> dialog.cancel());
        android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();
        // Resets the guard on any dismissal, whether by the exit button, the settings button or
        // back.
        alertDialog.setOnDismissListener(dialog -> isDialogShowing = false);
        // Dialog buttons exist only once the dialog is shown, so their colour is set in the show
        // listener rather than before show().
        alertDialog.setOnShowListener(dialog -> {
            alertDialog.getButton(android.support.v7.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            alertDialog.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
        });
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled; a cancelled camera, gallery or edit screen just logs
        // a message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE)
                onSelectFromGalleryResult(data);
            else if (requestCode == REQUEST_CAMERA)
                onCaptureImageResult(data);
            else if (requestCode == 251) {
                // Request code 251 reopens the chooser, and 254 redraws the menu rows.
                selectImage();
            } else if (requestCode == 254)
                menuAdapter.updateAdapter(menuItems);
            else if (requestCode == REQUEST_PERMISSION_SETTING) {
                // After a return from settings, the chooser reopens only if the user granted every
                // required permission there.
                if (Utility.isAllGrantedForProfile(ProfileActivity.this))
                    selectImage();
            } else if (requestCode == 273) {
                // 273 is the code used when EditProfileActivity is started from onViewClicked, and
                // the edited name and email come back in these extras.
                tv_email.setText(data.getStringExtra("email"));
                tv_name.setText(data.getStringExtra("name"));
            }
        } else {
            AppLogger.e("Cant get Result From the result");
        }
    }

    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    @Override
    public void onFailure(Throwable error, int code) {
        // Any transport failure closes the progress dialog and shows the shared server error
        // message.
        ProgressDialogUtils.getInstance(this).dismiss();
        CommonUtils.getOurInstance().showOnRequestFailure(this, AppToast.getInstance(), FeastooApplication.serverErrorMessage);
    }

    @Override
    public void onItemClick(int position, boolean isViewClick) {
        switch (position) {
            case 1:
                showBottomsheetDialog(1);
                break;
            case 2:
                showBottomsheetDialog(2);
                break;
            case 3:
                Intent intent1 = new Intent(ProfileActivity.this, MyScheduledOrderHistory.class);
                startActivity(intent1);
                break;
            case 5:
                Intent orderIntent = new Intent(getApplicationContext(), OrderHistoryActivity.class);
                startActivity(orderIntent);
                break;
            case 7:
                Intent supportIntent = new Intent(ProfileActivity.this, ContactUsActivity.class);
                // Prefills the contact screen only when account info has loaded and holds at least
                // one user; otherwise the screen opens with no extras.
                if (accountInfo != null && accountInfo.getPaymentdata().getUsers().size() > 0) {
                    UsersItem usersItem = accountInfo.getPaymentdata().getUsers().get(0);
                    supportIntent.putExtra("name", usersItem.getFullname());
                    supportIntent.putExtra("email", usersItem.getEmail());
                    supportIntent.putExtra("phone", usersItem.getPhone());
                }
                startActivity(supportIntent);
                break;
            case 8:
                openDialog();
                break;
            case 9:
                Intent i = new Intent(ProfileActivity.this, AddressBookActivity.class).putExtra("isLanding", false);
                startActivity(i);
                break;
            case 10:
                Intent notificationIntent = new Intent(ProfileActivity.this, NotificationActivity.class);
                startActivity(notificationIntent);
                break;
            case 11:
                Intent npointIntent = new Intent(ProfileActivity.this, ReferFriendsActivity.class);
                startActivity(npointIntent);
                break;
            case 12:
                Intent changePasswordIntent = new Intent(ProfileActivity.this, ChangePasswordActivity.class);
                startActivity(changePasswordIntent);
                break;
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // Dismissed first so that every tag, including the ones that fail to parse, closes the
        // dialog its request opened.
        ProgressDialogUtils.getInstance(this).dismiss();
        ObjectMapper mapper = new ObjectMapper();
        // Unknown JSON fields are ignored, an empty array is read as a null object, and fields are
        // read directly whatever their visibility.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        mapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
        JSONObject jsonObject;
        JSONArray jsonArray;
        switch (requestCode) {
            case 266:
                try {
                    accountInfo = mapper.readValue(response, MyAccountInfo.class);
                    // The header changes only when status is true and at least one user is
                    // returned, and only the first user is shown.
                    if (accountInfo.isStatus()) {
                        if (accountInfo.getPaymentdata().getUsers().size() > 0) {
                            UsersItem usersItem = accountInfo.getPaymentdata().getUsers().get(0);
                            tv_name.setText(usersItem.getFullname());
                            tv_email.setText(usersItem.getEmail());
                            tv_phone.setText(usersItem.getPhone());
                            // A null balance shows 0, so a balance of "25" reads "... - 25" and a
                            // missing one reads "... - 0".
                            tv_total_pickle_amount.setText("Fooddoo wallet - " + (usersItem.getBalance() != null ? usersItem.getBalance() : 0));
                            CommonUtils.getOurInstance().loadImageFarmer(usersItem.getImg(), img_profile, true, false);
                            // Null PINs are stored as "" so the PIN sheet prefills an empty field,
                            // and missing balances are stored as "0" for the wallet sheet.
                            FeastoPrefUtils.setParam(ProfileActivity.this, "delivery_pin", usersItem.getDeliverypin() == null ?
                                    "" : usersItem.getDeliverypin());
                            FeastoPrefUtils.setParam(ProfileActivity.this, "locker_pin", usersItem.getPasscode() == null ?
                                    "" : usersItem.getPasscode());
                            FeastoPrefUtils.setParam(ProfileActivity.this, "rewards_balance", usersItem.getBalance() != null ?
                                    usersItem.getBalance() : "0");
                            FeastoPrefUtils.setParam(ProfileActivity.this, "rewards_offer_balance", usersItem.getCreditamount() != null ?
                                    usersItem.getCreditamount() : "0");
                            // Redraws the menu so rows that depend on the stored PINs pick up the
                            // new values.
                            menuAdapter.updateAdapter(menuItems);
                        }
                    }
                } catch (IOException e) {
                    // A response that cannot be parsed is only logged, and the header keeps
                    // whatever it already showed.
                    e.printStackTrace();
                }
                break;
            case 222:
                try {
                    jsonObject = new JSONObject(response);
                    // getBoolean throws when "status" is missing or not a boolean, which lands in
                    // the JSONException catch with no toast.
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        AppToast.getInstance().showToast(ProfileActivity.this, getResources().getString(R.string.toast_profile_upload_successfully));
                        // optString stores "" when imgpath is absent, and the image is then loaded
                        // from that stored value.
                        FeastoPrefUtils.setParam(ProfileActivity.this, "user_image", jsonObject.optString("imgpath"));
                        CommonUtils.getOurInstance().loadCircleImageURL(this, FeastoPrefUtils.getParam(this, "user_image", "").toString(), img_profile);
                    } else {
                        AppToast.getInstance().showToast(ProfileActivity.this, getResources().getString(R.string.toast_profile_upload_failed));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 263:
                try {
                    jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        AppToast.getInstance().showToast(ProfileActivity.this, getResources().getString(R.string.toast_successfully_update_new_pin));
                        // The new PINs are read from data.data[0]; an empty array leaves the
                        // stored PINs as they were, but the menu is still redrawn.
                        jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            JSONObject object = jsonArray.getJSONObject(0);
                            FeastoPrefUtils.setParam(ProfileActivity.this, "delivery_pin", object.optString("deliverypin"));
                            FeastoPrefUtils.setParam(ProfileActivity.this, "locker_pin", object.optString("passcode"));
                        }
                        menuAdapter.updateAdapter(menuItems);
                    } else {
                        AppToast.getInstance().showToast(ProfileActivity.this, getResources().getString(R.string.toast_server_not_respond_try_again_later));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Bound through ButterKnife for the edit icon and the wallet text.
     */
    @OnClick({R.id.iv_edit_profile, R.id.tv_total_pickle_amount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_profile:
                // Sends the current header name and email so the edit screen starts from them; the
                // changes come back under 273.
                Intent intent = new Intent(this, EditProfileActivity.class);
                intent.putExtra("name", tv_name.getText().toString());
                intent.putExtra("email", tv_email.getText().toString());
                startActivityForResult(intent, 273);
                break;
            case R.id.tv_total_pickle_amount:
                // The wallet needs a mobile number; an empty value or the text "null" opens the
                // mobile-number sheet with code 108, and any other value opens the wallet sheet.
                String mobileNo = FeastoPrefUtils.getParam(this, "mobile_no", "").toString();
                if (mobileNo.isEmpty() || mobileNo.equals("null") || mobileNo.equals("")) {
                    LoginUtils.getOurInstance().showBottomsheetDialog_mobNum(this, 108);
                } else {
                    showBottomsheetDialog();
                }

                break;
        }
    }

    /**
     * Starts a payment of type 1 with zero items for the given amount; the values are read by
     * PaymentActivity.
     */
    public void redirectToPaymentScreen(double total_amount) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("total_amount", total_amount);
        intent.putExtra("total_items", 0);
        startActivity(intent);
    }

    @Override
    public void serverError(String response, int requestCode, int serverTag) {
        // Server errors only close the progress dialog and show no message.
        ProgressDialogUtils.getInstance(this).dismiss();
    }

    /**
     * Wallet sheet shown as a full-width dialog pinned to the top, with balances read from the
     * preferences saved by the account response.
     */
    public void showBottomsheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_fooddoo_wallet, null);
        Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheetTopBottom);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.TOP);
        mBottomSheetDialog.show();
        RelativeLayout rl_add_money = view.findViewById(R.id.rl_add_money);
        LinearLayout ll_send_money = view.findViewById(R.id.ll_send_money);
        SegmentedGroupCornerRadius rg_groups = view.findViewById(R.id.rg_groups);
        TextView tv_amount_50 = view.findViewById(R.id.tv_amount_50);
        TextView tv_amount_100 = view.findViewById(R.id.tv_amount_100);
        TextView tv_amount_500 = view.findViewById(R.id.tv_amount_500);
        TextView tv_others = view.findViewById(R.id.tv_others);
        TextView tv_fooddoo_wallet = view.findViewById(R.id.tv_fooddoo_wallet);
        TextView tv_fooddoo_rewards = view.findViewById(R.id.tv_fooddoo_rewards);
        RelativeLayout rl_others = view.findViewById(R.id.rl_others);
        Button btn_add_payee = view.findViewById(R.id.btn_add_payee);
        Button btn_manage_payee = view.findViewById(R.id.btn_manage_payee);
        Button btn_add_money = view.findViewById(R.id.btn_add_money);
        PrefixEditText edt_amount = view.findViewById(R.id.edt_amount);

        tv_fooddoo_wallet.setText(getResources().getString(R.string.rs) + FeastoPrefUtils.getParam(this, "rewards_balance", ""));
        tv_fooddoo_rewards.setText(getResources().getString(R.string.rs) + FeastoPrefUtils.getParam(this, "rewards_offer_balance", "0"));
        // The segmented group is hidden and the add-money panel is forced visible below, so the
        // send-money panel cannot be reached from this sheet.
        rg_groups.setVisibility(View.GONE);

        rg_groups.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_add_money) {
                edt_amount.setSelection(edt_amount.getText().length());
                rl_add_money.setVisibility(View.VISIBLE);
                ll_send_money.setVisibility(View.GONE);
            } else {
                rl_add_money.setVisibility(View.GONE);
                ll_send_money.setVisibility(View.VISIBLE);
            }
        });

        rl_add_money.setVisibility(View.VISIBLE);
        ll_send_money.setVisibility(View.GONE);

        // Each preset amount marks itself selected, clears the others, hides the custom field and
        // goes straight to payment; Others only reveals the custom field.
        tv_amount_50.setOnClickListener(view1 -> {
            tv_amount_50.setSelected(true);
            tv_amount_100.setSelected(false);
            tv_others.setSelected(false);
            tv_amount_500.setSelected(false);
            rl_others.setVisibility(View.GONE);
            redirectToPaymentScreen(50);
        });
        tv_amount_100.setOnClickListener(view1 -> {
            tv_amount_50.setSelected(false);
            tv_amount_100.setSelected(true);
            tv_others.setSelected(false);
            tv_amount_500.setSelected(false);
            rl_others.setVisibility(View.GONE);
            redirectToPaymentScreen(100);
        });
        tv_others.setOnClickListener(view1 -> {
            tv_amount_50.setSelected(false);
            tv_amount_100.setSelected(false);
            tv_others.setSelected(true);
            tv_amount_500.setSelected(false);
            rl_others.setVisibility(View.VISIBLE);
        });
        tv_amount_500.setOnClickListener(view1 -> {
            tv_amount_50.setSelected(false);
            tv_amount_100.setSelected(false);
            tv_others.setSelected(false);
            tv_amount_500.setSelected(true);
            rl_others.setVisibility(View.GONE);
            redirectToPaymentScreen(500);
        });


        // Empty input and a plain "0" get the enter-amount toast; an amount above
        // AppConstants.FOODDOO_WALLET_MAX_AMOUNT gets a limit toast, and any other amount goes to
        // payment.
        btn_add_money.setOnClickListener(view1 -> {
            if (!edt_amount.getText().toString().isEmpty()&&!edt_amount.getText().toString().equalsIgnoreCase("0") ) {
               if ( Double.parseDouble(edt_amount.getText().toString()) > AppConstants.FOODDOO_WALLET_MAX_AMOUNT){
                    Toast.makeText(ProfileActivity.this, "Amount should be less than " + CommonUtils.getOurInstance().appendPriceCode(String.valueOf(AppConstants.FOODDOO_WALLET_MAX_AMOUNT)), Toast.LENGTH_SHORT).show();
                }else{
                    redirectToPaymentScreen(Double.parseDouble(edt_amount.getText().toString()));
                }



            } else {
                Toast.makeText(ProfileActivity.this, "Please enter the amount", Toast.LENGTH_SHORT).show();
            }
        });

        btn_add_payee.setOnClickListener(view1 -> startActivity(new Intent(ProfileActivity.this, AddPayeeActivity.class)));

        btn_manage_payee.setOnClickListener(view1 -> startActivity(new Intent(ProfileActivity.this, ManagePayeeActivity.class)));

    }

    /*
     * Bottom sheet for changing the delivery PIN (tag 1) or the locker PIN
     * */
    public void showBottomsheetDialog(int tag) {
        // PIN sheet; tag 1 edits the delivery PIN, and any other tag edits the locker PIN, sent as
        // passcode.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet_change_pin, null);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final EditText edt_new_pin = view.findViewById(R.id.edt_new_pin);
        final EditText edt_current_pin = view.findViewById(R.id.edt_current_pin);
        final Button btn_update = view.findViewById(R.id.btn_update);
        pinType = (tag == 1) ? "deliverypin" : "rewardspin";
        tv_title.setText(tag == 1 ? getResources().getString(R.string.toolbar_title_delivery_pin) : getResources().getString(R.string.toolbar_title_rewards_pin));
        // Prefills the current PIN from preferences, which hold "" until an account or PIN
        // response has stored a value.
        edt_current_pin.setText(FeastoPrefUtils.getParam(ProfileActivity.this, (tag == 1) ? "delivery_pin" : "locker_pin", "").toString());

        edt_new_pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int countsss) {
                // The update button is enabled only while the new-PIN field holds at least one
                // character.
                btn_update.setEnabled((s.length() > 0));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_update.setOnClickListener(view1 -> {
            // Input made only of spaces trims to empty and is rejected with a toast.
            if (CommonUtils.getOurInstance().isEmptyString(edt_new_pin.getText().toString().trim())) {
                AppToast.getInstance().showToast(ProfileActivity.this, getResources().getString(R.string.toast_enter_your_new_pin_number));
            } else {
                CommonUtils.hideKeyboard(ProfileActivity.this);
                // Closes the sheet before sending, so the outcome appears only as the toast from
                // the 263 branch.
                mBottomSheetDialog.cancel();
                apiService(edt_new_pin.getText().toString(), tag);
            }
        });

        // Hides the keyboard on any dismissal, because showKeyboard below forces it open when the
        // sheet appears.
        mBottomSheetDialog.setOnDismissListener(dialogInterface -> CommonUtils.hideKeyboard(ProfileActivity.this));
        CommonUtils.showKeyboard(ProfileActivity.this);
    }

    /**
     * onPreExecute shows progress on the UI thread, doInBackground compresses and encodes off the
     * main thread, and onPostExecute closes progress and calls the upload; bool is true only for
     * camera captures.
     */
    public class encodeImageToString extends AsyncTask<Void, Void, String> {

        Bitmap bitmap;
        boolean bool;

        public encodeImageToString(Bitmap bitmap, boolean bool) {
            this.bitmap = bitmap;
            this.bool = bool;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialogUtils.getInstance(ProfileActivity.this).show(ProfileActivity.this, getString(R.string.str_progress_msg));
        }

        @Override
        protected String doInBackground(Void... voids) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 50 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
            byte[] bb = bos.toByteArray();
            // Flag 0 is Base64.DEFAULT, which adds line breaks to the output; the field is set
            // here and read only after onPostExecute runs.
            encodedImage = Base64.encodeToString(bb, 0);

            if (bool) {
                // Camera captures are also saved under external storage with a name built from the
                // current time in milliseconds; a failed write is only logged, and the upload
                // still proceeds.
                File path = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                try {
                    path.createNewFile();
                    FileOutputStream fos = new FileOutputStream(path);
                    fos.write(bb);
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The encoded text travels through encodedImage, so the returned value is never used.
            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            ProgressDialogUtils.getInstance(ProfileActivity.this).dismiss();
            apiService();
        }

    }

}
