/*
 * Binds a row holder from the accessory picker list to its views. The constructor finds the name
 * text, the NumberStepper and the total text as required views and stores them in the holder.
 * unbind nulls those fields and the holder reference, and a second call throws.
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

public class AccessoriesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccessoriesListAdapter.ViewHolder target;

  @UiThread
  public AccessoriesListAdapter$ViewHolder_ViewBinding(
      AccessoriesListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txt_accessory_name = Utils.findRequiredViewAsType(source, R.id.txt_accessory_name, "field 'txt_accessory_name'", TextView.class);
    // The view with this id must be a NumberStepper, otherwise the lookup throws.
    target.numberStepper = Utils.findRequiredViewAsType(source, R.id.numberStepper, "field 'numberStepper'", NumberStepper.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessoriesListAdapter.ViewHolder target = this.target;
    // A repeated unbind reaches this check with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_accessory_name = null;
    target.numberStepper = null;
    target.tv_total = null;
  }
}
