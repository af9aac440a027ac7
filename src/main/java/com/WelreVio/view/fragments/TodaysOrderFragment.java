/*
 * Shows the user's orders for today in a list. onCreateView binds the views, wires a
 * TodaysOrderHistoryAdapter over an empty list and calls getTodaysOrder, which puts the layout in
 * progress and sends the request with code 277. onSuccess parses the reply into a TodaysOrderBean
 * and shows content only when its status is true and its order list is non-empty. Every other
 * outcome, including a network failure, a server error or a parse exception, shows the empty
 * state; serverError also dismisses the shared progress dialog.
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
import com.WelreVio.model.orderhistory.OrderlistItem;
import com.WelreVio.model.orderhistory.TodaysOrderBean;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.adapters.TodaysOrderHistoryAdapter;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TodaysOrderFragment extends Fragment implements IResponseListener {

    @BindView(R.id.stf_layout_parent)
    StatefulLayout mStfLayoutParent;

    @BindView(R.id.recv_orders)
    RecyclerView recv_orders;

    /**
     * Starts as the empty list given to the adapter and is replaced by the order list parsed from
     * the reply.
     */
    List<OrderlistItem> todaysOrderItems;
    TodaysOrderHistoryAdapter todaysOrderAdapter;


    /**
     * Needs bound views, because it switches to progress first. The code 277 passed here is the
     * only one onSuccess acts on.
     */
    public void getTodaysOrder() {
        mStfLayoutParent.showProgress();
        HashMap<String,String> params = new HashMap<>();
        params.put("user_id",FeastoPrefUtils.getParam(getActivity(),"userId","").toString());
        RetroBase.getInstance().loadApiCall(((FeastooApplication )getActivity().getApplication()).getNetworkClient().getAPI().todayorderApi(params), this,277,getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.fragment_todays_order, container, false);
        ButterKnife.bind(this,root);
        todaysOrderItems = new ArrayList<>();
        todaysOrderAdapter = new TodaysOrderHistoryAdapter(getActivity(),todaysOrderItems);
        VerticalDivider verticalDivider=new VerticalDivider(getActivity());
        recv_orders.addItemDecoration(verticalDivider);
        recv_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        recv_orders.setAdapter(todaysOrderAdapter);
        getTodaysOrder();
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
                TodaysOrderBean todaysOrder = null;
                ObjectMapper om = new ObjectMapper();
                // Extra JSON keys are ignored, and a [] where an object is expected is read as
                // null instead of failing.
                om.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                om.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
                // Fields of any access level are bound directly, so TodaysOrderBean needs no
                // setters.
                VisibilityChecker<?> checker = VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY);
                om.setVisibility(checker);
                // For example, a callback with code 282 would skip parsing and leave the layout
                // showing progress.
                if (requestCode == 277) {
                    todaysOrder = om.readValue(response,TodaysOrderBean.class);
                    if (todaysOrder.isStatus()){
                        todaysOrderItems= todaysOrder.getOrderlist();
                        // A null order list throws here, and the catch then shows the empty state.
                        if(todaysOrderItems.size()>0)
                          {
                              mStfLayoutParent.showContent();
                              todaysOrderAdapter.updateResults(todaysOrderItems);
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
            // Any exception from parsing or from the adapter update is printed and shown as an
            // empty result.
            ex.printStackTrace();
            mStfLayoutParent.showEmpty();
        }

    }

    @Override
    public void serverError(String msg, int requestCode, int errorCode) {
        // Unlike the other callbacks here, this one also dismisses the activity's
        // ProgressDialogUtils instance before showing the empty state.
        ProgressDialogUtils.getInstance(getActivity()).dismiss();
        mStfLayoutParent.showEmpty();
    }
}
