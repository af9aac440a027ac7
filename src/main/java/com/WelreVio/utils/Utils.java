/*
 * Static helpers that parse comma-grouped numbers and convert dp and sp to pixels. They also post
 * a party order enquiry as JSON through the application's network client and update a cart badge
 * layer. The last helper shows an address picker bottom sheet. The enquiry and the picker both
 * read the "zone_id" preference, and the picker rewrites it on selection.
 */
package com.WelreVio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.interfaces.SelectAddressListener;
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.view.adapters.SavedAddressesAdapter;
import com.WelreVio.view.viewhelpers.BadgeCounterDrawable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    public static final String TYPE_NORMAL = "1";
    public static final String TYPE_ORGANIC = "2";
    public static final String TYPE_SUBSCRIPTION = "3";

    /**
     * Strips thousands separators before parsing, so "1,250.5" gives 1250.5. Null or empty input
     * gives 0, and any other non-numeric text throws NumberFormatException.
     */
    public static double convertValidDouble(String value){
        if(value!=null){
            value=value.replace(",","");
        }
        if(value==null || value.isEmpty()){
            return 0;
        }
        else{
            return Double.parseDouble(value);
        }
    }

    /**
     * Uses the same comma stripping as convertValidDouble, so "1,200" gives 1200. Null or empty
     * input gives 0, and a decimal such as "12.5" throws NumberFormatException.
     */
    public static int convertValidInteger(String value){
        if(value!=null){
            value=value.replace(",","");
        }
        if(value==null || value.isEmpty()){
            return 0;
        }
        else{
            return Integer.parseInt(value);
        }
    }

    /**
     * The added 0.5 lets a caller that truncates to int get the nearest pixel. For example, 10.3
     * dp at density 2 is 20.6, plus 0.5 gives 21.1, which truncates to 21. The returned value
     * itself stays a float.
     */
    public static float dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }

    /**
     * Uses scaledDensity, so the result follows the user's font-size setting as well as screen
     * density. No rounding offset is added.
     */
    public static float sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (spValue * scale);
    }

    public static int dpToPx(float dp, Context context){
        return dpToPx(dp, context.getResources());
    }

    /**
     * Truncates rather than rounds: 10.5 dp at density 1.5 is 15.75 px, returned as 15.
     */
    public static int dpToPx(float dp, Resources resources){
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        return (int)px;
    }

    /**
     * Builds the JSON body, adding the stored user id (default empty) and zone id (default "0")
     * from preferences, then posts it through RetroBase, which hands the result to
     * responseListener. If building the JSON throws, nothing is sent and only a stack trace is
     * printed.
     */
    public static void savePartyOrderEnquiry(Activity activity,String name,String phone,String email,String fk_party_id,int fk_menutypes_id,String fk_menucategories_id,IResponseListener responseListener){
        FeastooApplication feastooApplication;
        try {
            JSONObject jsonObjectEnquiry = new JSONObject();
            jsonObjectEnquiry.put("name",name);
            jsonObjectEnquiry.put("phone",phone);
            jsonObjectEnquiry.put("email",email);
            jsonObjectEnquiry.put("user_id",FeastoPrefUtils.getParam(activity,"userId","").toString());
            jsonObjectEnquiry.put("fk_party_id",fk_party_id);
            jsonObjectEnquiry.put("fk_menutypes_id",fk_menutypes_id);
            jsonObjectEnquiry.put("fk_menucategories_id",fk_menucategories_id);
            jsonObjectEnquiry.put("fk_zones_id", FeastoPrefUtils.getParam(activity, "zone_id", "0"));

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObjectEnquiry.toString());
            // The cast requires the activity's Application object to be a FeastooApplication.
            feastooApplication = (FeastooApplication) activity.getApplication();
            RetroBase.getInstance().loadApiCall(feastooApplication.getNetworkClient().getAPI().savepartyenqApi(body), responseListener, 283, activity);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setCartBadgeCount(Activity activity, LayerDrawable icon, int count) {

        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);

        BadgeCounterDrawable badge;

        // Reuse drawable if possible
        if (reuse != null && reuse instanceof BadgeCounterDrawable) {
            badge = (BadgeCounterDrawable) reuse;
        } else {
            badge = new BadgeCounterDrawable(activity);
        }

        badge.setCount(String.valueOf(count));
        // mutate gives this LayerDrawable its own state, so swapping the badge layer does not
        // change other drawables that share its constant state.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
        // Hides the whole icon, not only the badge, when the count is zero.
        icon.setVisible(count != 0, true);
    }


    /**
     * Shows the dialog first, then fills it from the local database with saved addresses for the
     * stored zone id, read synchronously. It shows either the list or a no-data message, depending
     * on whether any addresses match.
     */
    public static void showBottomsheetDialog(Activity activity, SelectAddressListener listener) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_change_address, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();


        RecyclerView rcvlistAddress;
        ImageView imgClose;
        TextView tvNodata;
        rcvlistAddress = view.findViewById(R.id.rcv_list_address);
        tvNodata = view.findViewById(R.id.tv_no_data_found);
        imgClose = view.findViewById(R.id.img_close);

        imgClose.setOnClickListener(v -> {
            bottomSheetDialog.cancel();
        });

        String zoneId = (String) FeastoPrefUtils.getParam(activity, "zone_id", "");
        List<AddressItem> items = AppDatabase.getInMemoryDatabase(activity).addressItemDAO()
                .getAddressByZoneId(zoneId);
        int listSize = items.size();

        if (listSize > 0) {

            tvNodata.setVisibility(View.GONE);
            rcvlistAddress.setVisibility(View.VISIBLE);

            VerticalDivider decoration = new VerticalDivider(activity);

            rcvlistAddress.setLayoutManager(new LinearLayoutManager(activity));
            rcvlistAddress.addItemDecoration(decoration);

            SavedAddressesAdapter savedAddressesAdapter = new SavedAddressesAdapter(activity, items, 2);
            savedAddressesAdapter.setShowIcon(true);
            savedAddressesAdapter.setViewOnly(true);

            rcvlistAddress.setAdapter(savedAddressesAdapter);

            // The position indexes the same list given to the adapter. A tap overwrites the stored
            // zone, address id, full address, location type and a "latitude,longitude" location,
            // then notifies the listener and closes the dialog. With a null listener, taps do
            // nothing.
            savedAddressesAdapter.setOnItemClickListener((position, type) -> {
                if (listener != null) {
                    AddressItem addressItem = items.get(position);
                    FeastoPrefUtils.setParam(activity, "zone_id", addressItem.getFkZonesId());
                    FeastoPrefUtils.setParam(activity, "address_id", addressItem.getId());
                    FeastoPrefUtils.setParam(activity, "full_address", addressItem.getAddress1());
                    FeastoPrefUtils.setParam(activity, "location_type", addressItem.getAddresstype());
                    FeastoPrefUtils.setParam(activity, "PREF_KEY_USER_LOCATION", addressItem.getLatitude() + "," + addressItem.getLongitude());

                    listener.onSelected(addressItem);
                    bottomSheetDialog.cancel();
                }
            });
        } else {
            tvNodata.setVisibility(View.VISIBLE);
            rcvlistAddress.setVisibility(View.GONE);
        }

    }
}
