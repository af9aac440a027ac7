/*
 * Binds the five text fields of a party-order history row holder to the views of one inflated row,
 * and releases them in unbind. The constructor fills every field on the UI thread. A single unbind
 * afterwards nulls them so the holder stops referencing those views.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class PartyOrderHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyOrderHistoryAdapter.ViewHolder target;

  @UiThread
  public PartyOrderHistoryAdapter$ViewHolder_ViewBinding(PartyOrderHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist under source with this id and be a TextView; the quoted name only
    // labels the exception thrown otherwise.
    target.txt_order_id = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txt_order_id'", TextView.class);
    target.txt_total_amount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txt_total_amount'", TextView.class);
    target.txt_products = Utils.findRequiredViewAsType(source, R.id.txt_products, "field 'txt_products'", TextView.class);
    target.txt_order_date = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txt_order_date'", TextView.class);
    target.txt_payment_status = Utils.findRequiredViewAsType(source, R.id.txt_payment_status, "field 'txt_payment_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyOrderHistoryAdapter.ViewHolder target = this.target;
    // A repeated unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_order_id = null;
    target.txt_total_amount = null;
    target.txt_products = null;
    target.txt_order_date = null;
    target.txt_payment_status = null;
  }
}
