/*
 * Connects a FilterHeaderAdapter.ViewHolder to the filter name text, container and dot image in
 * its row, and clears those three fields again on unbind.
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

public class FilterHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterHeaderAdapter.ViewHolder target;

  /**
   * Throws, naming the field, if any of the three ids is missing from the source view or has
   * another type.
   */
  @UiThread
  public FilterHeaderAdapter$ViewHolder_ViewBinding(FilterHeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_filter_type = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'tv_filter_type'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", RelativeLayout.class);
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
  }

  /**
   * A second call throws because the target reference is dropped on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterHeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter_type = null;
    target.ll_container = null;
    target.iv_dot = null;
  }
}
