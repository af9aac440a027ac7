/*
 * Attaches ChangePasswordActivity's toolbar, three password fields and their input layouts to
 * views in its layout, and routes update-button clicks to onViewClicked. unbind reverses all of
 * it.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * The update button is the only view given a listener, so it alone is kept for unbind.
   */
  private View view2131361892;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edt_current_password = Utils.findRequiredViewAsType(source, R.id.edt_current_password, "field 'edt_current_password'", EditText.class);
    target.mTlCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tl_current_password, "field 'mTlCurrentPassword'", TextInputLayout.class);
    target.edt_new_password = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edt_new_password'", EditText.class);
    target.mTlNewPassword = Utils.findRequiredViewAsType(source, R.id.tl_new_password, "field 'mTlNewPassword'", TextInputLayout.class);
    target.edt_confirm_password = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edt_confirm_password'", EditText.class);
    target.mTlConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tl_confirm_password, "field 'mTlConfirmPassword'", TextInputLayout.class);
    // The button is not stored on the activity; it is looked up only to attach the click, and a
    // missing id throws naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    view2131361892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the switch on its id in onViewClicked matches btn_update.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind call throws; nulling target first makes any later call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edt_current_password = null;
    target.mTlCurrentPassword = null;
    target.edt_new_password = null;
    target.mTlNewPassword = null;
    target.edt_confirm_password = null;
    target.mTlConfirmPassword = null;

    // Removing the listener drops the button's reference to the activity.
    view2131361892.setOnClickListener(null);
    view2131361892 = null;
  }
}
