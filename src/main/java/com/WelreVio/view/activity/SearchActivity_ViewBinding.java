/*
 * Connects SearchActivity's bound fields to views found under a root view. It routes taps on the
 * clear, back and microphone views to the activity's onViewClicked. The three tapped views are
 * kept so that unbind can remove their listeners after nulling the activity's fields and the
 * stored target. A second unbind throws.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Each of these three views is held only so unbind can remove its click listener.
   */
  private View actionEmptyView;

  private View actionUpView;

  private View micView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.recvRecipeList = Utils.findRequiredViewAsType(source, R.id.rcv_food, "field 'recvRecipeList'", RecyclerView.class);
    target.edt_search_food = Utils.findRequiredViewAsType(source, R.id.edt_search_food, "field 'edt_search_food'", EditText.class);
    // The clear button is both a field and a click target. It is found once as a plain view, then
    // cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.action_empty_btn, "field 'action_empty_btn' and method 'onViewClicked'");
    target.action_empty_btn = Utils.castView(view, R.id.action_empty_btn, "field 'action_empty_btn'", ImageView.class);
    actionEmptyView = view;
    // The debouncing listener drops a click that comes too soon after one already handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fl_input_box = Utils.findRequiredViewAsType(source, R.id.fl_input_box, "field 'fl_input_box'", RelativeLayout.class);
    target.tv_no_result_found = Utils.findRequiredViewAsType(source, R.id.tv_no_result_found, "field 'tv_no_result_found'", TextView.class);
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", ProgressBar.class);
    target.rcv_categories = Utils.findRequiredViewAsType(source, R.id.rcv_categories, "field 'rcv_categories'", RecyclerView.class);
    // The back and mic views are not fields on the activity; they are looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.action_up_btn, "method 'onViewClicked'");
    actionUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mic, "method 'onViewClicked'");
    micView = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recvRecipeList = null;
    target.edt_search_food = null;
    target.action_empty_btn = null;
    target.fl_input_box = null;
    target.tv_no_result_found = null;
    target.spin_kit = null;
    target.rcv_categories = null;

    // Removing the listeners means these views no longer reach the activity through them once
    // unbound.
    actionEmptyView.setOnClickListener(null);
    actionEmptyView = null;
    actionUpView.setOnClickListener(null);
    actionUpView = null;
    micView.setOnClickListener(null);
    micView = null;
  }
}
