/*
 * Shows a paged, filterable list of menu items fetched from the category menu endpoint, with a
 * progress, content or empty state around the list. apiService builds each request from the shared
 * pageIndex and filterApplyStr. The reply comes back through the IResponseListener callbacks,
 * which append to menuArrayList and pass it to the adapter. Paging runs from scrollLoad to
 * callLoadMore, which adds a null loading row and bumps pageIndex after a delay, then to fetchData
 * and onSuccess, which swaps that row for the new page; failures undo the step. addFilterLayout,
 * refreshData and clearFilter each go back to page zero, empty the list and request again.
 */
package com.WelreVio.view.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.model.categorymenudetail.CategoryMenuDetailsResponse;
import com.WelreVio.model.categorymenudetail.MenuItem;
import com.WelreVio.model.categorymenudetail.MenutypesItem;
import com.WelreVio.model.filter.FilterItemsItem;
import com.WelreVio.model.filter.FiltersItem;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppConstants;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.NetworkUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.activity.RecipeDetailActivity;
import com.WelreVio.view.adapters.ProductListAdapter;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.nex3z.flowlayout.FlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoriesFragment extends Fragment implements IResponseListener {


    /**
     * ButterKnife.bind in onCreateView fills these three view fields through
     * CategoriesFragment_ViewBinding, so they are null before that call and after unbind.
     */
    @BindView(R.id.rcv_food)
    RecyclerView recvRecipeList;
    @BindView(R.id.stf_layout_parent)
    StatefulLayout statefulLayout;
    CategoryMenuDetailsResponse menuResponse;
    ProductListAdapter productAdapter;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    /**
     * Selected filters as group key to an array of integer ids, rebuilt by addFilterLayout. Null
     * means no filter: org.json's put removes the "filter" key when given null, so none is sent.
     */
    private JSONObject filterApplyStr;
    /**
     * Holds MenuItem entries plus, while a load-more is pending, one trailing null that stands for
     * the loading row. It is cast to ArrayList<MenuItem> whenever it is handed to the adapter.
     */
    private List menuArrayList = new ArrayList<>();
    /**
     * 0 means no further page is known, 1 means the last page was full so another may exist, and 2
     * means a load-more has started. Only scrollLoad moves 1 to 2; a full page sets it back to 1,
     * as does a load-more that fails or cannot start.
     */
    int loadMoreState=0;
    /**
     * Zero-based page counter, while the request sends pageIndex + 1, so 0 asks for page "1". A
     * value above 0 also tells onSuccess and the failure path that a loading row sits at the end
     * of the list.
     */
    int pageIndex = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories_fragment, container,
                false);
        ButterKnife.bind(this, view);
        recvRecipeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        VerticalDivider divider = new VerticalDivider(getActivity());
        recvRecipeList.addItemDecoration(divider);
        recvRecipeList.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first page is requested directly here, without the network check and progress view
        // that fetchData adds.
        apiService(213);
    }

    private void apiService(int requestType) {
        try {
            HashMap<String, String> params = new HashMap<>();
            if (requestType == 213) {
                JSONObject jsonObject = new JSONObject();
                String zoneId;
                // With no stored zone, the saved location goes into params and the zone id sent is
                // "0"; otherwise the stored zone id is sent.
                if(FeastoPrefUtils.getParam(getActivity(), "zone_id", "").toString().isEmpty()) {
                    params.put("latlong", FeastoPrefUtils.getParam(getActivity(), "PREF_KEY_USER_LOCATION", "").toString());
                    zoneId= "0";
                }
                else{
                    zoneId=FeastoPrefUtils.getParam(getActivity(), "zone_id", "0").toString();

                }

                jsonObject.put("fk_zones_id", zoneId);
                // Example: pageIndex 2 after two load-mores sends page "3". A null filterApplyStr
                // drops the "filter" key from the body entirely.
                jsonObject.put("page", String.valueOf(pageIndex+1));
                jsonObject.put("count", AppConstants.PAGE_COUNT);
                jsonObject.put("filter", filterApplyStr);
                jsonObject.put("cid", "all");
                AppLogger.e("FILTERR"+jsonObject.toString());
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                // The reply arrives in this fragment's onSuccess, onFailure or serverError with
                // request code 213. Any exception while building the call is only printed, so the
                // screen stays in whatever state it was in.
                RetroBase.getInstance().loadApiCall(((FeastooApplication) getActivity().getApplication()).getNetworkClient().getAPI().getCategoryMenuList(requestBody), this, 213, getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchData() {
        if (NetworkUtils.isNetworkConnected(getActivity()) && getActivity() != null) {
            // Only the first page switches to the full progress view; later pages rely on the
            // loading row that callLoadMore added.
            if(pageIndex==0){
                showAnimation();

            }
            apiService(213);

        }
    }

    @Override
    public void onSuccess(String responseBody, int requestCode) {

        // Progress handling runs before the body is checked, so even an empty reply takes the
        // first page out of its progress state.
        if (requestCode == 212 && getActivity()!=null) {
            ProgressDialogUtils.getInstance(getActivity()).dismiss();
        } else if (pageIndex <= 0){
            if (pageIndex == 0) {
                hideAnimatingView();
            }
        }

        // Unknown JSON fields are ignored, an empty array where an object is expected becomes
        // null, and fields are read whatever their visibility, so private fields are filled
        // directly.
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));

        if (responseBody == null || responseBody.isEmpty()) {
            return;
        }
        if (requestCode == 213) {
            // The placeholder has to go before the new page is appended; otherwise it would stay
            // between the old and new items.
            if(pageIndex > 0){
                {
                    // Drop the loading placeholder added by callLoadMore
                    menuArrayList.remove(productAdapter.getItemCount() - 1);
                    productAdapter.notifyItemRemoved(productAdapter.getItemCount());
                }
            }
            try {
                // The status flag is read before full parsing. When it is false, menuResponse
                // stays null and nothing is appended. A missing "status" key throws a
                // JSONException, which the catch below only prints.
                boolean status =new JSONObject(responseBody).getBoolean("status");
                menuResponse = null;
                if(status){
                    menuResponse = objectMapper.readValue(responseBody, CategoryMenuDetailsResponse.class);

                    if(menuResponse!=null && menuResponse.getMenu().size()>0){
                        menuArrayList.addAll(menuResponse.getMenu());

                    }
                }
                // The "service not available" text is set only when zone_id is "0" or absent,
                // because "0" is the default passed here; otherwise the empty view keeps its
                // existing text.
                if (menuArrayList.size() == 0) {
                    if(statefulLayout!=null){
                        if(FeastoPrefUtils.getParam(getActivity(),"zone_id","0").toString().equalsIgnoreCase("0")){
                            statefulLayout.setEmptyText(getResources().getString(R.string.label_service_not_available));  
                        }


                        statefulLayout.showEmpty();
                    }
                } else {
                    // The adapter is created once and then reused; later pages and list resets go
                    // through updateResults instead.
                    if(productAdapter==null && recvRecipeList!=null){
                        productAdapter = new ProductListAdapter(getActivity(), (ArrayList<MenuItem>) menuArrayList);
                        recvRecipeList.setAdapter(productAdapter);
                        scrollLoad();
                        // Looks the item up in menuArrayList by the clicked position. If the
                        // adapter reports its menu types as available, it opens the detail screen
                        // with a one-item list and the item's ids; otherwise it shows the closed
                        // toast.
                        productAdapter.setOnClickListener((view, position) -> {
                            MenuItem menuItem = (MenuItem) menuArrayList.get(position);
                            List<MenutypesItem> prodType = menuItem.getMenutypes();
                            if(productAdapter.isProductAvailable(prodType)){
                                ArrayList<MenuItem> arrayList = new ArrayList<>();
                                arrayList.add((MenuItem) menuArrayList.get(position));
                                startActivity(new Intent(getActivity(), RecipeDetailActivity.class)
                                        .putParcelableArrayListExtra("menu_list", arrayList)
                                        .putExtra("menu_id", String.valueOf(menuItem.getPid()))
                                        .putExtra("isCart", false)
                                        .putExtra("prodimgpostion",menuItem.getProdimgpostion())
                                        .putExtra("vendor_id", String.valueOf(menuItem.getVid())));
                            }else{
                                AppToast.getInstance().showClosedToast(getActivity(), CommonUtils.getOurInstance().getSoldClosedMsg("2"));
                            }
                        });
                    }else{
                        productAdapter.updateResults((ArrayList<MenuItem>) menuArrayList);
                    }
                    if(statefulLayout!=null)
                        statefulLayout.showContent();
                    // Only a full page re-arms load-more. If PAGE_COUNT were 10, a reply of 10
                    // items sets the state to 1, while a reply of 7 leaves it unchanged.
                    if(menuResponse!=null)
                        if(menuResponse.getMenu().size()>=AppConstants.PAGE_COUNT)
                            loadMoreState=1;
                }

            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Throwable throwable, int requestCode) {
        recoverFromFailedRequest();
    }

    @Override
    public void serverError(String errorMessage, int requestCode, int errorCode) {
        ProgressDialogUtils.getInstance(getActivity()).dismiss();
        recoverFromFailedRequest();
    }

    /**
     * After a failed load-more, it removes the loading row and steps pageIndex back, so the next
     * scrollLoad asks for the same page again. It then re-arms the state to 1. A failed first page
     * just leaves the progress view.
     */
    private void recoverFromFailedRequest() {
        if (pageIndex > 0) {
            removeLoadingRow();
            pageIndex--;
            loadMoreState = 1;
        } else {
            hideAnimatingView();
        }
    }

    /**
     * Removes only a trailing null, so a real item is never dropped. Example: 11 entries with null
     * at index 10 shrink to 10, and notifyItemRemoved(10) names the removed row's old position.
     */
    private void removeLoadingRow() {
        if (productAdapter != null && !menuArrayList.isEmpty()
                && menuArrayList.get(menuArrayList.size() - 1) == null) {
            menuArrayList.remove(menuArrayList.size() - 1);
            productAdapter.notifyItemRemoved(menuArrayList.size());
        }
    }

    public void showAnimation() {
        if (statefulLayout != null) {
            statefulLayout.showProgress();
        }
    }

    public void hideAnimatingView() {
        if (statefulLayout != null) {
            statefulLayout.showContent();
        }
    }

    /**
     * Rebuilds the chip row and filterApplyStr from every selected item in filterTypeItems, then
     * resets paging and requests page one with the new filter.
     */
    public void addFilterLayout(final List<FiltersItem> filterTypeItems){
        flowLayout.setVisibility(View.VISIBLE);
        flowLayout.removeAllViews();
        filterApplyStr = null;
        JSONObject jsonObject = new JSONObject();
        for (FiltersItem item : filterTypeItems) {
            JSONArray jfltr = new JSONArray();
            for (FilterItemsItem items : item.getFilterItems()) {
                if (items.isSelected()) {
                    @SuppressLint("InflateParams") final View convertView=getLayoutInflater().inflate(R.layout.row_flow_layout_filter, null);
                    TextView filter_text=convertView.findViewById(R.id.filter_text);
                    filter_text.setText(items.getFilterName());
                    filter_text.setTag(item.getFilterItems().indexOf(items));
                    flowLayout.addView(convertView);
                    // Filter ids must be integer strings; a non-numeric id throws a
                    // NumberFormatException out of this method.
                    jfltr.put(Integer.parseInt(items.getId()));
                    // Tapping a chip deselects its item and rebuilds everything from the same
                    // list, which also refetches page one.
                    convertView.setOnClickListener(v -> {
                        TextView tx=v.findViewById(R.id.filter_text);
                        int chipIndex=Integer.parseInt(tx.getTag().toString());
                        items.setSelected(false);
                        addFilterLayout(filterTypeItems);
                    });
                }
            }
            // Groups with nothing selected are left out. Example: a group keyed "k" with items "3"
            // and "7" selected adds {"k":[3,7]}.
            if (jfltr.length() > 0) {
                try {
                    jsonObject.put(item.getKeyid(), jfltr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        filterApplyStr = jsonObject;
        // With no keys the chip row is hidden, but an empty object is still sent as the filter,
        // whereas clearFilter sends none.
        if(filterApplyStr.length()==0){
            flowLayout.setVisibility(View.GONE);
        }
        pageIndex = 0;
        menuArrayList.clear();
        if (productAdapter != null)
            productAdapter.updateResults((ArrayList<MenuItem>) menuArrayList);
        statefulLayout.showProgress();
        apiService(213);
    }

    /**
     * Needs a thread with a Looper, because new Handler() binds to the calling thread's looper.
     */
    public void callLoadMore() {
        // Null entry acts as the loading row
        menuArrayList.add(null);
        // The new null sits at the last index, so the inserted position is the count minus one.
        productAdapter.notifyItemInserted(productAdapter.getItemCount() - 1);
        // After 500 ms, a detached fragment or a lost network removes the row and re-arms
        // load-more instead of sending a request.
        new Handler().postDelayed(() -> {
            if (getActivity() == null || !NetworkUtils.isNetworkConnected(getActivity())) {
                removeLoadingRow();
                loadMoreState = 1;
                return;
            }
            // pageIndex rises only when a request is about to be made, so recoverFromFailedRequest
            // can step it back by exactly one.
            pageIndex++;
            fetchData();

        }, 500);
    }

    public void scrollLoad() {
        // Moving to 2 before the row is added makes repeated calls during one load-more do
        // nothing.
        if(loadMoreState==1){
            loadMoreState=2;
            callLoadMore();
        }
    }


    /**
     * Keeps filterApplyStr, so the same filters are requested again from page one.
     */
    public void refreshData() {
        pageIndex = 0;
        menuArrayList.clear();
        if (productAdapter != null)
            productAdapter.updateResults((ArrayList<MenuItem>) menuArrayList);
        statefulLayout.showProgress();
        apiService(213);
    }

    /**
     * Drops the filter so no filter key is sent, and, unlike refreshData, does not switch to the
     * progress view.
     */
    public void clearFilter() {
        flowLayout.removeAllViews();
        flowLayout.setVisibility(View.GONE);
        filterApplyStr = null;
        pageIndex = 0;
        menuArrayList.clear();
        if (productAdapter != null)
            productAdapter.updateResults((ArrayList<MenuItem>) menuArrayList);
        apiService(213);
    }
}
