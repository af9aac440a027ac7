/*
 * Sets an AddPayeeActivity's toolbar field from a view tree and clears it again. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one searches
 * whatever view it is given. unbind ends the binding.
 */
package com.WelreVio.view.activity.pickels;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

/**
 * Binds AddPayeeActivity's toolbar. The id must exist in the activity's layout, or binding throws
 * in onCreate.
 */
public class AddPayeeActivity_ViewBinding implements Unbinder {
    private AddPayeeActivity target;

    @UiThread
    public AddPayeeActivity_ViewBinding(AddPayeeActivity target) {
        // The decor view holds the toolbar only once the activity's layout is set, so this must
        // run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPayeeActivity_ViewBinding(final AddPayeeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPayeeActivity target = this.target;
        // The target is cleared first, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

    }
}
