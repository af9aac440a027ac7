/*
 * Loads the past orders of the user whose id is stored in preferences and lists them in a
 * RecyclerView inside a StatefulLayout that switches among progress, content and empty states.
 * onCreateView binds the views, attaches an adapter over an empty list and immediately calls
 * getOrderHistory, which shows progress and posts the user id under request code 282. onSuccess
 * parses the reply and shows either the content with the new list or the empty state; failures and
 * server errors also show the empty state.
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
import com.WelreVio.model.orderhistory.OrderHistoryListItem;
import com.WelreVio.model.orderhistory.OrderHistoryModel;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.adapters.OrderHistoryAdapter;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderHistoryFragment  extends Fragment implements IResponseListener {

    List<OrderHistoryListItem> orderList;

    @BindView(R.id.recv_orders)
    RecyclerView recv_orders;

    @BindView(R.id.stf_layout_parent)
    StatefulLayout mStfLayoutParent;


    OrderHistoryAdapter orderAdapter;

    public void getOrderHistory() {
        mStfLayoutParent.showProgress();
        HashMap<String, String> param = new HashMap<>();
        // An empty string is sent when no userId is stored.
        param.put("user_id", FeastoPrefUtils.getParam(getActivity(), "userId","").toString());
        RetroBase.getInstance().loadApiCall(((FeastooApplication)getActivity().getApplication()).getNetworkClient().getAPI().orderhistoryApi(param),this,282,getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_todays_order, container, false);
        ButterKnife.bind(this,v);

        orderList = new ArrayList<>();
        // The adapter starts over an empty list; results reach it later through updateResults.
        orderAdapter = new OrderHistoryAdapter(getActivity(),orderList);
        final VerticalDivider itemDecoration = new VerticalDivider(getActivity());
        recv_orders.addItemDecoration(itemDecoration);
        recv_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        recv_orders.setAdapter(orderAdapter);

         getOrderHistory();
        return v;
    }

    @Override
    public void onSuccess(String response, int request_code) {
        ObjectMapper mapper;
        try {
            // A null or empty reply, or any other request code, changes nothing, so the layout
            // stays in the progress state.
            if (response != null && !response.isEmpty()) {
                mapper = new ObjectMapper();
                // Unknown fields in the reply are ignored, empty arrays in place of objects become
                // null, and fields of any visibility can be filled, so the model needs no public
                // setters.
                mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
                mapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
                if (request_code == 282) {
                    OrderHistoryModel orderHistoryModel = mapper.readValue(response, OrderHistoryModel.class);
                    if (orderHistoryModel.isStatus()) {
                        orderList = orderHistoryModel.getOrderlist();
                        // A null order list throws here and lands in the catch, which shows the
                        // empty state.
                        if(orderList.size() > 0)
                        {
                            mStfLayoutParent.showContent();
                            orderAdapter.updateResults(orderList);
                        }else {
                            mStfLayoutParent.showEmpty();
                        }
                    }else {
                        mStfLayoutParent.showEmpty();
                    }
                }
            }

        }catch (Exception e){
            // On a parse failure the layout switches to the empty state rather than keeping the
            // progress set in getOrderHistory.
            e.printStackTrace();
            mStfLayoutParent.showEmpty();
        }
    }

    @Override
    public void onFailure(Throwable e, int request_code) {
        mStfLayoutParent.showEmpty();
    }

    @Override
    public void serverError(String responseBody, int requestCode, int type) {
        mStfLayoutParent.showEmpty();
    }
}
