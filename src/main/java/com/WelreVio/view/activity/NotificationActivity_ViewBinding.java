/*
 * Attaches NotificationActivity to its views. The constructor finds the title TextView, the
 * notifications RecyclerView and the StatefulLayout by id in a source view, and sends up-button
 * clicks to onClick. unbind nulls those fields and removes the listener.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.WelreVio.view.viewhelpers.StatefulLayout;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View view2131361841;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // The activity's decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_titlebar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_titlebar'", TextView.class);
    target.recvNotifications = Utils.findRequiredViewAsType(source, R.id.recv_notifications, "field 'recvNotifications'", RecyclerView.class);
    target.mStfLayoutParent = Utils.findRequiredViewAsType(source, R.id.stf_layout_parent, "field 'mStfLayoutParent'", StatefulLayout.class);
    // The description string names the bound method, so a missing up button reports which handler
    // could not be wired.
    view = Utils.findRequiredView(source, R.id.action_up_btn, "method 'onClick'");
    view2131361841 = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A cleared target marks a binding that is already unbound, and unbinding it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_titlebar = null;
    target.recvNotifications = null;
    target.mStfLayoutParent = null;

    view2131361841.setOnClickListener(null);
    view2131361841 = null;
  }
}
