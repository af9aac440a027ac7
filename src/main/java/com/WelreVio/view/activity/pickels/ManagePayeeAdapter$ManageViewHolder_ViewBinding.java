/*
 * Fills a ManagePayeeAdapter.ManageViewHolder's checkbox and payee-name fields from a row view,
 * and clears them in unbind. Each lookup fails when its id is missing or has the wrong type.
 * unbind can run only once, because it nulls the target reference before clearing the fields.
 */
package com.WelreVio.view.activity.pickels;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class ManagePayeeAdapter$ManageViewHolder_ViewBinding implements Unbinder {
    private ManagePayeeAdapter.ManageViewHolder target;

    @UiThread
    public ManagePayeeAdapter$ManageViewHolder_ViewBinding(ManagePayeeAdapter.ManageViewHolder target, View source) {
        this.target = target;

        target.chkPayee = Utils.findRequiredViewAsType(source, R.id.chk_payee, "field 'chkPayee'", CheckBox.class);
        target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tv_payee_name, "field 'tvPayeeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagePayeeAdapter.ManageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chkPayee = null;
        target.tvPayeeName = null;

    }
}
