/*
 * Shows the user's party-order history in a list. onCreateView binds the views, attaches an
 * adapter over an empty list and immediately starts the request through getOrderHistory. The
 * network layer answers through this fragment's IResponseListener callbacks, tagged with request
 * code 282. onSuccess parses the body into a PartyOrderHistoryResponse and calls showContent and
 * updateResults only when the status is true and the data list is non-empty. Failures, server
 * errors, a false status, an empty list and parse exceptions all end in the empty state.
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
import com.WelreVio.model.orderhistory.PartyOrderDataItem;
import com.WelreVio.model.orderhistory.PartyOrderHistoryResponse;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.adapters.PartyOrderHistoryAdapter;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PartyOrderHistoryFragment extends Fragment implements IResponseListener{

    @BindView(R.id.stf_layout_parent)
    StatefulLayout mStfLayoutParent;

    @BindView(R.id.recv_orders)
    RecyclerView recv_orders;

    /**
     * Starts as the empty list handed to the adapter. onSuccess then points it at the parsed list
     * and passes that list to the adapter through updateResults.
     */
    List<PartyOrderDataItem> partyOrderItems;
    PartyOrderHistoryAdapter partyOrderAdapter;


    /**
     * Needs the views to be bound already because it shows progress first, which is why
     * onCreateView calls it after ButterKnife.bind. The user id is the only parameter sent, and
     * the code 282 given here is the one onSuccess checks before parsing.
     */
    public void getOrderHistory() {
        mStfLayoutParent.showProgress();
        HashMap<String,String> params = new HashMap<>();
        params.put("user_id",FeastoPrefUtils.getParam(getActivity(),"userId","").toString());
        RetroBase.getInstance().loadApiCall(((FeastooApplication )getActivity().getApplication()).getNetworkClient().getAPI().partyorderhistoryApi(params), this,282,getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.fragment_todays_order, container, false);
        ButterKnife.bind(this,root);
        partyOrderItems = new ArrayList<>();
        partyOrderAdapter = new PartyOrderHistoryAdapter(getActivity(),partyOrderItems);
        VerticalDivider verticalDivider=new VerticalDivider(getActivity());
        recv_orders.addItemDecoration(verticalDivider);
        recv_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        recv_orders.setAdapter(partyOrderAdapter);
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
                PartyOrderHistoryResponse partyOrderResponse = null;
                ObjectMapper om = new ObjectMapper();
                // With unknown properties ignored, extra JSON keys from the server do not break
                // parsing. With empty-array-as-null enabled, a [] found where an object is
                // expected is read as null.
                om.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                om.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
                // Field visibility ANY lets Jackson fill model fields of any access level
                // directly, without setters.
                VisibilityChecker<?> checker = VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY);
                om.setVisibility(checker);
                // Only code 282 is parsed; a callback with any other code leaves the layout in
                // whatever state it already shows.
                if (requestCode == 282) {
                    partyOrderResponse = om.readValue(response,PartyOrderHistoryResponse.class);
                    if (partyOrderResponse.isStatus()){
                        partyOrderItems= partyOrderResponse.getData();
                        // A null data list throws here, and the catch below then shows the empty
                        // state as well.
                        if(partyOrderItems.size()>0)
                        {
                            mStfLayoutParent.showContent();
                            partyOrderAdapter.updateResults(partyOrderItems);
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
            // Any parse or mapping error is printed and then handled like an empty result.
            ex.printStackTrace();
            mStfLayoutParent.showEmpty();
        }

    }

    @Override
    public void serverError(String msg, int requestCode, int errorCode) {
        mStfLayoutParent.showEmpty();
    }
}
