/*
 * Runs the launch sequence: after a short delay it reports the app version to the server and
 * branches on the reply. It can force an update, offer an optional one, or continue with the
 * returned address list. Saved addresses are replaced in the local database, or a location fix is
 * reverse-geocoded and resolved to a zone through the server and stored as a recent location.
 * redirection then copies the chosen address or recent location into preferences, opens
 * HomeActivity, and clears the server cart when the stored zone changed. Server replies return
 * through onSuccess keyed by request code (257 for the version call, 268 for the zone lookup). The
 * instance fields recentLocations and mDb carry state between these steps.
 */
package com.WelreVio.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.model.recentlocations.RecentLocations;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.prefs.FeastoSharedPrefUtils;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.LocationUpdateListener;
import com.WelreVio.utils.NetworkUtils;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.google.firebase.iid.FirebaseInstanceId;

import fr.ganfra.materialspinner.MaterialSpinner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends LocationUpdateListener implements IResponseListener, BaseActivity.OnceTimeChangeConnection, LocationUpdateListener.onUpdate {
    /**
     * Handle for the pending delayed version call; disposed on destroy and before a restart so
     * that at most one version call is pending at a time.
     */
    Disposable apiDisposable;
    /**
     * True only between onResume and onPause; connection changes restart the flow only while the
     * screen is in front.
     */
    boolean resumed = false;
    LinearLayout urlChangeLayout;
    MaterialSpinner urlSpinner;
    Button urlApplyButton;
    private AppDatabase mDb;
    /**
     * Location being built by the geocoding task and completed with a zone id by the 268 reply
     * before it is stored.
     */
    private RecentLocations recentLocations;
    SplashActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        activity = this;
        urlChangeLayout = findViewById(R.id.urlChangeOption);
        urlChangeLayout.setVisibility(View.GONE);
        // Room-backed database used for both the saved address list and the recent locations.
        mDb = AppDatabase.getInMemoryDatabase(this);

        // The token is only logged as received or null; its value is not used here.
        String regId = FirebaseInstanceId.getInstance().getToken();
        Log.e("TAG", "Refreshed_token : " + (regId != null ? "received" : "null"));

        urlChangeLayout.setVisibility(View.GONE);
        // When offline nothing starts here; onChangeConnection restarts the flow once a connection
        // appears.
        if (NetworkUtils.isNetworkConnected(FeastooApplication.getInstance())) {
            rxSplashView();
        }

        try {
            FeastoPrefUtils.setParam(SplashActivity.this, "court_count", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers this activity so location fixes arrive at onUpdate, which starts the geocoding
        // path.
        setOnUpdateListener(this);
    }

    /**
     * Sends type, version and, when a user id is stored, the id; request code 257 routes the reply
     * to the first case of onSuccess.
     */
    private void apiVersionService() {
        HashMap<String, String> authParams = new HashMap<>();
        authParams.put("type", "android");

        // Current app version sent to the server
        String currentAppVersion = "6.0.8";
        if (!FeastoPrefUtils.getParam(SplashActivity.this, "userId", "").toString().equalsIgnoreCase("")) {
            authParams.put("id", FeastoPrefUtils.getParam(SplashActivity.this, "userId", "").toString());

        }
        authParams.put("version", currentAppVersion);
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().getMobileVersion(authParams), this, 257, this);
    }

    private void clearCart() {
        // Runs only when a user id is stored. No case in onSuccess handles request code 255, so
        // the reply is not processed here.
        if (!FeastoPrefUtils.getParam(SplashActivity.this, "userId", "").toString().equalsIgnoreCase("")) {
            HashMap<String, String> authParams = new HashMap<>();
            authParams.put("userid", FeastoPrefUtils.getParam(SplashActivity.this, "userId", "").toString());

            RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().deletecartitemApi(authParams), this, 255, this);
        }
    }

    private void getZoneID(String lat, String lng) {
        HashMap<String, String> authParams = new HashMap<>();
        // The coordinates travel as one comma-joined value, for example lat "10.5" and lng "20.25"
        // give "10.5,20.25".
        authParams.put("latlng", lat + "," + lng);
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().getZoneID(authParams), this, 268, this);
    }

    /**
     * Switches the server base URL to the spinner's selection. The network service is rebuilt and
     * stored preferences are wiped only when the selection differs from the saved URL, and the
     * splash flow is restarted when online.
     */
    private void onUrlApplyClicked(String[] urls, View v) {
        urlApplyButton.setEnabled(false);
        urlApplyButton.setText("Loading");
        AppLogger.e("Spinner Selected Position", "--->" + urlSpinner.getSelectedItemPosition());
        if (!FeastoSharedPrefUtils.getPrefValue(SplashActivity.this, "url").equalsIgnoreCase(urls[urlSpinner.getSelectedItemPosition()])) {
            FeastoSharedPrefUtils.setParam(SplashActivity.this, "url", urls[urlSpinner.getSelectedItemPosition()]);
            FeastooApplication.getInstance().initNetworkService();
            FeastoPrefUtils.clearData(activity);
            System.gc();
        }
        if (NetworkUtils.isNetworkConnected(FeastooApplication.getInstance())) {
            rxSplashView();
        }
    }

    /**
     * take(1) on a one-second interval yields a single delayed call. The result ends on the main
     * thread, where apiVersionService runs.
     */
    private void rxSplashView() {
        // calls the version service once after a one second delay
        apiDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(1)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(regTime -> {
                    apiVersionService();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onSuccess(String jsonString, int apiCode) {

        // An empty or null body is ignored, which leaves the splash screen without any redirect.
        if (jsonString == null || jsonString.isEmpty())
            return;
        switch (apiCode) {
            case 257:
                try {
                    JSONObject json_resp = new JSONObject(jsonString);
                    boolean chk_sts = json_resp.getBoolean("status");
                    if (chk_sts == true) {
                        // In the 257 reply, msg 1 means a forced update and stops everything else.
                        // msg 2 shows the optional dialog, which keeps the parsed address list for
                        // later. Any other value continues straight to processResponse.
                        if (json_resp.getInt("msg") == 1) {
                            forceUpdateDialog();
                            return;
                        }
                        // The address list is read before the msg 2 check, so a reply without
                        // "addresslist" raises JSONException, is caught below, and the flow stops
                        // there.
                        JSONArray json_addressArray = json_resp.getJSONArray("addresslist");
                        if (json_resp.getInt("msg") == 2) {
                            optionalUpdateDialog(json_addressArray);
                            return;
                        }
                        processResponse(json_addressArray);

                    } else {
                        // When status is false, the server's msg text is shown as a toast and the
                        // flow ends.
                        AppToast.getInstance().showToast(activity, json_resp.get("msg").toString());
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 268:
                try {
                    JSONObject json = new JSONObject(jsonString);
                    boolean status = json.getBoolean("status");
                    if (status) {
                        // On success, the zone id is added to the location built by the geocoding
                        // task, if one exists.
                        JSONObject zone_data = json.getJSONObject("zonedata");
                        int fk_zones_id = zone_data.getInt("fk_zones_id");
                        if (recentLocations != null)
                            recentLocations.setZone_id(String.valueOf(fk_zones_id));
                    } else {
                        // On failure, the server's default zone replaces any geocoded location and
                        // is labelled with the popular-location title, which redirection later
                        // checks.
                        JSONObject zone_data = json.getJSONObject("default_zone");
                        recentLocations = new RecentLocations(
                                zone_data.getString("latitude"),
                                zone_data.getString("longitude"),
                                getResources().getString(R.string.label_title_popular_location),
                                zone_data.getString("formatted_address"));
                        recentLocations.setZone_id(zone_data.getString("zone_id"));
                    }

                    // Any stored entry with the same address text is deleted before the insert, so
                    // one address is stored once.
                    if (recentLocations != null) {
                        List<RecentLocations> recent_locations = mDb.recentLocationsDAO().checkRecentLocations(recentLocations.getAddress_text());
                        if (recent_locations.size() >= 0)
                            mDb.recentLocationsDAO().deleteRecentLocation(recentLocations.getAddress_text());

                        mDb.recentLocationsDAO().insert(recentLocations);
                    }
                    redirection();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the delayed version call from firing after the activity is gone.
        if (apiDisposable != null) {
            apiDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(Throwable t, int apiCode) {

    }

    @Override
    public void serverError(String msg, int requestCode, int statusCode) {

    }

    @Override
    public void onChangeConnection(boolean isConnected) {
        // The pending call is disposed first so a reconnect does not queue a second version call.
        if (isConnected && resumed) {
            if (apiDisposable != null) {
                apiDisposable.dispose();
            }
            rxSplashView();
        }
    }

    /**
     * Not cancelable by back or outside touch, and it offers only the update button, so the user
     * can only leave through the store page, which also finishes this activity.
     */
    public void forceUpdateDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
        alertDialog.setMessage(getResources().getString(R.string.toolbar_title_new_update_available));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getResources().getString(R.string.dialog_positive_update), (dialog, which) -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getExternalAppLink())));
            activity.finish();
        });
        final AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnShowListener(dialog1 -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
        });
        dialog.show();
    }

    /**
     * Same dialog as the forced one plus a cancel button that continues the normal flow with the
     * address list from the version reply.
     */
    public void optionalUpdateDialog(final JSONArray json_addressArray) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
        alertDialog.setMessage(getResources().getString(R.string.toolbar_title_new_update_available));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getResources().getString(R.string.dialog_positive_update), (dialog, which) -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getExternalAppLink())));
            activity.finish();
        });

        alertDialog.setNegativeButton(getResources().getString(R.string.dialog_positive_cancel), (dialog, which) -> {
            dialog.cancel();
            activity.processResponse(json_addressArray);
        });
        final AlertDialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnShowListener(dialog1 -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorAccent));
        });
        dialog.show();
    }

    /**
     * Fixed web address opened by both update dialogs.
     */
    public String getExternalAppLink() {
        return "https://play.google.com/store/apps/details?id=com.WelreVio";
    }

    /**
     * finish removes the splash screen from the back stack.
     */
    public void moveToMainActivity() {
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Reverse-geocodes a coordinate pair off the main thread, then on the main thread builds an
     * "Others" recent location from the first result and asks the server for its zone.
     */
    public class LocationGeoApiAddress extends AsyncTask {
        private String currentLat, currentLng;

        public LocationGeoApiAddress(String lat, String lng) {
            this.currentLat = lat;
            this.currentLng = lng;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            String address = "";
            try {
                // Any exception during the lookup is swallowed and leaves the result empty.
                address = CommonUtils.getAddressByLatLong(currentLat, currentLng);
            } catch (Exception e) {
                // lookup failed; an empty result is returned
            }
            return address;
        }

        @Override
        protected void onPostExecute(Object o) {
            String result = (String) o;
            try {
                AppLogger.e("result" + result);
                // If the lookup failed, parsing the empty result throws JSONException, which is
                // caught below, so getZoneID is never called and no redirect follows.
                JSONObject json = new JSONObject(result);
                JSONArray array = (JSONArray) json.get("results");
                String formatted_address = "";
                // An empty results array, or a first result without formatted_address, leaves the
                // address text empty while the coordinates are still kept.
                if (array.length() > 0 && json.getJSONArray("results").getJSONObject(0).has("formatted_address")) {
                    formatted_address = json.getJSONArray("results").getJSONObject(0).getString("formatted_address");
                }
                recentLocations = new RecentLocations(currentLat,
                        currentLng, "Others", formatted_address);

                // The 268 reply fills in the zone id of the location created just above.
                getZoneID(currentLat, currentLng);
            } catch (JSONException ee) {
                ee.printStackTrace();
            }
        }
    }

    @Override
    public void onUpdate() {
        Log.i("Location update", getCurrentLocLatitude() +
                " - " + getCurrentLocLongitude());
        LocationGeoApiAddress locationGeoApiAddress = new LocationGeoApiAddress(String.valueOf(getCurrentLocLatitude()),
                String.valueOf(getCurrentLocLongitude()));
        // Each location update starts a fresh task.
        locationGeoApiAddress.execute(new String[0]);
    }

    public void processResponse(final JSONArray json_addressArray) {
        try {

            ObjectMapper mapper;
            mapper = new ObjectMapper();
            // Unknown properties are ignored, empty arrays map to null objects, and fields are
            // filled whatever their visibility, so server fields need no setters on AddressItem.
            mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
            mapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
            // A logged-in user with at least one address gets the stored list replaced. Otherwise
            // the code decides between asking for location and redirecting.
            if (!FeastoPrefUtils.getParam(SplashActivity.this, "userId", "").equals("")
                    && json_addressArray.length() > 0) {
                // The old list is deleted before parsing, so a mapping error part-way leaves no
                // stored addresses and skips the redirect.
                mDb.addressItemDAO().deleteAll();
                List<AddressItem> addressItems = new ArrayList<>();
                for (int i = 0; i < json_addressArray.length(); i++) {
                    AddressItem addressItem = mapper.readValue(json_addressArray.getJSONObject(i).toString(), AddressItem.class);
                    addressItems.add(addressItem);
                }
                mDb.addressItemDAO().insertAll(addressItems);
            } else {
                // When fine location is granted and enabled, or no recent location exists yet,
                // control passes to askLocationPermission and returns. The redirect then comes
                // later through the location and zone path.
                if ((isPermissionGranted(SplashActivity.this, "android.permission.ACCESS_FINE_LOCATION")
                        && CommonUtils.isLocationEnabled(activity))
                        || mDb.recentLocationsDAO().getRecentLocations().size() <= 0) {
                    askLocationPermission();
                    return;
                }
            }
            redirection();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void redirection() {
        try {
            // The zone id is read before it is overwritten, so the cart can be cleared when the
            // zone changes.
            String oldZone_Id = FeastoPrefUtils.getParam(SplashActivity.this, "zone_id", "0").toString();
            List<AddressItem> defaultAddress = mDb.addressItemDAO().getDefaultAddress("1");

            // Addresses flagged default ("1") win; if none is flagged, the first of all stored
            // addresses is used.
            if (defaultAddress.size() == 0) {
                defaultAddress = mDb.addressItemDAO().getAllAddress();
            }
            if (defaultAddress.size() > 0) {
                AddressItem addressItem = defaultAddress.get(0);
                // A missing zone id is stored as "0". A saved address always sets is_popular_xone
                // to 0.
                FeastoPrefUtils.setParam(SplashActivity.this, "zone_id",
                        addressItem.getFkZonesId() == null ? "0" : addressItem.getFkZonesId());
                FeastoPrefUtils.setParam(SplashActivity.this, "address_id",
                        addressItem.getId());
                FeastoPrefUtils.setParam(SplashActivity.this, "PREF_KEY_USER_LOCATION",
                        addressItem.getLatitude() + "," + addressItem.getLongitude());
                FeastoPrefUtils.setParam(SplashActivity.this, "full_address",
                        addressItem.getAddress1());
                FeastoPrefUtils.setParam(SplashActivity.this, "location_type",
                        addressItem.getAddresstype());
                FeastoPrefUtils.setParam(SplashActivity.this, "is_popular_xone", 0);
            } else {
                // With no saved address, the first recent location is used, and address_id is
                // blanked because it is not a saved address.
                List<RecentLocations> recentLoc = mDb.recentLocationsDAO().getRecentLocations();
                if (recentLoc.size() > 0) {
                    RecentLocations recentLocations = recentLoc.get(0);
                    // is_popular_xone is 1 only when the stored type equals the popular-location
                    // title set from the default-zone reply.
                    FeastoPrefUtils.setParam(SplashActivity.this, "is_popular_xone",
                            recentLocations.getAddress_type().equalsIgnoreCase(getResources().getString(R.string.label_title_popular_location)) ? 1 : 0);
                    FeastoPrefUtils.setParam(SplashActivity.this, "zone_id",
                            recentLocations.getZone_id() == null ? "0" : recentLocations.getZone_id());
                    FeastoPrefUtils.setParam(SplashActivity.this, "address_id", "");
                    FeastoPrefUtils.setParam(SplashActivity.this, "PREF_KEY_USER_LOCATION",
                            recentLocations.getLatitude() + "," + recentLocations.getLongitude());
                    FeastoPrefUtils.setParam(SplashActivity.this, "full_address",
                            recentLocations.getAddress_text());
                    FeastoPrefUtils.setParam(SplashActivity.this, "location_type",
                            recentLocations.getAddress_type());
                }
            }
            // The home screen starts before the cart check, so clearCart runs while this activity
            // is already finishing. For example, old zone "3" and new zone "5" differ and trigger
            // it.
            moveToMainActivity();
            String newZone_Id = FeastoPrefUtils.getParam(SplashActivity.this, "zone_id", "0").toString();
            if (!newZone_Id.equalsIgnoreCase(oldZone_Id)) {
                clearCart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
