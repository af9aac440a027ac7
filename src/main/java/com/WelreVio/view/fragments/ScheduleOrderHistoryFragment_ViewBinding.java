/*
 * Fills ScheduleOrderHistoryFragment's StatefulLayout and RecyclerView fields from the root view
 * and sets them to null on unbind. A lookup throws IllegalStateException when its id is missing or
 * its view has another type. unbind throws the same exception when called again.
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

public class ScheduleOrderHistoryFragment_ViewBinding implements Unbinder {
    private ScheduleOrderHistoryFragment target;

    @UiThread
    public ScheduleOrderHistoryFragment_ViewBinding(ScheduleOrderHistoryFragment target, View source) {
        this.target = target;

        target.mStfLayoutParent = Utils.findRequiredViewAsType(source, R.id.stf_layout_parent, "field 'mStfLayoutParent'", StatefulLayout.class);
        target.recv_orders = Utils.findRequiredViewAsType(source, R.id.recv_orders, "field 'recv_orders'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleOrderHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled first so a repeated unbind fails at the null check instead of clearing
        // the fields twice.
        this.target = null;

        target.mStfLayoutParent = null;
        target.recv_orders = null;
    }
}
