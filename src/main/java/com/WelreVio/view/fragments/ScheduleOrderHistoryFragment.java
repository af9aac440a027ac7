/*
 * Shows the user's scheduled-order history in a list using the same fragment_todays_order layout.
 * onCreateView binds the views, wires an adapter over an empty list and starts the request through
 * getOrderHistory. The reply comes back through the IResponseListener callbacks tagged with code
 * 282, and onSuccess parses it into a ScheduleOrderHistoryResponse. Only a true status with a
 * non-empty data list shows content and feeds the adapter. Network failures, server errors, a
 * false status, an empty list and parse exceptions all show the empty state.
 */
package com.WelreVio.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.model.orderhistory.ScheduleOrderDataItem;
import com.WelreVio.model.orderhistory.ScheduleOrderHistoryResponse;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.adapters.ScheduleOrderHistoryAdapter;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScheduleOrderHistoryFragment extends Fragment implements IResponseListener {

    @BindView(R.id.stf_layout_parent)
    StatefulLayout mStfLayoutParent;

    @BindView(R.id.recv_orders)
    RecyclerView recv_orders;

    /**
     * Holds the empty list passed to the adapter at first, and later the parsed list from the
     * reply, which is passed on through updateResults.
     */
    List<ScheduleOrderDataItem> scheduleOrderItems;
    ScheduleOrderHistoryAdapter scheduleOrderAdapter;

    /**
     * Shows progress before sending, so the views must already be bound. The userId preference is
     * read with "" as its fallback argument and sent as user_id. The code 282 passed with the call
     * must match the check in onSuccess.
     */
    public void getOrderHistory() {
        mStfLayoutParent.showProgress();
        HashMap<String,String> params = new HashMap<>();
        params.put("user_id",FeastoPrefUtils.getParam(getActivity(),"userId","").toString());
        RetroBase.getInstance().loadApiCall(((FeastooApplication )getActivity().getApplication()).getNetworkClient().getAPI().scheduleorderhistoryApi(params), this,282,getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.fragment_todays_order, container, false);
        ButterKnife.bind(this,root);
        scheduleOrderItems = new ArrayList<>();
        scheduleOrderAdapter = new ScheduleOrderHistoryAdapter(getActivity(),scheduleOrderItems);
        VerticalDivider verticalDivider=new VerticalDivider(getActivity());
        recv_orders.addItemDecoration(verticalDivider);
        recv_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        recv_orders.setAdapter(scheduleOrderAdapter);
        getOrderHistory();
        return root;
    }

    @Override
    public void onFailure(Throwable e, int requestCode) {
        mStfLayoutParent.showEmpty();
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        try{
            if (response != null && !response.isEmpty()){
                ScheduleOrderHistoryResponse scheduleOrderResponse = null;
                ObjectMapper om = new ObjectMapper();
                // Unknown JSON keys are skipped, and an empty array in place of an object becomes
                // null instead of raising an error.
                om.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                om.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
                // Lets Jackson bind fields of any access level directly, so the model classes need
                // no setters.
                VisibilityChecker<?> checker = VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY);
                om.setVisibility(checker);
                // Each fragment is its own listener, so this code only has to match the one passed
                // in getOrderHistory; other codes are ignored.
                if (requestCode == 282) {
                    scheduleOrderResponse = om.readValue(response,ScheduleOrderHistoryResponse.class);
                    if (scheduleOrderResponse.isStatus()){
                        scheduleOrderItems= scheduleOrderResponse.getData();
                        // If getData returns null, this call throws, and the catch shows the empty
                        // state.
                        if(scheduleOrderItems.size()>0)
                        {
                            mStfLayoutParent.showContent();
                            scheduleOrderAdapter.updateResults(scheduleOrderItems);
                        }else
                        {
                            mStfLayoutParent.showEmpty();
                        }
                    }else{
                        mStfLayoutParent.showEmpty();
                    }

                }
            }

        }catch (Exception ex)
        {
            // Parse or mapping failures are printed and shown the same way as having no orders.
            ex.printStackTrace();
            mStfLayoutParent.showEmpty();
        }

    }

    @Override
    public void serverError(String msg, int requestCode, int errorCode) {
        mStfLayoutParent.showEmpty();
    }
}
