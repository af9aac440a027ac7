/*
 * Copies two views from a caller-supplied source tree into an OrderHistoryFragment's fields, and
 * nulls them again when unbind is called. There is no constructor that finds the source by itself.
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

/**
 * Binds the order list and stateful layout into an OrderHistoryFragment. Both ids must exist in
 * source, or binding throws.
 */
public class OrderHistoryFragment_ViewBinding implements Unbinder {
    private OrderHistoryFragment target;

    @UiThread
    public OrderHistoryFragment_ViewBinding(OrderHistoryFragment target, View source) {
        this.target = target;

        // Each lookup also checks the view's class, so a view with the right id but another type
        // throws as well.
        target.recv_orders = Utils.findRequiredViewAsType(source, R.id.recv_orders, "field 'recv_orders'", RecyclerView.class);
        target.mStfLayoutParent = Utils.findRequiredViewAsType(source, R.id.stf_layout_parent, "field 'mStfLayoutParent'", StatefulLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, the fragment no longer points at the old views, and it must be bound again
        // before these fields are used.
        target.recv_orders = null;
        target.mStfLayoutParent = null;
    }
}
