/*
 * Connects a TodaysOrderHistoryAdapter.ViewHolder to its row. The constructor finds the order id,
 * total amount, products, order date and payment status text views by id and stores them in the
 * holder. unbind sets those five fields back to null.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class TodaysOrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TodaysOrderHistoryAdapter.ViewHolder target;

  @UiThread
  public TodaysOrderHistoryAdapter$ViewHolder_ViewBinding(TodaysOrderHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, and the
    // error names the quoted field.
    target.txt_order_id = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txt_order_id'", TextView.class);
    target.txt_total_amount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txt_total_amount'", TextView.class);
    target.txt_products = Utils.findRequiredViewAsType(source, R.id.txt_products, "field 'txt_products'", TextView.class);
    target.txt_order_date = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txt_order_date'", TextView.class);
    target.txt_payment_status = Utils.findRequiredViewAsType(source, R.id.txt_payment_status, "field 'txt_payment_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaysOrderHistoryAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so any later call throws here instead of touching the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_order_id = null;
    target.txt_total_amount = null;
    target.txt_products = null;
    target.txt_order_date = null;
    target.txt_payment_status = null;
  }
}
