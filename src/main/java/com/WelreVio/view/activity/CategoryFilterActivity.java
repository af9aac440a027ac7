/*
 * Shows filter groups fetched from the server, lets the user tick items, and returns the choices
 * to the calling activity as a JSON string. onCreate reads the TRACK extra. apiService then calls
 * either the organic or the normal filter endpoint behind a progress dialog. The reply arrives in
 * onSuccess, which restores earlier ticks from the shared CommonUtils.resFilterLinkedMap before
 * loadAdapter fills the RecyclerView. The adapter gets resFilterLinkedMapLocal by reference, so
 * that map holds the working selection. Tapping apply turns its non-empty entries into JSON, saves
 * them back into the shared map for the next visit, and finishes with RESULT_OK.
 */
package com.WelreVio.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.model.filter.OrgFilterResponse;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.view.adapters.CategoryFilterAdapter;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFilterActivity extends AppCompatActivity implements IResponseListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;


    @BindView(R.id.txt_apply_filter_btn)
    TextView mTxtApplyFilterBtn;


    @BindView(R.id.checkFilterList)
    RecyclerView checkFilterRecycler;

    /**
     * Stays null until a reply with errorcode "0" is parsed, and loadAdapter reads it, so the list
     * can only be built from onSuccess.
     */
    private OrgFilterResponse filterResponse;

    private Context activityContext;
    AppToast appToast;

    /**
     * Working selection keyed by filter name, each value a comma-separated list of item ids; the
     * adapter shares this same instance and filterValuesJSON reads it back.
     */
    private LinkedHashMap<String, String> resFilterLinkedMapLocal = new LinkedHashMap<>();
    /**
     * "ORGANIC" selects the organic endpoint; anything else, including this empty default when no
     * TRACK extra arrives, takes the normal endpoint.
     */
    private String F_TYPE = "";
    private JSONObject filterJSON = null;

    /**
     * Set only when TRACK is "NORMAL"; otherwise it stays null and a guest request sends
     * supply_cat_id as null.
     */
    private String category_id;

    private void apiService() {

        HashMap<String, String> params = new HashMap<>();

        // The dialog opens before either call, and every listener callback dismisses it; both
        // branches tag the request with 238, the only code onSuccess handles.
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));

        if (F_TYPE.equals("ORGANIC")) {

            RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().orgFilter(), this, 238, this);
        } else {

            String latlong;

            // With a stored user id the request sends the saved zone, a fixed category "3" and an
            // empty location; without one it sends an empty zone, the category from the intent and
            // the saved location string.
            if (FeastoPrefUtils.getParam(activityContext, "userId", "").toString() != null && !FeastoPrefUtils.getParam(activityContext, "userId", "").toString().isEmpty()) {

                params.put("vendor_zone_id", FeastoPrefUtils.getParam(activityContext, "zone_id", "").toString());
                params.put("supply_cat_id", "3");
                latlong = "";
            } else {

                params.put("vendor_zone_id", "");

                params.put("supply_cat_id", category_id);
                latlong = FeastoPrefUtils.getParam(activityContext, "PREF_KEY_USER_LOCATION", "").toString();
            }


            params.put("latlong", latlong);

            RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().normalFilter(params), this, 238, this);

        }

    }


    /**
     * Clearing the shared map first means a filter the user emptied does not linger from an
     * earlier visit. Only non-null, non-empty values are copied: {Cuisine="2,5", Price=""} gives
     * JSON {"Cuisine":"2,5"} and the same single entry in the shared map. On an exception the JSON
     * built so far is returned.
     */
    private JSONObject filterValuesJSON() {
        JSONObject jsonObject = new JSONObject();

        CommonUtils.resFilterLinkedMap.clear();

        try {

            for (Map.Entry<String, String> map : resFilterLinkedMapLocal.entrySet()) {

                if (map.getValue() != null && !map.getValue().toString().isEmpty()) {
                    jsonObject.put(map.getKey().toString(), map.getValue().toString());
                    CommonUtils.resFilterLinkedMap.put(map.getKey().toString(), map.getValue().toString());

                }

            }
            AppLogger.e("CommonUtils.resFilterLinkedMap==>" + CommonUtils.resFilterLinkedMap);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Each comma-separated part is compared whole, ignoring case and without trimming: "2,5" holds
     * "5", but "25" does not, and neither does "2, 5", whose part is " 5".
     */
    private boolean isStringContains(String s, String keyHas) {

        AppLogger.e(s + " IS CONTAINS " + keyHas);

        boolean has = false;
        String[] ss = s.split(",");
        for (int i = 0; i < ss.length; i++) {

            if (ss[i].equalsIgnoreCase(keyHas)) {
                has = true;
            }


        }

        return has;
    }

    private void loadAdapter() {
        // One column, so rows stack like a plain vertical list.
        GridLayoutManager reportLayoutManager = new GridLayoutManager(CategoryFilterActivity.this, 1);
        checkFilterRecycler.setLayoutManager(reportLayoutManager);
        checkFilterRecycler.setAdapter(new CategoryFilterAdapter(this, filterResponse.getFilters(), resFilterLinkedMapLocal));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_filter);
        ButterKnife.bind(this);
        activityContext = this;
        appToast = new AppToast();


        mToolBar.setTitle(getResources().getString(R.string.toolbar_title_filter));
        mToolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24px));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolBar.setNavigationOnClickListener((view) -> onBackPressed());


        // With no TRACK extra the defaults stand and the normal endpoint is used.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("TRACK")) {

            F_TYPE = getIntent().getExtras().getString("TRACK");

            if (F_TYPE.equals("NORMAL")) {
                category_id = getIntent().getExtras().getString("category_id");
            }
        }

        apiService();
    }


    @Override
    public void onFailure(Throwable t, int requestType) {
        ProgressDialogUtils.getInstance(FeastooApplication.getInstance()).dismiss();

        // No retry; the screen stays open with an empty list.
        CommonUtils.getOurInstance().showOnRequestFailure(activityContext, appToast, FeastooApplication.serverErrorMessage);

    }

    @Override
    public void onSuccess(String response, int requestType) {
        ProgressDialogUtils.getInstance(this).dismiss();
        ObjectMapper objectMapper = new ObjectMapper();
        // The reply also carries errorcode, which OrgFilterResponse does not hold.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        switch (requestType) {

            case 238:
                try {
                    JSONObject fobj = new JSONObject(response);

                    if (fobj.optString("errorcode").equalsIgnoreCase("0")) {

                        filterResponse = objectMapper.readValue(response, OrgFilterResponse.class);

                        // Ticks are restored only when an earlier apply left values. With stored
                        // Cuisine="2,5", items 2 and 5 of that group are marked selected and item
                        // 3 unselected. Groups with no stored entry keep the selected flags the
                        // reply carried.
                        if (CommonUtils.resFilterLinkedMap.size() > 0) {

                            for (int i = 0; i < filterResponse.getFilters().size(); i++) {

                                String mfKey = filterResponse.getFilters().get(i).getFilterName();

                                for (int j = 0; j < filterResponse.getFilters().get(i).getFilterItems().size(); j++) {

                                    String selKey = filterResponse.getFilters().get(i).getFilterItems().get(j).getId();

                                    if (CommonUtils.resFilterLinkedMap.containsKey(mfKey)) {

                                        boolean haschked = isStringContains(CommonUtils.resFilterLinkedMap.get(mfKey), selKey);

                                        filterResponse.getFilters().get(i).getFilterItems().get(j).setSelected(haschked);

                                    }

                                }

                                // Runs for every group, so a group with no stored value gets a
                                // null entry; filterValuesJSON skips nulls.
                                resFilterLinkedMapLocal.put(mfKey, CommonUtils.resFilterLinkedMap.get(mfKey));

                            }

                        }

                        loadAdapter();
                    } else {
                        // Code "1" carries a server message in ERRORMESSAGE; any other non-zero
                        // code gets the generic toast.
                        if (fobj.optString("errorcode").equalsIgnoreCase("1")) {
                            AppToast.getInstance().showToast(CategoryFilterActivity.this, fobj.optString("ERRORMESSAGE"));
                        } else {
                            AppToast.getInstance().showToast(CategoryFilterActivity.this, getResources().getString(R.string.toast_something_went_wrong));
                        }
                    }


                } catch (JSONException e) {
                    // Parse failures are only printed; the dialog is already gone, so the screen
                    // stays without a list.
                    e.printStackTrace();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void serverError(String s, int requestCode, int serverErrorCode) {
        // Logged with the code, then handled like onFailure.
        AppLogger.e("serverError", s + serverErrorCode);
        ProgressDialogUtils.getInstance(this).dismiss();
        CommonUtils.getOurInstance().showOnRequestFailure(activityContext, appToast, FeastooApplication.serverErrorMessage);
    }

    /**
     * Unselected look: white text on the normal background, paired with stateEnabled's black text
     * on the selected background.
     */
    public void stateDisabled(TextView txtButton) {

        txtButton.setTextColor(Color.WHITE);
        txtButton.setBackgroundResource(R.drawable.bg_filter_txt_normal);

    }

    public void stateEnabled(TextView txtButton) {

        txtButton.setTextColor(Color.BLACK);
        txtButton.setBackgroundResource(R.drawable.bg_filter_txt_selected);


    }

    /**
     * Always reports RESULT_OK; with nothing ticked the extra is "{}".
     */
    @OnClick(R.id.txt_apply_filter_btn)
    public void onViewClicked() {

        Intent returnIntent = new Intent();
        returnIntent.putExtra("FILTER_VALUE_JSON", filterValuesJSON().toString());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();


    }
}
