/*
 * Finds the five views of a saved-address row by their ids and assigns them to the holder's
 * fields, then nulls those fields on unbind. The holder's constructor relies on these fields being
 * set before it adds click listeners.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class SavedAddressesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null on unbind to mark the binding as cleared.
   */
  private SavedAddressesAdapter.ViewHolder target;

  @UiThread
  public SavedAddressesAdapter$ViewHolder_ViewBinding(SavedAddressesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the field when the id is missing from source or its view
    // has a different class.
    target.ic_address_type = Utils.findRequiredViewAsType(source, R.id.ic_address_type, "field 'ic_address_type'", ImageView.class);
    target.tv_address_type = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'tv_address_type'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.ic_address_type_indicator = Utils.findRequiredViewAsType(source, R.id.ic_address_type_indicator, "field 'ic_address_type_indicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedAddressesAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_address_type = null;
    target.tv_address_type = null;
    target.tv_address = null;
    target.rl_address = null;
    target.ic_address_type_indicator = null;
  }
}
