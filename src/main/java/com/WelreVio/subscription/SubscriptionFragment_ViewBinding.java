/*
 * Wires the views of SubscriptionFragment's layout into its fields and sends taps on three views
 * to the fragment's onViewClicked. unbind detaches the listeners and clears those fields again.
 * There is no one-argument constructor, so the caller must pass the root view it inflated.
 */
package com.WelreVio.subscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.nex3z.flowlayout.FlowLayout;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  /**
   * The click-source views are kept here only so that unbind can remove their listeners.
   */
  private View viewOccasionDate;

  private View viewCalendar;

  private View viewProceedToPay;

  @UiThread
  public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
    this.target = target;

    View view;
    // tv_occasion_date is both a field and a click source, so it is looked up as a View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_occasion_date, "field 'tv_occasion_date' and method 'onViewClicked'");
    target.tv_occasion_date = Utils.castView(view, R.id.tv_occasion_date, "field 'tv_occasion_date'", TextView.class);
    viewOccasionDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcv_days = Utils.findRequiredViewAsType(source, R.id.rcv_days, "field 'rcv_days'", RecyclerView.class);
    target.rcv_menu_list = Utils.findRequiredViewAsType(source, R.id.rcv_menu_list, "field 'rcv_menu_list'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.food_preference = Utils.findRequiredViewAsType(source, R.id.food_preference, "field 'food_preference'", FlowLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_total_days = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'tv_total_days'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_no_data_found = Utils.findRequiredViewAsType(source, R.id.tv_no_data_found, "field 'tv_no_data_found'", TextView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any view type is accepted for this id.
    target.ll_service_not_available = Utils.findRequiredView(source, R.id.ll_service_not_available, "field 'll_service_not_available'");
    // The layout id segmented_control differs from the field name segmentedControl, and the
    // description string uses the field name.
    target.segmentedControl = Utils.findRequiredViewAsType(source, R.id.segmented_control, "field 'segmentedControl'", SegmentedControl.class);
    // iv_calendar and tv_proceed_to_pay have no fields; they only route clicks to onViewClicked,
    // which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onViewClicked'");
    viewCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_proceed_to_pay, "method 'onViewClicked'");
    viewProceedToPay = view;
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
    SubscriptionFragment target = this.target;
    // A second unbind throws, so the owner must call it exactly once, typically when the
    // fragment's view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_occasion_date = null;
    target.rcv_days = null;
    target.rcv_menu_list = null;
    target.flowLayout = null;
    target.food_preference = null;
    target.tv_price = null;
    target.tv_total_days = null;
    target.ll_content = null;
    target.tv_no_data_found = null;
    target.rl_content = null;
    target.ll_service_not_available = null;
    target.segmentedControl = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click listeners.
    viewOccasionDate.setOnClickListener(null);
    viewOccasionDate = null;
    viewCalendar.setOnClickListener(null);
    viewCalendar = null;
    viewProceedToPay.setOnClickListener(null);
    viewProceedToPay = null;
  }
}
