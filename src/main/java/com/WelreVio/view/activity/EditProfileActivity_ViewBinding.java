/*
 * Connects EditProfileActivity's annotated fields to the views in its layout, routes update-button
 * clicks to onViewClicked, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view, so it has to run after setContentView.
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

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Kept so that unbind can remove the listener it installed, because the button has no field in
   * the activity.
   */
  private View viewUpdate;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time instead of as a later null.
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    target.edt_user_email = Utils.findRequiredViewAsType(source, R.id.edt_user_email, "field 'edt_user_email'", EditText.class);
    target.mTlUserEmailInput = Utils.findRequiredViewAsType(source, R.id.tl_email_id, "field 'mTlUserEmailInput'", TextInputLayout.class);
    target.mTlUserName = Utils.findRequiredViewAsType(source, R.id.tl_user_name, "field 'mTlUserName'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    viewUpdate = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_user_name = null;
    target.edt_user_email = null;
    target.mTlUserEmailInput = null;
    target.mTlUserName = null;
    target.toolbar = null;

    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
  }
}
