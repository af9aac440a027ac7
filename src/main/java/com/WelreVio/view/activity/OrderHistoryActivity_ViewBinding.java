/*
 * Wires OrderHistoryActivity's four tab buttons and its up button to the layout. Each one is
 * looked up as a required view, the tab buttons are also stored in the activity's fields, and all
 * five route their clicks to onViewClicked. The five views are kept so that unbind can detach
 * their listeners.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it shows whether the bindings are still live.
   */
  private OrderHistoryActivity target;

  private View viewBtnTodaysOrder;

  private View viewBtnOrderHistory;

  private View viewBtnScheduledOrder;

  private View viewBtnPartyOrder;

  private View viewActionUpBtn;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    // Binds against the decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_todays_order, "field 'btn_todays_order' and method 'onViewClicked'");
    target.btn_todays_order = Utils.castView(view, R.id.btn_todays_order, "field 'btn_todays_order'", Button.class);
    viewBtnTodaysOrder = view;
    // Debounced listener: a rapid second tap on the same button is ignored, so one press swaps the
    // fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_history, "field 'btn_order_history' and method 'onViewClicked'");
    target.btn_order_history = Utils.castView(view, R.id.btn_order_history, "field 'btn_order_history'", Button.class);
    viewBtnOrderHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scheduled_order, "field 'btn_scheduled_order' and method 'onViewClicked'");
    target.btn_scheduled_order = Utils.castView(view, R.id.btn_scheduled_order, "field 'btn_scheduled_order'", Button.class);
    viewBtnScheduledOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_party_order, "field 'btn_party_order' and method 'onViewClicked'");
    target.btn_party_order = Utils.castView(view, R.id.btn_party_order, "field 'btn_party_order'", Button.class);
    viewBtnPartyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The up button is needed only for clicks, so it has no activity field and only its view is
    // kept.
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
    OrderHistoryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_todays_order = null;
    target.btn_order_history = null;
    target.btn_scheduled_order = null;
    target.btn_party_order = null;

    // The listeners are removed so that the views no longer hold this binding, and through it the
    // activity.
    viewBtnTodaysOrder.setOnClickListener(null);
    viewBtnTodaysOrder = null;
    viewBtnOrderHistory.setOnClickListener(null);
    viewBtnOrderHistory = null;
    viewBtnScheduledOrder.setOnClickListener(null);
    viewBtnScheduledOrder = null;
    viewBtnPartyOrder.setOnClickListener(null);
    viewBtnPartyOrder = null;
    viewActionUpBtn.setOnClickListener(null);
    viewActionUpBtn = null;
  }
}
