/*
 * Binds the seven view fields of an order-details row holder to the views of one inflated row, and
 * clears them again. The constructor runs on the UI thread and fills every field. unbind may then
 * be called once, after which each field is null.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class OrderHistoryDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderHistoryDetailsAdapter.ViewHolder target;

  @UiThread
  public OrderHistoryDetailsAdapter$ViewHolder_ViewBinding(OrderHistoryDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id and of this type under source. The quoted field name
    // only labels the exception raised when the view is absent or of another type.
    target.txt_vendor_name = Utils.findRequiredViewAsType(source, R.id.txt_vendor_name, "field 'txt_vendor_name'", TextView.class);
    target.txt_total_amount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txt_total_amount'", TextView.class);
    target.txt_products = Utils.findRequiredViewAsType(source, R.id.txt_products, "field 'txt_products'", TextView.class);
    target.txt_order_date = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txt_order_date'", TextView.class);
    target.txt_payment_status = Utils.findRequiredViewAsType(source, R.id.txt_payment_status, "field 'txt_payment_status'", TextView.class);
    target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
    target.ratings = Utils.findRequiredViewAsType(source, R.id.ratings, "field 'ratings'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryDetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_vendor_name = null;
    target.txt_total_amount = null;
    target.txt_products = null;
    target.txt_order_date = null;
    target.txt_payment_status = null;
    target.txt_count = null;
    target.ratings = null;
  }
}
