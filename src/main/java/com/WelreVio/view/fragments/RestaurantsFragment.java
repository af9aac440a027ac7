/*
 * Shows restaurants in a vertical list. onCreateView inflates the layout, binds the RecyclerView
 * and StatefulLayout, adds a divider and switches the layout straight to its content state. It
 * then attaches a RestaurantsAdapter built from the activity alone; this fragment makes no request
 * and passes the adapter no list.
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
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.adapters.RestaurantsAdapter;
import com.WelreVio.view.viewhelpers.StatefulLayout;

public class RestaurantsFragment extends Fragment {


    @BindView(R.id.rcv_restaurant)
    RecyclerView recvRestaurants;

    @BindView(R.id.stf_layout_parent)
    StatefulLayout statefulLayout;
    RestaurantsAdapter restaurantsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_restaurants, container, false);

        ButterKnife.bind(this, root);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Vertical is already LinearLayoutManager's default, so this call only states it outright.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recvRestaurants.setLayoutManager(linearLayoutManager);

        VerticalDivider verticalDivider = new VerticalDivider(getActivity());
        recvRestaurants.addItemDecoration(verticalDivider);
        // No progress or empty state is ever shown here, because nothing in this fragment loads
        // data.
        statefulLayout.showContent();
        restaurantsAdapter = new
                RestaurantsAdapter(getActivity());
        recvRestaurants.setAdapter(restaurantsAdapter);

        return root;
    }

}
