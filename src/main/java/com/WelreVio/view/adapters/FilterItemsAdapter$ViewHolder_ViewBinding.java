/*
 * Attaches the checkbox of a FilterItemsAdapter.ViewHolder row to its field and detaches it on
 * unbind.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class FilterItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterItemsAdapter.ViewHolder target;

  /**
   * Throws, naming the field, if the checkbox id is missing from the source view or is not an
   * AppCompatCheckBox.
   */
  @UiThread
  public FilterItemsAdapter$ViewHolder_ViewBinding(FilterItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
  }

  /**
   * A second call throws because the target reference is dropped on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterItemsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
  }
}
