/*
 * Finds the five text views of a scheduled-order row by id and stores them in the holder, then
 * nulls them on unbind. The fields are set before the holder's bind code reads them.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class ScheduleOrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are assigned. It becomes null after unbind.
   */
  private ScheduleOrderHistoryAdapter.ViewHolder target;

  @UiThread
  public ScheduleOrderHistoryAdapter$ViewHolder_ViewBinding(ScheduleOrderHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an error naming the field if the id is missing or the view is not a TextView.
    target.txt_order_id = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txt_order_id'", TextView.class);
    target.txt_total_amount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txt_total_amount'", TextView.class);
    target.txt_products = Utils.findRequiredViewAsType(source, R.id.txt_products, "field 'txt_products'", TextView.class);
    target.txt_order_date = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txt_order_date'", TextView.class);
    target.txt_payment_status = Utils.findRequiredViewAsType(source, R.id.txt_payment_status, "field 'txt_payment_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleOrderHistoryAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_order_id = null;
    target.txt_total_amount = null;
    target.txt_products = null;
    target.txt_order_date = null;
    target.txt_payment_status = null;
  }
}
