/*
 * Looks up the three views of a bill row in the given view and assigns them to a
 * FooddooBillAdapter.ViewHolder, then clears them again through the Unbinder contract. The
 * constructor must run before the holder's fields are read, and unbind may be called only once.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class FooddooBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FooddooBillAdapter.ViewHolder target;

  @UiThread
  public FooddooBillAdapter$ViewHolder_ViewBinding(FooddooBillAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder; unbind sets it to null, which is how a second unbind
    // call is detected.
    this.target = target;

    target.tv_tax_name = Utils.findRequiredViewAsType(source, R.id.tv_tax_name, "field 'tv_tax_name'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.ll_tax_details = Utils.findRequiredViewAsType(source, R.id.tax_details, "field 'll_tax_details'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooddooBillAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tax_name = null;
    target.tvTax = null;
    target.ll_tax_details = null;
  }
}
