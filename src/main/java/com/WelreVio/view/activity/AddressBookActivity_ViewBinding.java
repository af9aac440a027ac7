/*
 * Connects AddressBookActivity to its layout: it fills the activity's list and stateful-layout
 * fields by view id and routes clicks on the up button and the add-address text to onViewClicked.
 * unbind undoes both steps. Each lookup is required, so a layout lacking one of these ids throws
 * during binding.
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
import com.WelreVio.view.viewhelpers.StatefulLayout;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  private View actionUpBtnView;
  private View addAddressView;

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // onCreate binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    target.mRcvListAddress = Utils.findRequiredViewAsType(source, R.id.rcv_list_address, "field 'mRcvListAddress'", RecyclerView.class);
    target.mStfLayoutParent = Utils.findRequiredViewAsType(source, R.id.stf_layout_parent, "field 'mStfLayoutParent'", StatefulLayout.class);
    view = Utils.findRequiredView(source, R.id.action_up_btn, "method 'onViewClicked'");
    actionUpBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookActivity target = this.target;
    // Binding can be cleared only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvListAddress = null;
    target.mStfLayoutParent = null;

    // Listeners are detached and the view references dropped so the views no longer hold the
    // activity after unbinding.
    actionUpBtnView.setOnClickListener(null);
    actionUpBtnView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
