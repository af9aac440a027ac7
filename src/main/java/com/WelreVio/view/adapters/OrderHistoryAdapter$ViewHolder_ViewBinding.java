/*
 * Finds the six TextViews of an order history row (order id, total, products, date, payment status
 * and reorder) and assigns them to an OrderHistoryAdapter.ViewHolder, then releases them in
 * unbind. Every lookup checks both presence and TextView type, so a missing or differently typed
 * view in the row layout stops construction with an exception.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class OrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderHistoryAdapter.ViewHolder target;

  @UiThread
  public OrderHistoryAdapter$ViewHolder_ViewBinding(OrderHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_order_id = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txt_order_id'", TextView.class);
    target.txt_total_amount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txt_total_amount'", TextView.class);
    target.txt_products = Utils.findRequiredViewAsType(source, R.id.txt_products, "field 'txt_products'", TextView.class);
    target.txt_order_date = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txt_order_date'", TextView.class);
    target.txt_payment_status = Utils.findRequiredViewAsType(source, R.id.txt_payment_status, "field 'txt_payment_status'", TextView.class);
    target.txt_reorder = Utils.findRequiredViewAsType(source, R.id.txt_reorder, "field 'txt_reorder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, which is what makes a second unbind throw the exception
    // above.
    this.target = null;

    target.txt_order_id = null;
    target.txt_total_amount = null;
    target.txt_products = null;
    target.txt_order_date = null;
    target.txt_payment_status = null;
    target.txt_reorder = null;
  }
}
