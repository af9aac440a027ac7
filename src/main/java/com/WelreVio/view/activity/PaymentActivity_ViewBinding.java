/*
 * Binds the payment screen's views to fields of a PaymentActivity through ButterKnife and wires up
 * its clicks. The constructor looks up each view by id in the given root and stores it on the
 * activity. Seven of those views get a debouncing listener that forwards to the activity's
 * onViewClicked. The views with listeners are also kept here, so unbind can detach the listeners
 * and clear every reference; a second unbind throws.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Each of these View fields keeps a view that got a click listener, so unbind can reach it
   * later. This includes action_up_btn, which has no field on the activity.
   */
  private View rlPayuView;

  private View rlNetbankingView;

  private View ivPaytmView;

  private View ivGpayView;

  private View ivUpiView;

  private View rlGooglePayView;

  private View actionUpBtnView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The window's decor view is the search root, so this must run after setContentView; before
    // that, the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.toolbar_item_count = Utils.findRequiredViewAsType(source, R.id.toolbar_item_count, "field 'toolbar_item_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_payu, "field 'rl_payu' and method 'onViewClicked'");
    target.rl_payu = Utils.castView(view, R.id.rl_payu, "field 'rl_payu'", RelativeLayout.class);
    rlPayuView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick. Every
    // clickable view here calls the same onViewClicked, passing the tapped view, so that argument
    // is what identifies which view was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_netbanking, "field 'rl_netbanking' and method 'onViewClicked'");
    target.rl_netbanking = Utils.castView(view, R.id.rl_netbanking, "field 'rl_netbanking'", RelativeLayout.class);
    rlNetbankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paytm, "field 'iv_paytm' and method 'onViewClicked'");
    target.iv_paytm = Utils.castView(view, R.id.iv_paytm, "field 'iv_paytm'", ImageView.class);
    ivPaytmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gpay, "field 'iv_gpay' and method 'onViewClicked'");
    target.iv_gpay = Utils.castView(view, R.id.iv_gpay, "field 'iv_gpay'", ImageView.class);
    ivGpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upi, "field 'iv_upi' and method 'onViewClicked'");
    target.iv_upi = Utils.castView(view, R.id.iv_upi, "field 'iv_upi'", ImageView.class);
    ivUpiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two layouts are bound to fields only and get no listener, so taps on them never reach
    // onViewClicked through this class.
    target.rl_amaxon_pay = Utils.findRequiredViewAsType(source, R.id.rl_amaxon_pay, "field 'rl_amaxon_pay'", RelativeLayout.class);
    target.rl_phonepe = Utils.findRequiredViewAsType(source, R.id.rl_phonepe, "field 'rl_phonepe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_google_pay, "field 'rl_google_pay' and method 'onViewClicked'");
    target.rl_google_pay = Utils.castView(view, R.id.rl_google_pay, "field 'rl_google_pay'", RelativeLayout.class);
    rlGooglePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here; the view is not stored on the activity, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.action_up_btn, "method 'onViewClicked'");
    actionUpBtnView = view;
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
    PaymentActivity target = this.target;
    // The target is read into a local and the field is nulled first, so a repeated unbind fails
    // here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_item_count = null;
    target.rl_payu = null;
    target.rl_netbanking = null;
    target.iv_paytm = null;
    target.iv_gpay = null;
    target.iv_upi = null;
    target.rl_amaxon_pay = null;
    target.rl_phonepe = null;
    target.rl_google_pay = null;

    // Each listener is removed before the reference is dropped, so the views stop calling back
    // into the activity.
    rlPayuView.setOnClickListener(null);
    rlPayuView = null;
    rlNetbankingView.setOnClickListener(null);
    rlNetbankingView = null;
    ivPaytmView.setOnClickListener(null);
    ivPaytmView = null;
    ivGpayView.setOnClickListener(null);
    ivGpayView = null;
    ivUpiView.setOnClickListener(null);
    ivUpiView = null;
    rlGooglePayView.setOnClickListener(null);
    rlGooglePayView = null;
    actionUpBtnView.setOnClickListener(null);
    actionUpBtnView = null;
  }
}
