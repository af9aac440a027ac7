/*
 * Binds the icon, type label, address text and container of a RecentLocationsAdapter row to their
 * ViewHolder fields by id, and clears those fields in unbind.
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

public class RecentLocationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentLocationsAdapter.ViewHolder target;

  /**
   * Each lookup fetches the view by id from source and casts it to the field's type. The quoted
   * field name labels the library's error if the view is missing.
   */
  @UiThread
  public RecentLocationsAdapter$ViewHolder_ViewBinding(RecentLocationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ic_address_type = Utils.findRequiredViewAsType(source, R.id.ic_address_type, "field 'ic_address_type'", ImageView.class);
    target.tv_address_type = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'tv_address_type'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
  }

  /**
   * Can be called only once: target is cleared first, so a repeat call throws
   * IllegalStateException. Nulling the four fields drops the holder's hold on the row views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecentLocationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_address_type = null;
    target.tv_address_type = null;
    target.tv_address = null;
    target.rl_address = null;
  }
}
