/*
 * Binds a row holder from the accessories history list to its views. The constructor finds three
 * required text views in the row and stores them in the holder's fields. unbind clears those
 * fields and drops the holder, and it may be called only once.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class AccessoriesHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccessoriesHistoryListAdapter.ViewHolder target;

  @UiThread
  public AccessoriesHistoryListAdapter$ViewHolder_ViewBinding(
      AccessoriesHistoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is not a
    // TextView; the quoted field name appears in that error message.
    target.txt_accessory_name = Utils.findRequiredViewAsType(source, R.id.txt_accessory_name, "field 'txt_accessory_name'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessoriesHistoryListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_accessory_name = null;
    target.tv_total = null;
    target.txt_count = null;
  }
}
