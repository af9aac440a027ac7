/*
 * Binds the profile screen's header views, list and top container to fields of a ProfileActivity,
 * and routes taps on two of them to its onViewClicked. The views that got listeners are kept here,
 * so unbind can detach those listeners after nulling the activity's fields. Calling unbind twice
 * throws.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * References to the two clickable views, held only so unbind can remove their listeners.
   */
  private View tvTotalPickleAmountView;

  private View ivEditProfileView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // action_up_btn is bound as a plain ImageView field here and gets no listener from this class.
    target.action_up_btn = Utils.findRequiredViewAsType(source, R.id.action_up_btn, "field 'action_up_btn'", ImageView.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The view is found once, cast to TextView for the field and then given the listener, so the
    // field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_total_pickle_amount, "field 'tv_total_pickle_amount' and method 'onViewClicked'");
    target.tv_total_pickle_amount = Utils.castView(view, R.id.tv_total_pickle_amount, "field 'tv_total_pickle_amount'", TextView.class);
    tvTotalPickleAmountView = view;
    // Taps on the amount text and the edit icon both reach onViewClicked with the tapped view as
    // the argument, and the debouncing listener drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_profile, "field 'iv_edit_profile' and method 'onViewClicked'");
    target.iv_edit_profile = Utils.castView(view, R.id.iv_edit_profile, "field 'iv_edit_profile'", ImageView.class);
    ivEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id or a wrong view type in any of these lookups throws, naming the quoted field.
    target.rcv_profile = Utils.findRequiredViewAsType(source, R.id.rcv_profile, "field 'rcv_profile'", RecyclerView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_up_btn = null;
    target.img_profile = null;
    target.tv_name = null;
    target.tv_email = null;
    target.tv_phone = null;
    target.tv_total_pickle_amount = null;
    target.iv_edit_profile = null;
    target.rcv_profile = null;
    target.rl_top = null;

    tvTotalPickleAmountView.setOnClickListener(null);
    tvTotalPickleAmountView = null;
    ivEditProfileView.setOnClickListener(null);
    ivEditProfileView = null;
  }
}
