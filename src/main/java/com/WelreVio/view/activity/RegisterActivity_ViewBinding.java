/*
 * Connects RegisterActivity's annotated fields to views looked up by id under a root view, and
 * routes clicks on the submit button and the close image to onViewClicked; unbind undoes all of
 * it. The one-argument constructor uses the window's decor view as the root, so setContentView
 * must already have run. Every lookup is required: a missing id or a view of the wrong class fails
 * with a message naming the field or method. unbind works once, since it clears target before
 * anything else.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so unbind can detach the button's click listener.
   */
  private View loginButtonView;

  private View closeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view spans the whole window, so any view in the activity's content layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'registerLayout'", RelativeLayout.class);
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    target.mTlUserName = Utils.findRequiredViewAsType(source, R.id.tl_user_name, "field 'mTlUserName'", TextInputLayout.class);
    target.mEdtUserMobile = Utils.findRequiredViewAsType(source, R.id.edt_user_mobile, "field 'mEdtUserMobile'", EditText.class);
    target.mTlUserMobileInput = Utils.findRequiredViewAsType(source, R.id.tl_user_mobile_input, "field 'mTlUserMobileInput'", TextInputLayout.class);
    target.mEdtUserEmail = Utils.findRequiredViewAsType(source, R.id.edt_user_email, "field 'mEdtUserEmail'", EditText.class);
    target.mTlUserEmailInput = Utils.findRequiredViewAsType(source, R.id.tl_user_email_input, "field 'mTlUserEmailInput'", TextInputLayout.class);
    target.mEdtUserPassword = Utils.findRequiredViewAsType(source, R.id.edt_user_password, "field 'mEdtUserPassword'", EditText.class);
    target.mTlUserPasswordInput = Utils.findRequiredViewAsType(source, R.id.tl_user_password_input, "field 'mTlUserPasswordInput'", TextInputLayout.class);
    target.mEdtReEnterpwd = Utils.findRequiredViewAsType(source, R.id.edt_re_enterpwd, "field 'mEdtReEnterpwd'", EditText.class);
    target.mTlUserConformPwdInput = Utils.findRequiredViewAsType(source, R.id.tl_user_conform_pwd_input, "field 'mTlUserConformPwdInput'", TextInputLayout.class);
    target.mTxtTermsCondition = Utils.findRequiredViewAsType(source, R.id.txt_terms_condition, "field 'mTxtTermsCondition'", TextView.class);
    // One lookup serves both the mBtnLogin field and the click method, so its failure message
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // does not run onViewClicked, and so registerViaAPI, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkbox_terms_and_conditions = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_and_conditions, "field 'checkbox_terms_and_conditions'", CheckBox.class);
    // The close image has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second unbind call hits the null check and
    // throws.
    this.target = null;

    target.registerLayout = null;
    target.edt_user_name = null;
    target.mTlUserName = null;
    target.mEdtUserMobile = null;
    target.mTlUserMobileInput = null;
    target.mEdtUserEmail = null;
    target.mTlUserEmailInput = null;
    target.mEdtUserPassword = null;
    target.mTlUserPasswordInput = null;
    target.mEdtReEnterpwd = null;
    target.mTlUserConformPwdInput = null;
    target.mTxtTermsCondition = null;
    target.mBtnLogin = null;
    target.checkbox_terms_and_conditions = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
