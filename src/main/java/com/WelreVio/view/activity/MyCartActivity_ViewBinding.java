/*
 * Binds MyCartActivity's view fields from its layout and sends clicks from five views to one
 * onViewClicked method: the proceed-to-pay and change-address texts, the close icon, the pay
 * button and the offer row. The offer row has no field in the activity and is reachable only
 * through its listener and viewOffer. The one-argument constructor searches the window's decor
 * view, so the layout must already be set. unbind clears every bound field, detaches the five
 * listeners, and throws if called a second time.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class MyCartActivity_ViewBinding implements Unbinder {
  private MyCartActivity target;

  /**
   * Each of these holds a clickable view so unbind can detach its listener; viewOffer is the only
   * handle on the offer row once binding is done.
   */
  private View viewPay;

  private View viewOffer;

  private View viewClose;

  private View viewChangeAddress;

  private View viewProceedToPay;

  @UiThread
  public MyCartActivity_ViewBinding(MyCartActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCartActivity_ViewBinding(final MyCartActivity target, View source) {
    this.target = target;

    View view;
    // img_close is bound only as a field; the clickable close icon is the separate ic_close view
    // further down.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tvItemTotal = Utils.findRequiredViewAsType(source, R.id.tvItemTotal, "field 'tvItemTotal'", TextView.class);
    target.tvOfferDiscount = Utils.findRequiredViewAsType(source, R.id.tvOfferDiscount, "field 'tvOfferDiscount'", TextView.class);
    target.tvPromocodeDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tvPromocodeDiscountAmount, "field 'tvPromocodeDiscountAmount'", TextView.class);
    target.tvDeliverAmount = Utils.findRequiredViewAsType(source, R.id.tvDeliverAmount, "field 'tvDeliverAmount'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
    target.tvtoPay = Utils.findRequiredViewAsType(source, R.id.tvtoPay, "field 'tvtoPay'", TextView.class);
    target.imDeliverwork = Utils.findRequiredViewAsType(source, R.id.imDeliverwork, "field 'imDeliverwork'", ImageView.class);
    target.tvDisplaytotal = Utils.findRequiredViewAsType(source, R.id.tvDisplaytotal, "field 'tvDisplaytotal'", TextView.class);
    // Found once and then cast, so the view that receives the listener is the same instance stored
    // in tv_proceed_to_pay.
    view = Utils.findRequiredView(source, R.id.tv_proceed_to_pay, "field 'tv_proceed_to_pay' and method 'onViewClicked'");
    target.tv_proceed_to_pay = Utils.castView(view, R.id.tv_proceed_to_pay, "field 'tv_proceed_to_pay'", TextView.class);
    viewProceedToPay = view;
    // Debouncing drops a repeated tap that arrives before the previous one is handled, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcv_recipe_menu = Utils.findRequiredViewAsType(source, R.id.rcv_recipe_menu, "field 'rcv_recipe_menu'", RecyclerView.class);
    target.rcv_accessories_list = Utils.findRequiredViewAsType(source, R.id.rcv_accessories_list, "field 'rcv_accessories_list'", RecyclerView.class);
    target.tv_wallet_amount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tv_wallet_amount'", TextView.class);
    // The two edit fields are bound like any other view; only their containing activity reads what
    // the user types.
    target.edt_amount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edt_amount'", EditText.class);
    // Bound as a RadioGroup; if the id names another widget type, this lookup throws.
    target.rg_payment_type = Utils.findRequiredViewAsType(source, R.id.rg_payment_type, "field 'rg_payment_type'", RadioGroup.class);
    target.tv_address_type = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'tv_address_type'", TextView.class);
    target.tv_address_text = Utils.findRequiredViewAsType(source, R.id.tv_address_text, "field 'tv_address_text'", TextView.class);
    target.tvAccessoriesAmount = Utils.findRequiredViewAsType(source, R.id.tvAccessoriesAmount, "field 'tvAccessoriesAmount'", TextView.class);
    target.edt_instructions = Utils.findRequiredViewAsType(source, R.id.edt_instructions, "field 'edt_instructions'", EditText.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tv_no_data_found = Utils.findRequiredViewAsType(source, R.id.tv_no_data_found, "field 'tv_no_data_found'", TextView.class);
    target.ll_tax_details = Utils.findRequiredViewAsType(source, R.id.ll_tax_details, "field 'll_tax_details'", LinearLayout.class);
    // The change-address text shares onViewClicked with the other four targets, so the handler has
    // to branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_change_address, "field 'tv_change_address' and method 'onViewClicked'");
    target.tv_change_address = Utils.castView(view, R.id.tv_change_address, "field 'tv_change_address'", TextView.class);
    viewChangeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_offer_applied = Utils.findRequiredViewAsType(source, R.id.ll_offer_applied, "field 'll_offer_applied'", LinearLayout.class);
    target.tv_applied_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_applied_coupon_code, "field 'tv_applied_coupon_code'", TextView.class);
    // Unlike img_close, ic_close gets a click listener and is stored twice: once in the field and
    // once in viewClose.
    view = Utils.findRequiredView(source, R.id.ic_close, "field 'ic_close' and method 'onViewClicked'");
    target.ic_close = Utils.castView(view, R.id.ic_close, "field 'ic_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_label_apply_coupon = Utils.findRequiredViewAsType(source, R.id.tv_label_apply_coupon, "field 'tv_label_apply_coupon'", TextView.class);
    // The pay button is cast to Button, so the view with this id in the layout must be a Button or
    // a subclass.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rb_partial = Utils.findRequiredViewAsType(source, R.id.rb_partial, "field 'rb_partial'", RadioButton.class);
    target.tvPaidWalletAmount = Utils.findRequiredViewAsType(source, R.id.tvPaidWalletAmount, "field 'tvPaidWalletAmount'", TextView.class);
    // The offer row is looked up without a type or a field, so any View with this id is accepted,
    // and only the listener uses it.
    view = Utils.findRequiredView(source, R.id.rl_offer, "method 'onViewClicked'");
    viewOffer = view;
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
    MyCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call is caught by the check above.
    this.target = null;

    target.img_close = null;
    target.tvItemTotal = null;
    target.tvOfferDiscount = null;
    target.tvPromocodeDiscountAmount = null;
    target.tvDeliverAmount = null;
    target.tvSubTotal = null;
    target.tvtoPay = null;
    target.imDeliverwork = null;
    target.tvDisplaytotal = null;
    target.tv_proceed_to_pay = null;
    target.rcv_recipe_menu = null;
    target.rcv_accessories_list = null;
    target.tv_wallet_amount = null;
    target.edt_amount = null;
    target.rg_payment_type = null;
    target.tv_address_type = null;
    target.tv_address_text = null;
    target.tvAccessoriesAmount = null;
    target.edt_instructions = null;
    target.rl_content = null;
    target.tv_no_data_found = null;
    target.ll_tax_details = null;
    target.tv_change_address = null;
    target.ll_offer_applied = null;
    target.tv_applied_coupon_code = null;
    target.ic_close = null;
    target.iv_arrow = null;
    target.tv_label_apply_coupon = null;
    target.btn_pay = null;
    target.rb_partial = null;
    target.tvPaidWalletAmount = null;

    // Detached through the retained views because the target's fields were just cleared; each
    // listener captures the activity, so removing it lets the view drop that reference.
    viewProceedToPay.setOnClickListener(null);
    viewProceedToPay = null;
    viewChangeAddress.setOnClickListener(null);
    viewChangeAddress = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewOffer.setOnClickListener(null);
    viewOffer = null;
  }
}
