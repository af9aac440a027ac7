/*
 * Shows the signed-in user's saved addresses, fetches them from the server and keeps a copy in a
 * local database. Later refreshes, after a default change or a newly added address, read that
 * copy. Each server call goes through apiService with a request code: 207 loads, 208 deletes, 285
 * sets the default. The reply comes back through onSuccess or the shared failure handler under the
 * same code. Delete and set-default read their target from the adapter's selected position both
 * when sending and when handling the reply, so that position must not change in between.
 */
package com.WelreVio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.model.customeraddress.CustomerAddressResponse;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.adapters.SavedAddressesAdapter;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressBookActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection {

    @BindView(R.id.rcv_list_address)
    RecyclerView mRcvListAddress;
    @BindView(R.id.stf_layout_parent)
    StatefulLayout mStfLayoutParent;

    AddressBookActivity currentActivity;
    AppToast toast;
    boolean isLanding;


    SavedAddressesAdapter addressAdapter;
    /**
     * The list the adapter was built with; load and refresh replies assign a new list here and
     * pass the same list to updateAdapter, so the field and the adapter show the same items.
     */
    List<AddressItem> addresses;
    private AppDatabase mDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        ButterKnife.bind(this);
        currentActivity = this;
        toast = new AppToast();
        // Local store that mirrors the server's address list; refreshes after a set-default or an
        // added address read from it instead of calling the server again.
        mDb= AppDatabase.getInMemoryDatabase(this);
        addresses = new ArrayList<>();

        RecyclerView.ItemDecoration divider = new VerticalDivider(AddressBookActivity.this);
        mRcvListAddress.setLayoutManager(new LinearLayoutManager(AddressBookActivity.this));
        mRcvListAddress.addItemDecoration(divider);
        addressAdapter = new SavedAddressesAdapter(AddressBookActivity.this, addresses, 2);
        addressAdapter.setShowIcon(true);
        mRcvListAddress.setAdapter(addressAdapter);
        mRcvListAddress.setNestedScrollingEnabled(false);
        // getExtras() returns null when the caller put no extras, so callers must start this
        // screen with extras. The flag is copied only when it is true, so isLanding otherwise
        // keeps its default of false.
        if (getIntent().getExtras().getBoolean("isLanding")) {
            isLanding = getIntent().getExtras().getBoolean("isLanding");
        }
        // type 2 asks to delete the address, type 3 makes it the default one
        addressAdapter.setOnItemClickListener((position,type) -> {
            if (type==2)
            {
                CommonUtils.hideKeyboard(AddressBookActivity.this);
                showDeleteWarningDialog(position);
            }
            else if(type==3)
            {
                // The address sent comes from the adapter's selected position, not from the
                // position passed to this listener.
                apiService(285);
            }
        });
        // Initial load; the stateful layout shows progress until the 207 reply or failure switches
        // it.
        apiService(207);
    }

    /**
     * Builds the parameters for the given request code and shows a progress indicator: the
     * in-layout spinner for the list load, a modal dialog for delete and set-default. It then
     * hands the call to RetroBase with this activity as listener, so the reply returns tagged with
     * the same code. A code other than 207, 208 or 285 does nothing.
     */
    private void apiService(int requestCode) {
        HashMap<String, String> paramsMap = new HashMap<>();
        switch (requestCode) {
            case 207:
                mStfLayoutParent.showProgress();
                paramsMap.put("user_id", FeastoPrefUtils.getParam(AddressBookActivity.this, "userId", "").toString());
                RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient()
                        .getAPI().getUserAddress(paramsMap), AddressBookActivity.this, 207, this);
                break;

            case 208:
                ProgressDialogUtils.getInstance(AddressBookActivity.this).show( AddressBookActivity.this, getString(R.string.str_progress_msg) );
                // The id of the address to delete is read from the adapter's selected position,
                // and the 208 reply removes the item at that same position.
                paramsMap.put("id", addresses.get(addressAdapter.getSelected_pos()).getId());
                RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient()
                        .getAPI().deleteUserAddress(paramsMap), AddressBookActivity.this, 208, this);
                break;

            case 285:
                ProgressDialogUtils.getInstance(AddressBookActivity.this).show( AddressBookActivity.this, getString(R.string.str_progress_msg) );
                paramsMap.put("addressid", addresses.get(addressAdapter.getSelected_pos()).getId());
                RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient()
                        .getAPI().setdefaultaddressApi(paramsMap), AddressBookActivity.this, 285, this);
                break;
        }
    }

    /**
     * Asks for confirmation before deleting. A confirmed delete of an address whose id matches the
     * stored "address_id" preference (compared ignoring case) is refused with a toast, and no
     * request is sent.
     */
    private void showDeleteWarningDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddressBookActivity.this);
        builder.setTitle("Delete?");
        builder.setMessage("Are you sure you want to remove this address?");
        builder.setPositiveButton( "Delete", (dialog, id) -> {
            if(addresses.get(position).getId().equalsIgnoreCase(FeastoPrefUtils.getParam(AddressBookActivity.this,"address_id","").toString()))
            {
                AppToast.getInstance().showToast(AddressBookActivity.this, "Selected address can't be deleted");
            }
            else
            apiService( 208 );
        });
        builder.setNegativeButton( "Cancel", (dialog, id) -> dialog.cancel() );
        AlertDialog b = builder.create();
        // The dialog's buttons exist only once it is shown, so their colours are set in the show
        // listener rather than right after create().
        b.setOnShowListener( dialog -> {
            b.getButton( AlertDialog.BUTTON_NEGATIVE ).setTextColor( getResources().getColor( R.color.colorAccent ) );
            b.getButton( AlertDialog.BUTTON_POSITIVE ).setTextColor( getResources().getColor( R.color.colorAccent ) );
        } );
        b.show();
    }

    /**
     * A mapper is built on every reply; only the 207 branch uses it. Unknown fields are ignored,
     * an empty JSON array is read as a null object, and fields are matched whatever their
     * visibility.
     */
    @Override
    public void onSuccess(String response, int requestCode) {

        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
        switch (requestCode) {
            case 207:
                try {
                    // Content is shown before parsing, so a reply that fails to parse leaves the
                    // content view (with the old list) on screen instead of the spinner; the
                    // exception is only printed.
                    mStfLayoutParent.showContent();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        CustomerAddressResponse orderHistoryResponse
                                = objectMapper.readValue(response, CustomerAddressResponse.class);
                        addresses = orderHistoryResponse.getAddress();
                        addressAdapter.updateAdapter(addresses);

                        // Clearing before inserting keeps the local table equal to the server
                        // list, so addresses removed elsewhere do not linger.
                        mDb.addressItemDAO().deleteAll();
                        mDb.addressItemDAO().insertAll(addresses);
                    } else {
                        mStfLayoutParent.showEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 208:
                ProgressDialogUtils.getInstance(AddressBookActivity.this).dismiss();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        // The local row is deleted before the list item is removed, because its id
                        // is read from the list at the selected position. For example, with 4
                        // items and position 2 selected, item 2's id is deleted, item 2 is
                        // removed, the old item 3 moves to index 2, and notifyItemRemoved(2)
                        // animates the removal.
                        mDb.addressItemDAO().delete(addresses.get(addressAdapter.getSelected_pos()).getId());
                        addresses.remove(addressAdapter.getSelected_pos());
                        addressAdapter.notifyItemRemoved(addressAdapter.getSelected_pos());
                        if (addresses.size() == 0) {
                            mStfLayoutParent.showEmpty();
                        }
                    } else {
                        // A false status keeps the list unchanged and shows the server's message.
                        AppToast.getInstance().showToastDialog(AddressBookActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 285:
                ProgressDialogUtils.getInstance(AddressBookActivity.this).dismiss();
                try {
                    // The reply's msg is shown and the local default is updated without reading
                    // the status field.
                    JSONObject object = new JSONObject(response);
                    AppToast.getInstance().showToast(AddressBookActivity.this, object.getString("msg"));

                    AddressItem itemAddr = addresses.get(addressAdapter.getSelected_pos());
                    itemAddr.setDefaultby("1");
                    // updateAll runs first and the update of the selected item with defaultby "1"
                    // runs second, so the selected item's write is the last one applied. The list
                    // is then re-read from the database so the adapter shows the stored state.
                    mDb.addressItemDAO().updateAll();
                    mDb.addressItemDAO().update(itemAddr);
                    addresses=mDb.addressItemDAO().getAllAddress();
                    addressAdapter.updateAdapter(addresses);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }

    @Override
    public void onFailure(Throwable t, int requestCode) {
        handleRequestFailure(requestCode);
    }

    @Override
    public void serverError(String error, int requestCode, int statusCode) {
        handleRequestFailure(requestCode);
    }

    /**
     * Shared by transport failures and server errors. A failed list load swaps the spinner for the
     * empty state; the other requests only close their modal dialog. A generic toast follows in
     * every case.
     */
    private void handleRequestFailure(int requestCode) {
        if (requestCode == 207) {
            mStfLayoutParent.showEmpty();
        } else {
            ProgressDialogUtils.getInstance(AddressBookActivity.this).dismiss();
        }
        AppToast.getInstance().showToast(AddressBookActivity.this, getString(R.string.toast_something_went_wrong));
    }


    @Override
    protected void onActivityResult(int requestCode,  int resultCode,   Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 102 matches the add-address launch in onViewClicked. On RESULT_OK the list is read
        // from the local database, not fetched from the server, so it shows only what that table
        // holds.
        if(requestCode==102 && resultCode== RESULT_OK)
        {

            mStfLayoutParent.showContent();
            addresses=mDb.addressItemDAO().getAllAddress();
                addressAdapter.updateAdapter(addresses);

        }
    }

    @OnClick({R.id.action_up_btn, R.id.tv_add_address})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.action_up_btn:
                finish();
                break;
            case R.id.tv_add_address:
                // With location off the user is sent to the system location settings and the add
                // screen is not opened; they must tap again after enabling it.
                if (!CommonUtils.isLocationEnabled(AddressBookActivity.this)) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                } else {
                    Intent mIntent=new Intent(AddressBookActivity.this, SelectAddressActivity.class);
                    mIntent.putExtra("isFrom",1);
                    startActivityForResult(mIntent, 102);
                }
                break;
        }
    }

    @Override
    public void onChangeConnection(boolean isConnected) {

    }
}
