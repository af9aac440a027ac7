/*
 * Binds the failure screen's tv_go_back view to its field on a PaymentFailure and clears it again
 * on unbind. The lookup throws if the id is missing or the view is not a TextView, and a second
 * unbind throws because the target is already null.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class PaymentFailure_ViewBinding implements Unbinder {
  private PaymentFailure target;

  @UiThread
  public PaymentFailure_ViewBinding(PaymentFailure target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentFailure_ViewBinding(PaymentFailure target, View source) {
    this.target = target;

    target.tv_go_back = Utils.findRequiredViewAsType(source, R.id.tv_go_back, "field 'tv_go_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFailure target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_go_back = null;
  }
}
