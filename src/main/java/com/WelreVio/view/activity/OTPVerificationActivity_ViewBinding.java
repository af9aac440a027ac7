/*
 * Connects OTPVerificationActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view, assigns it to the activity, and routes clicks on the
 * submit and up buttons to onViewClicked. It keeps the two clickable views so that unbind can
 * detach their listeners and clear the activity's fields.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.WelreVio.view.viewhelpers.OtpView;

public class OTPVerificationActivity_ViewBinding implements Unbinder {
  private OTPVerificationActivity target;

  private View viewBtnSubmit;

  private View viewActionUpBtn;

  @UiThread
  public OTPVerificationActivity_ViewBinding(OTPVerificationActivity target) {
    // With no root given, lookups start from the window's decor view, so setContentView must have
    // run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPVerificationActivity_ViewBinding(final OTPVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtOtpInfo = Utils.findRequiredViewAsType(source, R.id.txt_otp_info, "field 'mTxtOtpInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener drops a repeat click that arrives too soon after the first, so a
    // double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mOtpCustomView = Utils.findRequiredViewAsType(source, R.id.otp_custom_view, "field 'mOtpCustomView'", OtpView.class);
    target.mTxtRemainingTime = Utils.findRequiredViewAsType(source, R.id.txt_remaining_time, "field 'mTxtRemainingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_up_btn, "method 'onViewClicked'");
    viewActionUpBtn = view;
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
    OTPVerificationActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtOtpInfo = null;
    target.mBtnSubmit = null;
    target.mOtpCustomView = null;
    target.mTxtRemainingTime = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewActionUpBtn.setOnClickListener(null);
    viewActionUpBtn = null;
  }
}
