/*
 * Binds the views of the address-selection screen to fields of a SelectAddressActivity and wires
 * click handling. The constructor looks up each required view by id, stores it on the activity,
 * and attaches a debounced click listener to four of them that forwards the clicked view to the
 * activity's onViewClicked. unbind reverses this: it clears the activity's view fields and
 * detaches those listeners, and may run only once per binding.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; a null value means the bindings are already
   * released.
   */
  private SelectAddressActivity target;

  /**
   * The four clickable views are kept here as well as on the activity, so unbind can still detach
   * their listeners after the activity's fields have been nulled.
   */
  private View actionUpBtnView;

  private View actionEmptyBtnView;

  private View useCurrentLocationView;

  private View actionSearchBtnView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent from the layout; the
    // description string names the field and method so that error says which binding broke.
    view = Utils.findRequiredView(source, R.id.action_up_btn, "field 'action_up_btn' and method 'onViewClicked'");
    target.action_up_btn = Utils.castView(view, R.id.action_up_btn, "field 'action_up_btn'", ImageView.class);
    actionUpBtnView = view;
    // Each of the four clickable views gets its own debounced listener, but all of them call the
    // same target.onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.edt_search_location = Utils.findRequiredViewAsType(source, R.id.edt_search_location, "field 'edt_search_location'", EditText.class);
    view = Utils.findRequiredView(source, R.id.action_empty_btn, "field 'action_empty_btn' and method 'onViewClicked'");
    target.action_empty_btn = Utils.castView(view, R.id.action_empty_btn, "field 'action_empty_btn'", ImageView.class);
    actionEmptyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcv_search_result = Utils.findRequiredViewAsType(source, R.id.rcv_search_result, "field 'rcv_search_result'", RecyclerView.class);
    target.rcv_saved_addresses = Utils.findRequiredViewAsType(source, R.id.rcv_saved_addresses, "field 'rcv_saved_addresses'", RecyclerView.class);
    target.tv_saved_addresses = Utils.findRequiredViewAsType(source, R.id.tv_saved_addresses, "field 'tv_saved_addresses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_current_location, "field 'tv_use_current_location' and method 'onViewClicked'");
    target.tv_use_current_location = Utils.castView(view, R.id.tv_use_current_location, "field 'tv_use_current_location'", TextView.class);
    useCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcv_recent_locations = Utils.findRequiredViewAsType(source, R.id.rcv_recent_locations, "field 'rcv_recent_locations'", RecyclerView.class);
    target.tv_recent_locations = Utils.findRequiredViewAsType(source, R.id.tv_recent_locations, "field 'tv_recent_locations'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_search_btn, "field 'action_search_btn' and method 'onViewClicked'");
    target.action_search_btn = Utils.castView(view, R.id.action_search_btn, "field 'action_search_btn'", ImageView.class);
    actionSearchBtnView = view;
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
    SelectAddressActivity target = this.target;
    // A second call to unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before anything else, so a repeated call always hits the check
    // above.
    this.target = null;

    target.action_up_btn = null;
    target.edt_search_location = null;
    target.action_empty_btn = null;
    target.rcv_search_result = null;
    target.rcv_saved_addresses = null;
    target.tv_saved_addresses = null;
    target.tv_use_current_location = null;
    target.rcv_recent_locations = null;
    target.tv_recent_locations = null;
    target.action_search_btn = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    actionUpBtnView.setOnClickListener(null);
    actionUpBtnView = null;
    actionEmptyBtnView.setOnClickListener(null);
    actionEmptyBtnView = null;
    useCurrentLocationView.setOnClickListener(null);
    useCurrentLocationView = null;
    actionSearchBtnView.setOnClickListener(null);
    actionSearchBtnView = null;
  }
}
