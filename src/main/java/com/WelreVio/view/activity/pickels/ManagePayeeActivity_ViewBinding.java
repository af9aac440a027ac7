/*
 * Fills ManagePayeeActivity's toolbar and rcv_listview fields from a view tree and clears them in
 * unbind. No click listeners are bound, so unbinding only nulls the two fields. unbind can run
 * only once: a second call throws IllegalStateException because the target reference is already
 * cleared.
 */
package com.WelreVio.view.activity.pickels;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class ManagePayeeActivity_ViewBinding implements Unbinder {
    private ManagePayeeActivity target;

    @UiThread
    public ManagePayeeActivity_ViewBinding(ManagePayeeActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagePayeeActivity_ViewBinding(final ManagePayeeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rcv_listview = Utils.findRequiredViewAsType(source, R.id.rcv_listview, "field 'rcv_listview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagePayeeActivity target = this.target;
        // A null target means unbind has already run; the check comes before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rcv_listview = null;

    }
}
