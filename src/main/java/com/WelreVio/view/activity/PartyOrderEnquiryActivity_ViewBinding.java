/*
 * Connects PartyOrderEnquiryActivity's seven bound fields to their views and routes btn_update
 * clicks to its onViewClicked method; unbind reverses both. Binding fails if any of these ids is
 * missing or has another view type. unbind throws on a second call because it clears target first.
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

public class PartyOrderEnquiryActivity_ViewBinding implements Unbinder {
  private PartyOrderEnquiryActivity target;

  /**
   * Kept only so unbind can remove the button's listener; the activity has no field for this
   * button.
   */
  private View viewBtnUpdate;

  @UiThread
  public PartyOrderEnquiryActivity_ViewBinding(PartyOrderEnquiryActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyOrderEnquiryActivity_ViewBinding(final PartyOrderEnquiryActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    target.mTlUserName = Utils.findRequiredViewAsType(source, R.id.tl_user_name, "field 'mTlUserName'", TextInputLayout.class);
    target.mEdtUserMobile = Utils.findRequiredViewAsType(source, R.id.edt_user_mobile, "field 'mEdtUserMobile'", EditText.class);
    target.mTlUserMobileInput = Utils.findRequiredViewAsType(source, R.id.tl_user_mobile_input, "field 'mTlUserMobileInput'", TextInputLayout.class);
    target.mEdtUserEmail = Utils.findRequiredViewAsType(source, R.id.edt_user_email, "field 'mEdtUserEmail'", EditText.class);
    target.mTlUserEmailInput = Utils.findRequiredViewAsType(source, R.id.tl_user_email_input, "field 'mTlUserEmailInput'", TextInputLayout.class);
    // The debounced listener passes the clicked button to onViewClicked, whose id check matches
    // btn_update.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    viewBtnUpdate = view;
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
    PartyOrderEnquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields and the listener below lets the views be collected; the activity's
    // fields read null afterwards.
    target.toolbar = null;
    target.edt_user_name = null;
    target.mTlUserName = null;
    target.mEdtUserMobile = null;
    target.mTlUserMobileInput = null;
    target.mEdtUserEmail = null;
    target.mTlUserEmailInput = null;

    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
  }
}
