/*
 * Lets the user pick a delivery location from a place search, saved addresses, recent locations or
 * the current position, and stores the choice in preferences before finishing with RESULT_OK.
 * Saved addresses and recent locations come from the in-memory database, and the search goes
 * through two requests: 305 returns place predictions and 306 turns a chosen prediction into
 * coordinates for MapLocationActivity. apiService starts every server request by number and
 * onSuccess branches on the same numbers. The delete and set-default requests and their replies
 * both read savedAddressesAdapter.getSelected_pos() into addressItems, so that position must still
 * point at the same row when the reply arrives. If picking a saved or recent location would change
 * zone_id while court_count is not 0, openDialog asks first and then sends request 255.
 */
package com.WelreVio.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.model.customeraddress.CustomerAddressResponse;
import com.WelreVio.model.firstexternaladdressmodel.FirstAddressResponse;
import com.WelreVio.model.firstexternaladdressmodel.PredictionsItem;
import com.WelreVio.model.recentlocations.RecentLocations;
import com.WelreVio.model.secondexternaladdressmodel.SecondAddressResponse;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.activity.mapLocation.MapLocationActivity;
import com.WelreVio.view.adapters.PlaceAutocompleteAdapterNew;
import com.WelreVio.view.adapters.RecentLocationsAdapter;
import com.WelreVio.view.adapters.SavedAddressesAdapter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddressActivity extends BaseActivity implements
        IResponseListener,
        BaseActivity.OnceTimeChangeConnection,
        PlaceAutocompleteAdapterNew.PlaceAutoCompleteInterface,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    @BindView(R.id.action_up_btn)
    ImageView action_up_btn;
    @BindView(R.id.action_search_btn)
    ImageView action_search_btn;
    @BindView(R.id.action_empty_btn)
    ImageView action_empty_btn;
    @BindView(R.id.edt_search_location)
    EditText edt_search_location;
    @BindView(R.id.tv_use_current_location)
    TextView tv_use_current_location;
    @BindView(R.id.rcv_recent_locations)
    RecyclerView rcv_recent_locations;
    @BindView(R.id.rcv_saved_addresses)
    RecyclerView rcv_saved_addresses;
    @BindView(R.id.tv_recent_locations)
    TextView tv_recent_locations;
    @BindView(R.id.tv_saved_addresses)
    TextView tv_saved_addresses;
    @BindView(R.id.rcv_search_result)
    RecyclerView rcv_search_result;
    /**
     * Read from the "isFrom" intent extra and 0 when the extra is absent; the value 1 hides the
     * saved and recent sections and skips wiring their click listeners.
     */
    private int isFrom;
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(23.63936, 68.14712), new LatLng(28.20453, 97.34466));
    PlaceAutocompleteAdapterNew placeAutocompleteAdapter;
    GoogleApiClient googleApiClient;
    private String searchData = "";
    /**
     * In-memory database that supplies saved addresses and recent locations and is updated when a
     * delete or set-default request succeeds.
     */
    private AppDatabase mDb;
    /**
     * Rows behind the saved-address list; its indexes are the positions the adapter reports, so it
     * is reassigned whenever the database is re-read.
     */
    List<AddressItem> addressItems;
    SavedAddressesAdapter savedAddressesAdapter;
    RecentLocationsAdapter recentLocationsAdapter;
    CustomerAddressResponse customerAddressResponse;
    FirstAddressResponse firstAddressResponse;
    SecondAddressResponse secondAddressResponse;
    /**
     * Holds this activity, and the two place requests read the map key from its resources.
     */
    private Activity getActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        getActivity = this;
        // enableAutoManage ties the Places client to this activity's lifecycle, and this activity
        // is passed as the failure listener.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addApi(Places.GEO_DATA_API).build();
        isFrom = getIntent().getIntExtra("isFrom", 0);
        mDb = AppDatabase.getInMemoryDatabase(this);
        addressItems = new ArrayList<>();
        // The empty list from the line above is replaced at once by the database rows, so
        // addressItems starts out holding whatever the DAO returns.
        addressItems = mDb.addressItemDAO().getAllAddress();
        rcv_search_result.setLayoutManager(new LinearLayoutManager(this));
        rcv_search_result.addItemDecoration(new VerticalDivider(this));

        rcv_saved_addresses.setLayoutManager(new LinearLayoutManager(this));
        rcv_saved_addresses.addItemDecoration(new VerticalDivider(this));

        rcv_recent_locations.setLayoutManager(new LinearLayoutManager(this));
        rcv_recent_locations.addItemDecoration(new VerticalDivider(this));
        // Nested scrolling is off on all three lists so they scroll with their parent layout
        // instead of on their own.
        rcv_search_result.setNestedScrollingEnabled(false);
        rcv_recent_locations.setNestedScrollingEnabled(false);
        rcv_saved_addresses.setNestedScrollingEnabled(false);
        edt_search_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // text was removed: switch back from clear to search
                if (before > count) {
                    action_empty_btn.setVisibility(View.GONE);
                    action_search_btn.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // With isFrom == 1 the adapter is still attached, but it gets no click listener and both
        // sections stay hidden.
        if (isFrom == 1) {
            tv_recent_locations.setVisibility(View.GONE);
            rcv_recent_locations.setVisibility(View.GONE);
            tv_saved_addresses.setVisibility(View.GONE);
            rcv_saved_addresses.setVisibility(View.GONE);
            savedAddressesAdapter = new SavedAddressesAdapter(this, addressItems, 1);
            rcv_saved_addresses.setAdapter(savedAddressesAdapter);
        } else {
            savedAddressesAdapter = new SavedAddressesAdapter(this, addressItems, 1);
            rcv_saved_addresses.setAdapter(savedAddressesAdapter);
            final List<RecentLocations> recentLocations = mDb.recentLocationsDAO().getRecentLocations();
            // The recent section is shown only when the database holds at least one recent
            // location; its header and list are hidden otherwise.
            if (recentLocations.size() > 0) {
                tv_recent_locations.setVisibility(View.VISIBLE);
                rcv_recent_locations.setVisibility(View.VISIBLE);
                recentLocationsAdapter = new RecentLocationsAdapter(this, recentLocations);
                rcv_recent_locations.setAdapter(recentLocationsAdapter);
                recentLocationsAdapter.setOnItemClickListener(position -> {
                    CommonUtils.hideKeyboard(SelectAddressActivity.this);
                    RecentLocations recentLocations1 = recentLocations.get(position);
                    // If the stored zone_id is "5" and the tapped row's zone is "5", or
                    // court_count is 0, the location is applied at once; otherwise openDialog asks
                    // before the zone changes.
                    if (FeastoPrefUtils.getParam(SelectAddressActivity.this, "zone_id", "0").toString().equalsIgnoreCase(recentLocations1.getZone_id())
                            || (int) FeastoPrefUtils.getParam(SelectAddressActivity.this, "court_count", 0) == 0) {
                        // A null zone is saved as an empty string, and address_id is cleared
                        // because a recent location has no saved-address id.
                        FeastoPrefUtils.setParam(SelectAddressActivity.this, "zone_id", recentLocations1.getZone_id() == null ? "" : recentLocations1.getZone_id());
                        FeastoPrefUtils.setParam(SelectAddressActivity.this, "address_id", "");
                        FeastoPrefUtils.setParam(SelectAddressActivity.this, "full_address", recentLocations1.getAddress_text());
                        FeastoPrefUtils.setParam(SelectAddressActivity.this, "location_type", "YOUR LOCATION");
                        FeastoPrefUtils.setParam(SelectAddressActivity.this, "PREF_KEY_USER_LOCATION", recentLocations1.getLatitude() + "," + recentLocations1.getLongitude());
                        // The result is set before finish() so the calling screen receives
                        // RESULT_OK.
                        setResult(RESULT_OK);
                        FeastoPrefUtils.setParam(SelectAddressActivity.this, "is_popular_xone", 0);
                        finish();
                    } else {
                        openDialog(recentLocations1.getZone_id(), "", recentLocations1.getAddress_text(), "YOUR LOCATION", recentLocations1.getLatitude() + "," + recentLocations1.getLongitude());

                    }
                });
            } else {
                tv_recent_locations.setVisibility(View.GONE);
                rcv_recent_locations.setVisibility(View.GONE);
            }

            // There is no else branch here: the saved section keeps its layout visibility when the
            // list is empty.
            if (addressItems.size() > 0) {
                tv_saved_addresses.setVisibility(View.VISIBLE);
                rcv_saved_addresses.setVisibility(View.VISIBLE);
            }
            savedAddressesAdapter.setOnItemClickListener((position, action) -> {
                // Action 1 = use the address, Action 2 = delete it, Action 3 = make it the default
                CommonUtils.hideKeyboard(this);
                AddressItem addressItem;
                switch (action) {
                    case 1:
                        // Action 1 reads the row at the tapped position, while actions 2 and 3
                        // lead to requests that read the adapter's selected position instead.
                        addressItem = addressItems.get(position);

                        // Uses the same zone_id / court_count test as the recent-location click,
                        // but also stores the saved row's id and address type.
                        if (FeastoPrefUtils.getParam(SelectAddressActivity.this, "zone_id", "0").toString().equalsIgnoreCase(addressItem.getFkZonesId()) || (int) FeastoPrefUtils.getParam(SelectAddressActivity.this, "court_count", 0) == 0) {
                            FeastoPrefUtils.setParam(SelectAddressActivity.this, "zone_id", addressItem.getFkZonesId());
                            FeastoPrefUtils.setParam(SelectAddressActivity.this, "address_id", addressItem.getId());
                            FeastoPrefUtils.setParam(SelectAddressActivity.this, "full_address", addressItem.getAddress1());
                            FeastoPrefUtils.setParam(SelectAddressActivity.this, "location_type", addressItem.getAddresstype());
                            FeastoPrefUtils.setParam(SelectAddressActivity.this, "PREF_KEY_USER_LOCATION", addressItem.getLatitude() + "," + addressItem.getLongitude());
                            setResult(RESULT_OK);
                            FeastoPrefUtils.setParam(SelectAddressActivity.this, "is_popular_xone", 0);
                            finish();
                        } else {
                            openDialog(addressItem.getFkZonesId(), addressItem.getId(), addressItem.getAddress1(), addressItem.getAddresstype(), addressItem.getLatitude() + "," + addressItem.getLongitude());
                        }
                        break;
                    case 2:
                        showDeleteWarningDialog(position);
                        break;
                    case 3:
                        CommonUtils.hideKeyboard(this);
                        apiService(285);
                        break;
                }
            });
        }


    }

    /**
     * The status value is the request code. It is passed to loadApiCall and comes back as
     * requestCode in onSuccess, which branches on the same numbers.
     */
    private void apiService(int status) {
        // Request 255 is sent from openDialog after finish(), and it is the only code that does
        // not show the progress dialog.
        if(status != 255){ ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg)); }
        HashMap<String, String> params = new HashMap<>();
        switch (status) {
            case 207:
                // Uses the stored userId, or an empty string if none is stored.
                params.put("fk_users_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
                RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().getUserAddress(params), this, 207, this);
                break;
            case 208:
                // Sends the id of the row at the adapter's selected position, and the 208 reply
                // deletes that same index from the list and the database.
                params.put("id", addressItems.get(savedAddressesAdapter.getSelected_pos()).getId());
                RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().deleteUserAddress(params), this, 208, this);
                break;
            case 285:
                // The 285 reply marks the row at this same selected position as the default.
                params.put("addressid", addressItems.get(savedAddressesAdapter.getSelected_pos()).getId());
                RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().setdefaultaddressApi(params), this, 285, this);
                break;
            case 255:

                params.put("userid", FeastoPrefUtils.getParam(this, "userId", "").toString());
                RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().deletecartitemApi(params),
                        this, 255, this);
                break;

        }

    }

    @Override
    public void serverError(String err_message, int requestCode, int statusCode) {
        // Only closes the progress dialog, so the user gets no message for a server-side error.
        ProgressDialogUtils.getInstance(this).dismiss();
    }

    /*
        Call Address Api And Fetched All Save Address
     */
    private void callAddressAPI() {
        apiService(207);
    }

    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onPlaceClick(List<PredictionsItem> mResultList, int position) {
        if (mResultList != null) {
            try {
                // The query is the prediction's main and secondary text joined by ", ", and
                // request 306 looks up its coordinates.
                String locationAddress = mResultList.get(position).getStructuredFormatting().getMainText() + ", " + mResultList.get(position).getStructuredFormatting().getSecondaryText();
                getSecondAddressApiList(String.valueOf(locationAddress));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onStart() {
        // Connects the Places client before the base class starts; onStop disconnects it in the
        // reverse order.
        googleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onSuccess(String successResponse, int requestCode) {
        // The progress dialog is closed first, for every request code, before the reply is parsed.
        ProgressDialogUtils.getInstance(this).dismiss();
        ObjectMapper mapper = new ObjectMapper();
        // The mapper ignores unknown JSON fields, reads an empty array as a null object and binds
        // fields of any visibility, so the response models need no setters.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        mapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
        switch (requestCode) {
            case 207:
                try {
                    customerAddressResponse = mapper.readValue(successResponse, CustomerAddressResponse.class);
                    // A false status hides the saved section instead of showing an empty list.
                    if (customerAddressResponse.isStatus()) {
                        tv_saved_addresses.setVisibility(View.VISIBLE);
                        rcv_saved_addresses.setVisibility(View.VISIBLE);
                        savedAddressesAdapter.updateAdapter(customerAddressResponse.getAddress());
                    } else {
                        tv_saved_addresses.setVisibility(View.GONE);
                        rcv_saved_addresses.setVisibility(View.GONE);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 208:
                try {
                    JSONObject jsonObject = new JSONObject(successResponse);
                    if (jsonObject.getBoolean("status")) {
                        // The id is read and deleted from the database before the row is removed
                        // from the list, and the adapter is then notified at the same index.
                        mDb.addressItemDAO().delete(addressItems.get(savedAddressesAdapter.getSelected_pos()).getId());
                        addressItems.remove(savedAddressesAdapter.getSelected_pos());
                        savedAddressesAdapter.notifyItemRemoved(savedAddressesAdapter.getSelected_pos());
                        // After the last saved address is deleted, its header and list are hidden.
                        if (addressItems.size() == 0) {
                            rcv_saved_addresses.setVisibility(View.GONE);
                            tv_saved_addresses.setVisibility(View.GONE);
                        }
                    } else {
                        AppToast.getInstance().showToastDialog(this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 285:
                try {
                    JSONObject jsonObject = new JSONObject(successResponse);
                    // The server message is shown whether or not the change worked, and a false
                    // status leaves local data untouched.
                    AppToast.getInstance().showToast(this, jsonObject.getString("msg"));
                    if (!jsonObject.getBoolean("status")) break;
                    AddressItem addressItem = addressItems.get(savedAddressesAdapter.getSelected_pos());
                    addressItem.setDefaultby("1");
                    // The bulk updateAll call runs before the single-row update, so the selected
                    // row's defaultby value of "1" is the last write.
                    mDb.addressItemDAO().updateAll();
                    mDb.addressItemDAO().update(addressItem);
                    // The list is re-read from the database and given to the adapter, so
                    // addressItems now refers to the new list that later positions index into.
                    addressItems = mDb.addressItemDAO().getAllAddress();
                    savedAddressesAdapter.updateAdapter(addressItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 305:
                try {
                    firstAddressResponse = mapper.readValue(successResponse, FirstAddressResponse.class);
                    if (firstAddressResponse.getStatus().equals("OK")) {
                        if (firstAddressResponse.getPredictions() != null) {
                            // A new adapter is built for every successful search and replaces the
                            // previous results.
                            placeAutocompleteAdapter = new PlaceAutocompleteAdapterNew(this, R.layout.row_saved_addresses, firstAddressResponse.getPredictions());
                            rcv_search_result.setAdapter(placeAutocompleteAdapter);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 306:
                try {
                    secondAddressResponse = mapper.readValue(successResponse, SecondAddressResponse.class);
                    if (secondAddressResponse.getStatus().equals("OK")) {
                        Intent intent = new Intent(this, MapLocationActivity.class);
                        // Only the first geocoding result is used, and its latitude and longitude
                        // are passed as strings.
                        intent.putExtra("lat", String.valueOf(secondAddressResponse.getResults().get(0).getGeometry().getLocation().getLat()));
                        intent.putExtra("lng", String.valueOf(secondAddressResponse.getResults().get(0).getGeometry().getLocation().getLng()));
                        intent.putExtra("type", 1);
                        intent.putExtra("flag", 1);
                        intent.putExtra("request_from",1);
                        // Uses request code 102, which onActivityResult treats as a completed
                        // location choice.
                        startActivityForResult(intent, 102);
                    } else {
                        AppToast.getInstance().showToast(this, "Please try again !");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

        }


    }

    @Override
    public void onFailure(Throwable t, int requestCode) {
        ProgressDialogUtils.getInstance(this).dismiss();
        // Shows the application-wide server error message for any failed request.
        CommonUtils.getOurInstance().showOnRequestFailure(this, AppToast.getInstance(), FeastooApplication.serverErrorMessage);
    }

    @OnClick({R.id.action_up_btn, R.id.action_empty_btn, R.id.action_search_btn, R.id.tv_use_current_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_up_btn:
                finish();
                break;
            case R.id.action_empty_btn:
                // Clearing the query shows all four saved and recent views again and hides the
                // search results.
                edt_search_location.setText("");
                searchData = "";
                CommonUtils.hideKeyboard(this);
                action_empty_btn.setVisibility(View.GONE);
                action_search_btn.setVisibility(View.VISIBLE);
                rcv_saved_addresses.setVisibility(View.VISIBLE);
                tv_saved_addresses.setVisibility(View.VISIBLE);
                rcv_recent_locations.setVisibility(View.VISIBLE);
                tv_recent_locations.setVisibility(View.VISIBLE);
                rcv_search_result.setVisibility(View.GONE);
                break;
            case R.id.action_search_btn:
                searchData = edt_search_location.getText().toString();
                // Old predictions are cleared before the new query so stale rows are not shown
                // while request 305 is pending.
                if (rcv_search_result.getAdapter() != null) {
                    if (placeAutocompleteAdapter != null)
                        placeAutocompleteAdapter.clearAndUpdateResults();
                }

                // A query such as "Pune" (length 4) hides the saved and recent sections and shows
                // the results; an empty query does the reverse and shows a toast.
                rcv_saved_addresses.setVisibility(searchData.length() > 0 ? View.GONE : View.VISIBLE);
                tv_saved_addresses.setVisibility(searchData.length() > 0 ? View.GONE : View.VISIBLE);
                rcv_recent_locations.setVisibility(searchData.length() > 0 ? View.GONE : View.VISIBLE);
                tv_recent_locations.setVisibility(searchData.length() > 0 ? View.GONE : View.VISIBLE);
                rcv_search_result.setVisibility(searchData.length() > 0 ? View.VISIBLE : View.GONE);
                if (!searchData.isEmpty()) {
                    action_search_btn.setVisibility(View.GONE);
                    action_empty_btn.setVisibility(View.VISIBLE);
                    CommonUtils.hideKeyboard(this);
                    getFirstAddressApiList(searchData);
                } else {
                    AppToast.getInstance().showToast(this, "Please enter your city name");
                }
                break;
            case R.id.tv_use_current_location:
                // When location services are off, only the system settings screen opens, and the
                // user must tap again to reach the map.
                if (!CommonUtils.isLocationEnabled(this))
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                else {
                    Intent intent = new Intent(this, MapLocationActivity.class);
                    // Type 2 opens the map for the current position; the search path passes type 1
                    // with coordinates instead.
                    intent.putExtra("type", 2);
                    intent.putExtra("flag", 1);
                    intent.putExtra("request_from",1);
                    startActivityForResult(intent, 102);
                }
                break;
        }
    }

    /*
        Asks for confirmation, then calls the delete address API
     */
    private void showDeleteWarningDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete?");
        builder.setMessage("Are you sure you want to remove this address?");
        builder.setPositiveButton("Delete", (dialog, which) -> {
            // The check uses the id of the tapped row: the address stored as address_id, compared
            // without regard to case, cannot be deleted.
            if (addressItems.get(position).getId().equalsIgnoreCase(FeastoPrefUtils.getParam(this, "address_id", "").toString())) {
                AppToast.getInstance().showToast(this, "Selected address can't be deleted");
            } else {
                apiService(208);
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
        });
        AlertDialog alertDialog = builder.create();
        // The buttons are coloured in the show listener because AlertDialog.getButton returns them
        // only once the dialog exists.
        alertDialog.setOnShowListener(arg0 -> {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
        });
        alertDialog.show();
    }


    /**
     * Confirms a zone change by reusing the location-denied layout with the clear-cart title and
     * message.
     */
    private void openDialog(String zone_id, String address_id, String full_address, String location_type, String lat_long) {
        AlertDialog alertDialog;
        LayoutInflater layoutInflater = LayoutInflater.from(SelectAddressActivity.this);
        View promptView = layoutInflater.inflate(R.layout.popup_location_denied, null);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SelectAddressActivity.this);
        alertDialogBuilder.setView(promptView);
        TextView titledialog = (TextView) promptView.findViewById(R.id.tv_title);
        TextView messagedialog = (TextView) promptView.findViewById(R.id.tv_message);
        titledialog.setText(getResources().getString(R.string.label_title_clear_cart));
        messagedialog.setText(getResources().getString(R.string.label_message_clear_cart));
        alertDialog = alertDialogBuilder.create();
        Button btn_im_sure = (Button) promptView.findViewById(R.id.btn_im_sure);
        Button btn_retry = (Button) promptView.findViewById(R.id.btn_retry);
        btn_im_sure.setText(getResources().getString(R.string.dialog_positive_yes));
        btn_retry.setText(getResources().getString(R.string.dialog_positive_no));
        btn_im_sure.setOnClickListener(v -> {
            alertDialog.cancel();
            // On yes, the five values passed in are stored, court_count and is_popular_xone are
            // reset to 0, and the result is set.
            FeastoPrefUtils.setParam(SelectAddressActivity.this, "zone_id", zone_id);
            FeastoPrefUtils.setParam(SelectAddressActivity.this, "address_id", address_id);
            FeastoPrefUtils.setParam(SelectAddressActivity.this, "full_address", full_address);
            FeastoPrefUtils.setParam(SelectAddressActivity.this, "location_type", location_type);
            FeastoPrefUtils.setParam(SelectAddressActivity.this, "PREF_KEY_USER_LOCATION", lat_long);
            FeastoPrefUtils.setParam(SelectAddressActivity.this, "court_count", 0);
            FeastoPrefUtils.setParam(SelectAddressActivity.this, "is_popular_xone", 0);
            setResult(RESULT_OK);
            finish();
            // The 255 request is issued after finish(), using the stored userId, and apiService
            // skips the progress dialog for this code.
            apiService(255);
        });
        // On no, the dialog closes and the current location is kept.
        btn_retry.setOnClickListener(v -> alertDialog.cancel());
        alertDialog.show();

    }

    public void getFirstAddressApiList(String query) {
        // Request 305 sends the query with the map key from resources; the application context is
        // passed to loadApiCall.
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient()
                        .getAPI().getFirstAddressApiList(query, getActivity.getResources().getString(R.string.g_map_api_key)), this, 305,
                getApplicationContext());
    }

    public void getSecondAddressApiList(String query) {
        // Request 306 geocodes the chosen prediction text, and its reply opens
        // MapLocationActivity.
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient()
                        .getAPI().getSecondAddressApiList(query, getActivity.getResources().getString(R.string.g_map_api_key)), this, 306,
                getApplicationContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the map screen (code 102) reloads the saved addresses, passes
        // RESULT_OK on and closes this screen as well.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            FeastoPrefUtils.setParam(this, "is_popular_xone", 0);
            addressItems = mDb.addressItemDAO().getAllAddress();
            savedAddressesAdapter.updateAdapter(addressItems);
            setResult(RESULT_OK);
            finish();
        }
    }
}
