/*
 * Connects a SubscriptionItemsAdapter.ViewHolder to its row. The constructor finds the quantity
 * text, the NumberStepper, the menu name and the price views by id and assigns them to the holder.
 * unbind sets the same four fields to null.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.WelreVio.utils.NumberStepper;

public class SubscriptionItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptionItemsAdapter.ViewHolder target;

  @UiThread
  public SubscriptionItemsAdapter$ViewHolder_ViewBinding(SubscriptionItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the quoted field.
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.sv_quantity = Utils.findRequiredViewAsType(source, R.id.sv_quantity, "field 'sv_quantity'", NumberStepper.class);
    target.tv_menu_name = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tv_menu_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionItemsAdapter.ViewHolder target = this.target;
    // Only the first unbind clears the fields; a repeat call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_quantity = null;
    target.sv_quantity = null;
    target.tv_menu_name = null;
    target.tv_price = null;
  }
}
