/*
 * Wires the views of SubscriptionCartActivity's layout into its fields and sends taps on five of
 * them to the activity's onViewClicked. unbind later clears those fields and listeners. The
 * constructor must run on the UI thread after the layout is set, and unbind may run only once per
 * binding.
 */
package com.WelreVio.subscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class SubscriptionCartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SubscriptionCartActivity target;

  /**
   * The click-source views are kept here only so that unbind can detach their listeners.
   */
  private View viewIcClose;

  private View viewBtnPay;

  private View viewRlOffer;

  private View viewChangeAddress;

  private View viewProceedToPay;

  @UiThread
  public SubscriptionCartActivity_ViewBinding(SubscriptionCartActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionCartActivity_ViewBinding(final SubscriptionCartActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, or the view is not of the given type, this throws, and the quoted
    // description names the field in the error message.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tvtoPay = Utils.findRequiredViewAsType(source, R.id.tvtoPay, "field 'tvtoPay'", TextView.class);
    target.imDeliverwork = Utils.findRequiredViewAsType(source, R.id.imDeliverwork, "field 'imDeliverwork'", ImageView.class);
    target.tvDisplaytotal = Utils.findRequiredViewAsType(source, R.id.tvDisplaytotal, "field 'tvDisplaytotal'", TextView.class);
    // tv_proceed_to_pay is both a field and a click source, so it is looked up once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_proceed_to_pay, "field 'tv_proceed_to_pay' and method 'onViewClicked'");
    target.tv_proceed_to_pay = Utils.castView(view, R.id.tv_proceed_to_pay, "field 'tv_proceed_to_pay'", TextView.class);
    viewProceedToPay = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous debounced tap's
    // re-enable has run on the main thread, which stops double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five click sources call the same onViewClicked, so that method has to branch on v's
        // id.
        target.onViewClicked(v);
      }
    });
    target.rcv_accessories_list = Utils.findRequiredViewAsType(source, R.id.rcv_accessories_list, "field 'rcv_accessories_list'", RecyclerView.class);
    target.tv_wallet_amount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tv_wallet_amount'", TextView.class);
    target.edt_amount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edt_amount'", EditText.class);
    target.rg_payment_type = Utils.findRequiredViewAsType(source, R.id.rg_payment_type, "field 'rg_payment_type'", RadioGroup.class);
    target.tv_address_type = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'tv_address_type'", TextView.class);
    target.tv_address_text = Utils.findRequiredViewAsType(source, R.id.tv_address_text, "field 'tv_address_text'", TextView.class);
    target.edt_instructions = Utils.findRequiredViewAsType(source, R.id.edt_instructions, "field 'edt_instructions'", EditText.class);
    target.ll_tax_details = Utils.findRequiredViewAsType(source, R.id.ll_tax_details, "field 'll_tax_details'", LinearLayout.class);
    target.rcv_fooddoo_bill = Utils.findRequiredViewAsType(source, R.id.rcv_fooddoo_bill, "field 'rcv_fooddoo_bill'", RecyclerView.class);
    target.ll_subscription_timings = Utils.findRequiredViewAsType(source, R.id.ll_subscription_timings, "field 'll_subscription_timings'", LinearLayout.class);
    target.ll_offer_applied = Utils.findRequiredViewAsType(source, R.id.ll_offer_applied, "field 'll_offer_applied'", LinearLayout.class);
    target.tv_applied_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_applied_coupon_code, "field 'tv_applied_coupon_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_close, "field 'ic_close' and method 'onViewClicked'");
    target.ic_close = Utils.castView(view, R.id.ic_close, "field 'ic_close'", ImageView.class);
    viewIcClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_label_apply_coupon = Utils.findRequiredViewAsType(source, R.id.tv_label_apply_coupon, "field 'tv_label_apply_coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPaidWalletAmount = Utils.findRequiredViewAsType(source, R.id.tvPaidWalletAmount, "field 'tvPaidWalletAmount'", TextView.class);
    // rl_offer has no field; it is bound only so it can receive clicks.
    view = Utils.findRequiredView(source, R.id.rl_offer, "method 'onViewClicked'");
    viewRlOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_change_address, like rl_offer, is a click source with no field.
    view = Utils.findRequiredView(source, R.id.tv_change_address, "method 'onViewClicked'");
    viewChangeAddress = view;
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
    SubscriptionCartActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above holds even if a later step throws.
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to the torn-down
    // layout.
    target.img_close = null;
    target.tvtoPay = null;
    target.imDeliverwork = null;
    target.tvDisplaytotal = null;
    target.tv_proceed_to_pay = null;
    target.rcv_accessories_list = null;
    target.tv_wallet_amount = null;
    target.edt_amount = null;
    target.rg_payment_type = null;
    target.tv_address_type = null;
    target.tv_address_text = null;
    target.edt_instructions = null;
    target.ll_tax_details = null;
    target.rcv_fooddoo_bill = null;
    target.ll_subscription_timings = null;
    target.ll_offer_applied = null;
    target.tv_applied_coupon_code = null;
    target.ic_close = null;
    target.iv_arrow = null;
    target.tv_label_apply_coupon = null;
    target.btn_pay = null;
    target.tvPaidWalletAmount = null;

    // Detaching each listener breaks the path from the view to the anonymous listener, which holds
    // the activity as target.
    viewProceedToPay.setOnClickListener(null);
    viewProceedToPay = null;
    viewIcClose.setOnClickListener(null);
    viewIcClose = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewRlOffer.setOnClickListener(null);
    viewRlOffer = null;
    viewChangeAddress.setOnClickListener(null);
    viewChangeAddress = null;
  }
}
