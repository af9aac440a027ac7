/*
 * Connects ContactUsActivity's fields to views in its layout and wires the submit button. The
 * constructor looks up each view by id under the given root and stores it into the activity.
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind undoes all of it
 * and can run only once.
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

/**
 * Binds the toolbar, the contact fields with their layouts, and the submit button's click handler.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View viewSubmit;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // The window's decor view is used as the root, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTlName = Utils.findRequiredViewAsType(source, R.id.tl_name, "field 'mTlName'", TextInputLayout.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.mTlEmail = Utils.findRequiredViewAsType(source, R.id.tl_email, "field 'mTlEmail'", TextInputLayout.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.mTlMessage = Utils.findRequiredViewAsType(source, R.id.tl_message, "field 'mTlMessage'", TextInputLayout.class);
    target.edt_message = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edt_message'", EditText.class);
    // The description string appears in the exception thrown when the button is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    // DebouncingOnClickListener ignores repeat taps until the main thread has handled the first,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTlName = null;
    target.edt_name = null;
    target.mTlEmail = null;
    target.edt_email = null;
    target.edt_phone = null;
    target.mTlMessage = null;
    target.edt_message = null;

    // Removing the listener stops the button from keeping a reference back to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
