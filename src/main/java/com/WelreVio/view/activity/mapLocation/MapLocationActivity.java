/*
 * Runs a map screen for picking and saving a delivery address. The map's camera centre becomes the
 * chosen coordinates, and each move reverse-geocodes them on a background task that fills the
 * address fields. onCreate reads the type, flag and request_from extras, optionally seeds
 * coordinates and prefilled fields, then requests the map. onMapReady either centres on known
 * coordinates or asks for location permission, and location fixes arrive in onUpdate. The latitude
 * and longitude strings are shared state: prefill, the camera-idle listener and onUpdate write
 * them, and validation, geocoding and apiService read them. Server replies return to onSuccess by
 * request code, which updates preferences and the in-memory address database, usually finishing
 * with RESULT_OK.
 */
package com.WelreVio.view.activity.mapLocation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.model.customeraddress.CustomerAddressResponse;
import com.WelreVio.model.userlogin.UserLoginModel;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.LocationUpdateListener;
import com.WelreVio.utils.LoginUtils;
import com.WelreVio.utils.MySupportMapFragment;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.view.activity.HomeActivity;
import com.WelreVio.view.viewhelpers.CustomEditText;
import com.facebook.CallbackManager;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the onUpdate receiver for location fixes and as the IResponseListener for
 * every request it sends through RetroBase. askLocationPermission and the current-location getters
 * are inherited, since they are not defined here.
 */
public class MapLocationActivity extends LocationUpdateListener implements IResponseListener,
        BaseActivity.OnceTimeChangeConnection, LocationUpdateListener.onUpdate,
        OnMapReadyCallback {

    /**
     * The outer scroller. fullScroll moves it, and initializeMap tells it to stop intercepting
     * touches so that gestures reach the map.
     */
    @BindView(R.id.nsv_scroll_container)
    NestedScrollView nsv_scroll_container;

    private GoogleMap mMap;
    private final static String KEY_LOCATION = "location";
    private final static String KEY_CAMERA_POSITION = "camera_position";
    /**
     * Selects the save path. 1, the default, sends an add (219) with a duplicate-nickname check. 2
     * prefills from the EDIT_ADDRESS extra, sends an update (214) and skips geocoding in
     * locateAddress.
     */
    private int flag;
    CallbackManager callbackManager;
    private boolean mLocationPermissionGranted;

    /**
     * Address components written by LocationGeoApiAddress.onPostExecute from the first geocoding
     * result. Each keeps its previous value when a later result lacks that component; only
     * houseNumber is reset per lookup.
     */
    String route;
    String subLocality1;
    String subLocality2;
    String locality;
    String streetNumber = "" ;
    String houseNumber;
    String postalCode;
    String state;
    String district = "";
    String country;
    String landmark;
    /**
     * The chosen coordinates as decimal strings. An empty string means nothing is chosen yet:
     * isValidation blocks saving then, and apiService refuses 219 and 214.
     */
    String latitude = "", longitude = "";

    private int type;

    /**
     * Set only by prefillData and sent as "addressid" in the 214 update.
     */
    String addressId;
    String addressType;

    /**
     * Changes what happens after a save. 1 may raise the zone-change dialog, 2 returns RESULT_OK
     * after an add without touching the stored current address, and 5 keeps cart_id and offers
     * cart deletion when a product is unavailable.
     */
    int requestFrom;
    /**
     * Read from the intent only when type is 3 and requestFrom is 5. It is the "cartid" sent by
     * request 255.
     */
    String cartId;
    /**
     * Local cache of address items. Login, add and update replies keep it in step, and
     * isValidation queries it for duplicate nicknames.
     */
    AppDatabase addressDatabase;

    @BindView(R.id.edt_house_number)
    CustomEditText edt_house_number;

    @BindView(R.id.edt_landmark)
    CustomEditText edt_landmark;

    @BindView(R.id.edt_delivering_food_to)
    CustomEditText edt_delivering_food_to;

    @BindView(R.id.edt_delivery_instructions)
    CustomEditText edt_delivery_instructions;

    @BindView(R.id.cb_set_default)
    CheckBox cb_set_default;

    @BindView(R.id.action_up_btn)
    ImageButton action_up_btn;

    /**
     * Address nickname, sent as "addresstype". Saving needs it non-blank and, when adding, absent
     * from the cache.
     */
    @BindView(R.id.edt_address_type_others)
    CustomEditText edt_address_type_others;

    @BindView(R.id.tl_address_type_others)
    TextInputLayout tl_address_type_others;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        ButterKnife.bind(this);
        addressDatabase = AppDatabase.getInMemoryDatabase(this);
        // A type other than 1 or 3, or type 3 with no stored location, makes onMapReady ask for
        // location permission instead of centring on given coordinates.
        type = getIntent().getIntExtra("type", 0);
        // With no "flag" extra the screen behaves as an add (flag 1).
        flag = getIntent().getIntExtra("flag", 1);
        requestFrom = getIntent().getIntExtra("request_from", 0);
        // The same manager is passed to the social-login sheet and fed every activity result in
        // onActivityResult.
        callbackManager = CallbackManager.Factory.create();

        // type 1 takes the coordinates as strings from the intent. type 3 reads the stored
        // "lat,lng" preference, for example "12.97,77.59" gives "12.97" and "77.59". An empty
        // preference leaves both as "", and the map then starts from the device's location.
        if (type == 1) {
            latitude = getIntent().getStringExtra("lat");
            longitude = getIntent().getStringExtra("lng");
        } else if (type == 3) {
            String locationLatLng = (String) FeastoPrefUtils.getParam(this, "PREF_KEY_USER_LOCATION", "");
            if (!locationLatLng.isEmpty()){
                latitude = locationLatLng.split(",")[0];
                longitude = locationLatLng.split(",")[1];
            }

            if (requestFrom == 5){
                cartId = getIntent().getStringExtra("cart_id");
            }

        }

        // Runs after the type branch, so the edited address's coordinates replace any taken from
        // the intent or the preference.
        if (flag == 2) {
            prefillData();
        }

        initializeMap();
        attachKeyboardListeners();
        // From here on, each location fix from the superclass is delivered to onUpdate.
        setOnUpdateListener(this);
    }

    /**
     * While true, the next camera-idle event is consumed without reading the camera or geocoding,
     * and the flag clears itself.
     */
    private boolean isInitialLoading;


    /**
     * If the fragment is not found, getMapAsync is never called and onMapReady never runs.
     * Otherwise, whenever the fragment calls its listener, the keyboard is hidden and the scroller
     * stops intercepting touch events, so drags pan the map instead of scrolling.
     */
    private void initializeMap() {
        MySupportMapFragment fragment = ((MySupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map));
        if (fragment != null) {
            ((MySupportMapFragment) fragment).setListener(() -> {
                CommonUtils.hideKeyboard(MapLocationActivity.this);
                nsv_scroll_container.requestDisallowInterceptTouchEvent(true);
            });
            fragment.getMapAsync(this);
        }
    }

    /**
     * Only the opening of the soft keyboard triggers fullScroll; closing it does nothing.
     */
    public void attachKeyboardListeners() {
        KeyboardVisibilityEvent.setEventListener(
                this,
                isOpen -> {
                    if (isOpen) {
                        fullScroll();
                    }
                });
    }

    /**
     * Scrolls to the bottom of the last child. For example, a child bottom of 2000, padding 40,
     * viewport 800 and scrollY 300 gives 2000 + 40 - 800 - 300 = 940 pixels of smooth scroll. With
     * a height of 0, as before layout, nothing happens.
     */
    public void fullScroll() {
        int viewportHeight = nsv_scroll_container.getHeight();
        if (viewportHeight > 0) {
            int fullHeight =
                    nsv_scroll_container.getChildAt(nsv_scroll_container.getChildCount() - 1).getBottom()
                            + nsv_scroll_container.getPaddingBottom()
                            - viewportHeight
                            - nsv_scroll_container.getScrollY();
            nsv_scroll_container.smoothScrollBy(0, fullHeight);
            nsv_scroll_container.scrollBy(0, viewportHeight);
        }
    }


    /**
     * Every result goes to the Facebook callback manager first. Only request code 234 with
     * RESULT_OK is read as a Google sign-in result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 234) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

    }

    /**
     * getResult throws ApiException when sign-in failed, and the user sees a retry toast instead
     * of any request being sent.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            google_signin_service(account);
        } catch (ApiException e) {
            Toast.makeText(this, "Try Again Later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the account's display name, email and id to the login endpoint as request 307. The
     * progress dialog shown here is dismissed in onSuccess, serverError or onFailure.
     */
    private void google_signin_service(GoogleSignInAccount googleSignInAccount) {
        HashMap<String, String> requestValue = new HashMap<>();
        requestValue.put("name", googleSignInAccount.getDisplayName());
        requestValue.put("email", googleSignInAccount.getEmail());
        requestValue.put("googleid", googleSignInAccount.getId());

        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        RetroBase.getInstance()
                .loadApiCall(((FeastooApplication) this.getApplication()).getNetworkClient().getAPI()
                        .googlesuccessApi(requestValue), this, 307, this);
    }


    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    /**
     * This dispatches on the request code: 307 Google login, 219 add address, 214 update address,
     * 286 availability check, and 255 cart deletion. The reply to 288 needs no handling. The
     * mapper ignores unknown properties and reads fields directly.
     */
    @Override
    public void onSuccess(String body, int apiName) {
        // Dismissed before the body check, so an empty or null reply still clears the spinner and
        // then does nothing else.
        ProgressDialogUtils.getInstance(this).dismiss();

        ObjectMapper mapper = new ObjectMapper();
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        // With field visibility ANY, Jackson fills the model fields directly, even private ones
        // without setters.
        mapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));

        if (body != null && !body.isEmpty()) {
            AppLogger.e("Success", body);
            switch (apiName) {
                case 307:
                    try {
                        JSONObject jsonObject = new JSONObject(body);

                        // A false status only shows the server's "msg", and nothing is stored.
                        if (jsonObject.getBoolean("status")) {

                            CommonUtils.showToast_short(MapLocationActivity.this, jsonObject.getString("msg"));
                            // Assumes at least one login result and uses the first for phone, id,
                            // image and activation status. Storing "userId" is what later lets the
                            // save button skip the login sheet.
                            UserLoginModel userLoginModel = mapper.readValue(body, UserLoginModel.class);
                            FeastoPrefUtils.setParam(this, "login_response", body);
                            FeastoPrefUtils.setParam(this, "mobile_no", String.valueOf(userLoginModel.getLoginResult().get(0).getPhone()));
                            FeastoPrefUtils.setParam(this, "userId", String.valueOf(userLoginModel.getLoginResult().get(0).getId()));
                            FeastoPrefUtils.setParam(this, "user_image", userLoginModel.getLoginResult().get(0).getImg());
                            FeastoPrefUtils.setParam(this, "otp_status", userLoginModel.getLoginResult().get(0).getActivationstatus());

                            // A non-null address list replaces the whole cache; a null list leaves
                            // the cached rows untouched.
                            if (userLoginModel.getAddresslist() != null) {
                                addressDatabase.addressItemDAO().deleteAll();
                                addressDatabase.addressItemDAO().insertAll(userLoginModel.getAddresslist());
                            }

                        } else {
                            AppToast.getInstance().showToast(this, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 219:
                    try {
                        JSONObject jsonObject = new JSONObject(body);

                        if (jsonObject.getBoolean("status")) {
                            CustomerAddressResponse customerAddressResponse = mapper.readValue(body, CustomerAddressResponse.class);

                            AppToast.getInstance().showToast(this, getResources().getString(R.string.toast_address_saved_successfully));

                            // The new address is cached before any branch, so it stays cached even
                            // if the user declines the zone dialog.
                            addressDatabase.addressItemDAO().insertAll(customerAddressResponse.getAddress());

                            if (requestFrom == 2) {
                                setResult(RESULT_OK);
                            }else {
                                AddressItem addressItem = customerAddressResponse.getAddress().get(0);

                                // The dialog appears only when requestFrom is 1, the stored
                                // zone_id differs from the new address's zone ignoring case, and
                                // court_count is non-zero. For example, zone "4" against "7" with
                                // court_count 2 opens the dialog, while court_count 0 stores the
                                // address as current. A requestFrom other than 1 and 2 always
                                // takes the else branch.
                                if (requestFrom == 1 &&
                                        !FeastoPrefUtils.getParam(this, "zone_id", "0")
                                                .toString().equalsIgnoreCase(addressItem.getFkZonesId()) &&
                                        (int)FeastoPrefUtils.getParam(this, "court_count", 0) != 0){
                                    openDialog(addressItem.getFkZonesId(),addressItem.getId(),addressItem.getAddress1()
                                            ,addressItem.getAddresstype(), addressItem.getLatitude()+","+addressItem.getLongitude());
                                    // Returns without finishing so the dialog stays over this
                                    // screen; only its yes button finishes the activity.
                                    return;
                                }else {
                                    // Makes the new address the current one: zone, id, text,
                                    // nickname and "lat,lng". "is_popular_xone" is reset to 0.
                                    FeastoPrefUtils.setParam(this, "zone_id", addressItem.getFkZonesId());
                                    FeastoPrefUtils.setParam(this, "address_id", addressItem.getId());
                                    FeastoPrefUtils.setParam(this, "full_address", addressItem.getAddress1());
                                    FeastoPrefUtils.setParam(this, "location_type", addressItem.getAddresstype());
                                    FeastoPrefUtils.setParam(this, "PREF_KEY_USER_LOCATION", addressItem.getLatitude() + "," + addressItem.getLongitude());
                                    FeastoPrefUtils.setParam(this, "is_popular_xone",0);
                                    setResult(RESULT_OK);
                                }
                            }
                            // Reached by both non-dialog branches, including requestFrom 2.
                            finish();

                        } else {

                            AppToast.getInstance().showToastDialog(this, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 255:
                    // Reached on the 255 deletion without checking status. Everything above
                    // HomeActivity is cleared.
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    break;
                // Reply to the availability check sent when type is 3. A true status chains
                // straight into the add request 219, which shows its own progress dialog. A false
                // status opens the unavailability dialog.
                case 286:
                    try {
                        JSONObject object = new JSONObject(body);
                        if (object.getBoolean("status")) {
                            apiService(219);
                        } else {
                            openDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Replaces the cached row with the returned address. The zone test is the inverse
                // of the one in 219: same zone (ignoring case) or zero court_count stores the
                // address as current, and anything else opens the dialog. Any requestFrom other
                // than 1 just returns RESULT_OK.
                case 214:
                    try {
                        JSONObject jsonObject = new JSONObject(body);

                        if (jsonObject.getBoolean("status")) {
                            CustomerAddressResponse customerAddressResponse = mapper.readValue(body, CustomerAddressResponse.class);
                            AddressItem addressItem = customerAddressResponse.getAddress().get(0);

                            addressDatabase.addressItemDAO().update(addressItem);
                            AppToast.getInstance().showToast(this, getResources().getString(R.string.toast_address_saved_successfully));

                            if (requestFrom == 1){
                                if (FeastoPrefUtils.getParam(this, "zone_id", "0")
                                        .toString().equalsIgnoreCase(addressItem.getFkZonesId())
                                || (int)FeastoPrefUtils.getParam(this, "court_count", 0) == 0){
                                    FeastoPrefUtils.setParam(this, "zone_id", addressItem.getFkZonesId());
                                    FeastoPrefUtils.setParam(this, "address_id", addressItem.getId());
                                    FeastoPrefUtils.setParam(this, "full_address", addressItem.getAddress1());
                                    FeastoPrefUtils.setParam(this, "location_type", addressItem.getAddresstype());
                                    FeastoPrefUtils.setParam(this, "PREF_KEY_USER_LOCATION", addressItem.getLatitude() + "," + addressItem.getLongitude());
                                    FeastoPrefUtils.setParam(this, "is_popular_xone",0);
                                    setResult(RESULT_OK);
                                }else {
                                    openDialog(addressItem.getFkZonesId(),addressItem.getId(),addressItem.getAddress1()
                                            ,addressItem.getAddresstype(), addressItem.getLatitude()+","+addressItem.getLongitude());
                                    return;
                                }
                            }else {
                                setResult(RESULT_OK);
                            }
                            finish();

                        } else {

                            AppToast.getInstance().showToastDialog(this, jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Only the spinner is dismissed, and no message is shown for server errors.
     */
    @Override
    public void serverError(String message, int apiType, int responseStatus) {
        ProgressDialogUtils.getInstance(FeastooApplication.getInstance()).dismiss();
    }

    @Override
    public void onFailure(Throwable t, int requestCode) {
        ProgressDialogUtils.getInstance(FeastooApplication.getInstance()).dismiss();
        CommonUtils.getOurInstance().showOnRequestFailure(this, AppToast.getInstance(), FeastooApplication.serverErrorMessage);
    }
    /**
     * Confirmation shown when a saved address lies in another zone. The button held in btn_cancel
     * carries the yes text. Yes stores the passed address as current, zeroes court_count, returns
     * RESULT_OK, finishes and sends 288. No only closes the dialog, leaving this screen open with
     * the address already saved on the server and in the cache.
     */
    private void openDialog(String zoneId,String addressId, String fullAddress, String addressType, String locationLatLg) {
        View dialog = LayoutInflater.from(this).inflate(R.layout.popup_location_denied, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialog);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_message = dialog.findViewById(R.id.tv_message);

        tv_title.setText(getResources().getString(R.string.label_title_clear_cart));
        tv_message.setText(getResources().getString(R.string.label_message_clear_cart));

        final AlertDialog alertDialog = builder.create();
        Button btn_cancel = dialog.findViewById(R.id.btn_im_sure);
        Button btn_retry = dialog.findViewById(R.id.btn_retry);

        btn_cancel.setText(getResources().getString(R.string.dialog_positive_yes));
        btn_retry.setText(getResources().getString(R.string.dialog_positive_no));

        btn_cancel.setOnClickListener(view -> {
            alertDialog.cancel();
            FeastoPrefUtils.setParam(this, "zone_id", zoneId);
            FeastoPrefUtils.setParam(this, "address_id", addressId);
            FeastoPrefUtils.setParam(this, "full_address", fullAddress);
            FeastoPrefUtils.setParam(this, "location_type", addressType);
            FeastoPrefUtils.setParam(this, "PREF_KEY_USER_LOCATION", locationLatLg);
            FeastoPrefUtils.setParam(this, "court_count",0);
            setResult(RESULT_OK);
            finish();
            // The request is sent after finish(); the result already takes the caller back.
            apiService(288);
        });

        btn_retry.setOnClickListener(view -> {
            alertDialog.cancel();
        });

        alertDialog.show();
    }
    /**
     * Unavailability notice. With requestFrom 5 the yes button deletes the cart by cartId through
     * request 255, whose reply clears the stack back to HomeActivity. Any other requestFrom hides
     * the yes button and relabels the other as OK, so it only closes.
     */
    private void openDialog() {
        View dialog = LayoutInflater.from(this).inflate(R.layout.popup_location_denied, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialog);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_message = dialog.findViewById(R.id.tv_message);

        tv_title.setText(getResources().getString(R.string.label_title_product_not_available));
        if (requestFrom == 5){
            tv_message.setText(getResources().getString(R.string.label_message_product_not_available));
        }else {
            tv_message.setText(getResources().getString(R.string.label_message_product_not_available_in_the_selected_location));
        }

        final AlertDialog alertDialog = builder.create();
        Button btn_cancel = dialog.findViewById(R.id.btn_im_sure);
        Button btn_retry = dialog.findViewById(R.id.btn_retry);

        btn_cancel.setText(getResources().getString(R.string.dialog_positive_yes));
        btn_retry.setText(getResources().getString(R.string.dialog_positive_no));

        if (requestFrom != 5) {
            btn_cancel.setVisibility(View.GONE);
            btn_retry.setText(getResources().getString(R.string.ok));
        }

        btn_cancel.setOnClickListener(view -> {
            alertDialog.cancel();
            apiService(255);
        });

        btn_retry.setOnClickListener(view -> {
            alertDialog.cancel();
        });

        alertDialog.show();
    }

    /**
     * The branch decides the starting view: known coordinates are centred and maybe geocoded,
     * otherwise the superclass is asked for permission and a fix arrives later in onUpdate.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (type == 1 || (type == 3 && !latitude.isEmpty())) {
            locateAddress();
        } else {
            askLocationPermission();
        }

        // Listeners are installed only after the map has loaded. From then on, each time the
        // camera stops, its target becomes the chosen coordinates and is reverse-geocoded.
        mMap.setOnMapLoadedCallback(() -> {
            // The my-location layer is enabled only if mLocationPermissionGranted is already true
            // when the map finishes loading.
            if (mLocationPermissionGranted)
                mMap.setMyLocationEnabled(true);

            mMap.setOnCameraIdleListener(() -> {
                if(isInitialLoading)
                {
                    isInitialLoading = false;
                    return;
                }

                // For example, a camera resting at 12.9716, 77.5946 sets latitude to "12.9716" and
                // longitude to "77.5946" through String.valueOf.
                LatLng center = mMap.getCameraPosition().target;
                latitude = String.valueOf(center.latitude);
                longitude = String.valueOf(center.longitude);

                // A fresh task is needed for each lookup, because an AsyncTask instance can
                // execute only once.
                new LocationGeoApiAddress().execute();
            });
        });

    }

    /**
     * Parses the stored strings, so both must hold numbers here. Moves the camera at zoom 17 with
     * north up and clears anything drawn on the map. When editing (flag 2) it skips geocoding so
     * the prefilled fields are kept.
     */
    private void locateAddress() {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)))
                .zoom(17.0F)         // Sets the zoom
                .bearing(0)
                .build();
        if (cameraPosition != null && mMap != null) {
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            mMap.clear();
            if (flag != 2)
                new LocationGeoApiAddress().execute();
        }
    }

    /**
     * Back finishes, the floating button asks for location permission again, and save either opens
     * login or sends the request.
     */
    @OnClick({R.id.action_up_btn, R.id.fab, R.id.btn_save_and_proceed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_up_btn:
                finish();
                break;
            case R.id.fab:
                askLocationPermission();
                break;
            case R.id.btn_save_and_proceed:
                // A missing or empty userId shows the social login sheet instead of saving. A
                // Google login then returns through onActivityResult and request 307.
                if (FeastoPrefUtils.getPrefValue(this, "userId") == null || FeastoPrefUtils.getPrefValue(this, "userId").equals("")) {
                    LoginUtils.getOurInstance().showBottomsheetDialog_socialLogin(this, 0, callbackManager);
                } else {
                    // isValidation returns true when a check failed, so a request goes out only
                    // when it returns false.
                    if (!isValidation()) {

                        int requestFor ;
                        // type 3 always checks availability first (286), and the add follows on
                        // success. Otherwise flag 1 adds (219) and any other flag updates (214).
                        if (type == 3){
                            requestFor = 286;
                        }else {
                            requestFor = flag == 1 ? 219 : 214;
                        }

                        apiService(requestFor);
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order and only the first failure's toast is shown: coordinates present,
     * nickname non-blank, then, when adding, a nickname not yet cached. Returns false only when
     * all pass.
     */
    private boolean isValidation() {

        if (latitude.equalsIgnoreCase("") || longitude.equalsIgnoreCase("")){
            AppToast.getInstance().showToast(this, getResources().getString(R.string.toast_select_address_on_map));
        }  else if (edt_address_type_others.getText().toString().trim().isEmpty()){
            AppToast.getInstance().showToast(this, getResources().getString(R.string.toast_enter_nickname_for_address));
        }else if (flag == 1 && addressDatabase.addressItemDAO().checkAddressTypeExist(edt_address_type_others.getText().toString().trim()).size() > 0){
            AppToast.getInstance().showToast(this, getResources().getString(R.string.toast_address_already_available));
        }else {
            return false;
        }

        return true;
    }

    /**
     * Requires the EDIT_ADDRESS parcelable in the intent extras. The address text is set only when
     * non-empty, so the field keeps its hint otherwise. The default checkbox is ticked only for a
     * defaultby of "1", ignoring case. Called from onCreate, the scroller normally has no height
     * yet, so fullScroll does not scroll.
     */
    public void prefillData() {
        AddressItem addressItem = getIntent().getExtras().getParcelable("EDIT_ADDRESS");
        edt_house_number.setText(addressItem.getFlatno());
        landmark = addressItem.getLandmark();
        latitude = addressItem.getLatitude();
        longitude = addressItem.getLongitude();
        if (addressItem.getAddress1() != null && !addressItem.getAddress1().isEmpty())
            edt_delivering_food_to.setText(addressItem.getAddress1());
        edt_delivery_instructions.setText(addressItem.getDelivery_instructions());
        edt_landmark.setText(addressItem.getLandmark());
        addressId = addressItem.getId();
        addressType = addressItem.getAddresstype();

        tl_address_type_others.setVisibility(View.VISIBLE);
        edt_address_type_others.setText(addressItem.getAddresstype());

        if (addressItem.getDefaultby().equalsIgnoreCase("1")) {
            cb_set_default.setChecked(true);
        } else {
            cb_set_default.setChecked(false);

        }
        fullScroll();
    }

    /**
     * Every request except 288 shows the progress dialog. 288 is sent after finish() with no
     * spinner.
     */
    private void apiService(int requestFor) {

        if (requestFor != 288){
            ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        }

        HashMap<String, String> requestValue = new HashMap<>();
        switch (requestFor) {
            case 219:
                // Both 219 and 214 post through addUserAddress with the same fields; 214 also adds
                // "addressid".
                if (!latitude.equalsIgnoreCase("") && !longitude.equalsIgnoreCase("")) {
                    requestValue.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
                    requestValue.put("addresstype", edt_address_type_others.getText().toString().trim());
                    requestValue.put("flatno", edt_house_number.getText().toString().trim());
                    requestValue.put("landmark", edt_landmark.getText().toString().trim());
                    // Locale.ENGLISH keeps a dot as the decimal separator on any device. For
                    // example, "12.9716" is sent as "12.97160000".
                    requestValue.put("latitude",String.format(Locale.ENGLISH, "%.8f", Double.parseDouble(latitude)));
                    requestValue.put("longitude", String.format(Locale.ENGLISH, "%.8f", Double.parseDouble(longitude)));
                    requestValue.put("address", edt_delivering_food_to.getText().toString().trim());
                    requestValue.put("delivery_instructions", edt_delivery_instructions.getText().toString().trim());
                    requestValue.put("defaultby", cb_set_default.isChecked() ? "1" : "0");
                    AppLogger.i("requestValue_EDIT_ADDRESS" + requestValue.toString());
                    RetroBase.getInstance().loadApiCall(((FeastooApplication) this.getApplication()).getNetworkClient().getAPI().addUserAddress(requestValue),
                            this, 219, this);
                } else
                {

                    Toast.makeText(this, "Please select Location", Toast.LENGTH_SHORT).show();

                }
                break;
            case 214:
                if (!latitude.equalsIgnoreCase("") && !longitude.equalsIgnoreCase("")) {
                    requestValue.put("addressid", addressId);
                    requestValue.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
                    requestValue.put("addresstype", edt_address_type_others.getText().toString().trim());
                    requestValue.put("flatno", edt_house_number.getText().toString().trim());
                    requestValue.put("landmark", edt_landmark.getText().toString().trim());
                    requestValue.put("latitude",String.format(Locale.ENGLISH, "%.8f", Double.parseDouble(latitude)));
                    requestValue.put("longitude", String.format(Locale.ENGLISH, "%.8f", Double.parseDouble(longitude)));
                    requestValue.put("address", edt_delivering_food_to.getText().toString().trim());
                    requestValue.put("delivery_instructions", edt_delivery_instructions.getText().toString().trim());
                    requestValue.put("defaultby", cb_set_default.isChecked() ? "1" : "0");

                    AppLogger.i("requestValue_EDIT_ADDRESS" + requestValue.toString());
                    RetroBase.getInstance().loadApiCall(((FeastooApplication) this.getApplication()).getNetworkClient().getAPI().addUserAddress(requestValue),
                            this, 214, this);
                } else {
                    Toast.makeText(this, "Please select Location", Toast.LENGTH_SHORT).show();
                }
                break;
            case 288:
                // Sends only the stored user id, with "" when no user is stored, to the
                // cart-deletion endpoint.
                requestValue.put("userid", FeastoPrefUtils.getParam(this, "userId", "").toString());
                RetroBase.getInstance()
                        .loadApiCall(((FeastooApplication) this.getApplication()).getNetworkClient().getAPI().deletecartitemApi(requestValue), this, 288, this);

                break;
            case 255:
                // Sends the cart id read from the intent to the same cart-deletion endpoint.
                requestValue.put("cartid", cartId);
                RetroBase.getInstance()
                        .loadApiCall(((FeastooApplication) this.getApplication()).getNetworkClient().getAPI().deletecartitemApi(requestValue), this, requestFor, this);

                break;
            case 286:
                // Sends the chosen coordinates with the stored zone_id, or "0" when none is
                // stored.
                requestValue.put("latitude", String.format(Locale.ENGLISH, "%.8f", Double.parseDouble(latitude)));
                requestValue.put("longitude", String.format(Locale.ENGLISH, "%.8f", Double.parseDouble(longitude)));
                requestValue.put("zone", FeastoPrefUtils.getParam(this, "zone_id", "0").toString());
                RetroBase.getInstance()
                        .loadApiCall(((FeastooApplication) this.getApplication()).getNetworkClient().getAPI().productavailabilityApi(requestValue), this, 286, this);
                break;
        }
    }

    private Location mLastKnownLocation;

    /**
     * Takes the superclass's current fix as the chosen coordinates even before the map is ready.
     * Camera moves and geocoding need mMap, and unlike locateAddress this always geocodes, even
     * when editing.
     */
    @Override
    public void onUpdate() {
        latitude = String.valueOf(getCurrentLocLatitude());
        longitude = String.valueOf(getCurrentLocLongitude());
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)))
                .zoom(17.0F)         // Sets the zoom
                .bearing(0)
                .build();
        if (cameraPosition != null && mMap != null) {
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            mMap.clear();
            new LocationGeoApiAddress().execute();
        }
    }

    /**
     * Reverse-geocodes the outer latitude and longitude as they stand when the background step
     * runs, then fills the address fields from the first result.
     */
    public class LocationGeoApiAddress extends AsyncTask<String, String, String> {
        /**
         * One progress dialog per task, shown in onPreExecute on the UI thread before the
         * background work starts.
         */
        ProgressDialog progressDialog = new ProgressDialog(MapLocationActivity.this);
        @Override
        protected String doInBackground(String... strings) {
            try {
                // Any exception yields "". new JSONObject("") then throws JSONException, which
                // onPostExecute catches, so a failed lookup changes no fields.
                return CommonUtils.getAddressByLatLong(latitude, longitude);
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getString(R.string.str_progress_msg));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                AppLogger.e("result" + s);
                JSONObject jsonObject = new JSONObject(s);
                // An empty results array changes no fields and shows the quota toast.
                if (((JSONArray) jsonObject.get("results")).length() > 0) {
                    // Each lookup finds its own house number, not the last place's.
                    houseNumber = null;
                    if (jsonObject.getJSONArray("results").getJSONObject(0).has("formatted_address"))
                        edt_delivering_food_to.setText(jsonObject.getJSONArray("results").getJSONObject(0).getString("formatted_address"));

                    // Walks the first result's components. Most are matched on their first type;
                    // the two sublocality levels are matched on the third. optString returns ""
                    // for a missing entry, so short type lists simply fail to match.
                    for (int i = 0; i < ((JSONArray) jsonObject.get("results")).getJSONObject(0).optJSONArray("address_components").length(); i++) {
                        if (((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").getJSONObject(i).optJSONArray("types").optString(0).equalsIgnoreCase("premise")) {
                            houseNumber = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optString("long_name");
                            edt_house_number.setText(houseNumber);
                        }

                        // street_number fills the house number only while houseNumber is still
                        // empty, so a premise wins.
                        if (houseNumber == null || houseNumber.equals("")) {
                            if (((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").getJSONObject(i).optJSONArray("types").optString(0).equalsIgnoreCase("street_number")) {
                                houseNumber = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optString("long_name");
                                edt_house_number.setText(houseNumber);
                            }
                        }
                        // Strips the house number and its comma from the address text on every
                        // pass. For example, "221, Baker Street" with house number "221" becomes
                        // "Baker Street" after trimming.
                        edt_delivering_food_to.setText(edt_delivering_food_to.getText().toString().replace(houseNumber + ",", "").trim());

                        if (((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").getJSONObject(i).optJSONArray("types").optString(0).equalsIgnoreCase("country")) {
                            country = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optString("long_name");
                        }
                        if (((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optJSONArray("types").optString(0).equalsIgnoreCase("street_number")) {
                            streetNumber = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optString("long_name");
                        }

                        if (((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optJSONArray("types").optString(0).equalsIgnoreCase("route")) {
                            route = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optString("long_name");
                        }
                        if (((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optJSONArray("types").optString(2).equalsIgnoreCase("sublocality_level_2")) {
                            subLocality2 = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optString("long_name");
                        }

                        if (((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optJSONArray("types").optString(0).equalsIgnoreCase("postal_code")) {
                            postalCode = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optString("long_name");
                        }


                        if (((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optJSONArray("types").optString(2).equalsIgnoreCase("sublocality_level_1")) {
                            subLocality1 = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optString("long_name");
                        }

                        if (((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optJSONArray("types").optString(0).equalsIgnoreCase("administrative_area_level_2")) {
                            district = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optString("long_name");
                        }

                        if (((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optJSONArray("types").optString(0).equalsIgnoreCase("locality")) {
                            // Appends the current district, so the district is included only if
                            // administrative_area_level_2 came earlier in the list. Otherwise it
                            // uses a previous lookup's value or "". For example, "Springfield"
                            // with district "North" gives "Springfield North".
                            locality = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optString("long_name") + " " + district;
                        }

                        if (((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optJSONArray("types").optString(0).equalsIgnoreCase("administrative_area_level_1")) {
                            state = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONArray("address_components").optJSONObject(i).optString("long_name");
                        }
                    }

                } else
                    AppToast.getInstance().showToast(MapLocationActivity.this, getResources().getString(R.string.toast_you_have_exceeded_your_daily_request_quota_for_this_api));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Placed outside the try, so the dialog is dismissed after a parse failure as well as
            // after success.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }

    }
}
