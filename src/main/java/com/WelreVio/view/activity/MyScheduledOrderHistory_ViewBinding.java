/*
 * Binds MyScheduledOrderHistory to its views. The list field is looked up by id in a source view,
 * and up-button clicks reach onViewClicked through a debouncing listener. unbind clears both,
 * once.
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

public class MyScheduledOrderHistory_ViewBinding implements Unbinder {
  private MyScheduledOrderHistory target;

  private View view2131361841;

  @UiThread
  public MyScheduledOrderHistory_ViewBinding(MyScheduledOrderHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScheduledOrderHistory_ViewBinding(final MyScheduledOrderHistory target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView, so a
    // layout that drops rcv_menu_list fails here at bind time.
    target.rcv_menu_list = Utils.findRequiredViewAsType(source, R.id.rcv_menu_list, "field 'rcv_menu_list'", RecyclerView.class);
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
    MyScheduledOrderHistory target = this.target;
    // Only one unbind is allowed per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_menu_list = null;

    view2131361841.setOnClickListener(null);
    view2131361841 = null;
  }
}
