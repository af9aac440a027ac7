/*
 * Connects a MyScheduledOrderHistoryDetails instance to its views. The constructor looks up both
 * RecyclerViews and the up button in a source view, stores them in the activity's fields, and
 * routes button clicks to onViewClicked. unbind undoes all of this exactly once.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class MyScheduledOrderHistoryDetails_ViewBinding implements Unbinder {
  private MyScheduledOrderHistoryDetails target;

  private View view2131361841;

  @UiThread
  public MyScheduledOrderHistoryDetails_ViewBinding(MyScheduledOrderHistoryDetails target) {
    // With no source given, lookups run against the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScheduledOrderHistoryDetails_ViewBinding(final MyScheduledOrderHistoryDetails target,
      View source) {
    this.target = target;

    View view;
    target.rcv_days = Utils.findRequiredViewAsType(source, R.id.rcv_days, "field 'rcv_days'", RecyclerView.class);
    target.rcv_menu_list = Utils.findRequiredViewAsType(source, R.id.rcv_menu_list, "field 'rcv_menu_list'", RecyclerView.class);
    // The button is kept in a field only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.action_up_btn, "method 'onViewClicked'");
    view2131361841 = view;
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
    MyScheduledOrderHistoryDetails target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_days = null;
    target.rcv_menu_list = null;

    view2131361841.setOnClickListener(null);
    view2131361841 = null;
  }
}
