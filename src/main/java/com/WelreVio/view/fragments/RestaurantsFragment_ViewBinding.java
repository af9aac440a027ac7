/*
 * Fills RestaurantsFragment's RecyclerView and StatefulLayout fields from the inflated root and
 * clears them on unbind. A missing or mistyped view throws IllegalStateException during
 * construction. Calling unbind twice throws because the first call sets target to null.
 */
package com.WelreVio.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.WelreVio.view.viewhelpers.StatefulLayout;

public class RestaurantsFragment_ViewBinding implements Unbinder {
    private RestaurantsFragment target;

    @UiThread
    public RestaurantsFragment_ViewBinding(RestaurantsFragment target, View source) {
        this.target = target;

        // The field name differs from the id rcv_restaurant; the quoted string names the field so
        // an error message points at it.
        target.recvRestaurants = Utils.findRequiredViewAsType(source, R.id.rcv_restaurant, "field 'recvRestaurants'", RecyclerView.class);
        target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout_parent, "field 'statefulLayout'", StatefulLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RestaurantsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recvRestaurants = null;
        target.statefulLayout = null;
    }
}
