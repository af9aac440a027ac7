/*
 * Looks up the view for each bound field of OrderHistoryDetailsActivity by id under a root view
 * and assigns it to that field. unbind clears those fields and the stored target, and throws if it
 * is called a second time.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.WelreVio.view.viewhelpers.StatefulLayout;

public class OrderHistoryDetailsActivity_ViewBinding implements Unbinder {
  private OrderHistoryDetailsActivity target;

  @UiThread
  public OrderHistoryDetailsActivity_ViewBinding(OrderHistoryDetailsActivity target) {
    // With no root given, the activity window's decor view is used, so the ids are searched across
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryDetailsActivity_ViewBinding(OrderHistoryDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the field name is put in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.mStfLayoutParent = Utils.findRequiredViewAsType(source, R.id.stf_layout_parent, "field 'mStfLayoutParent'", StatefulLayout.class);
    target.recv_orders = Utils.findRequiredViewAsType(source, R.id.recv_orders, "field 'recv_orders'", RecyclerView.class);
    target.rcv_accessories_list = Utils.findRequiredViewAsType(source, R.id.rcv_accessories_list, "field 'rcv_accessories_list'", RecyclerView.class);
    // rl_extras is a plain View, so it is looked up without a type check.
    target.rl_extras = Utils.findRequiredView(source, R.id.rl_extras, "field 'rl_extras'");
    target.rcv_fooddoo_bill = Utils.findRequiredViewAsType(source, R.id.rcv_fooddoo_bill, "field 'rcv_fooddoo_bill'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.toolBar = null;
    target.mStfLayoutParent = null;
    target.recv_orders = null;
    target.rcv_accessories_list = null;
    target.rl_extras = null;
    target.rcv_fooddoo_bill = null;
  }
}
