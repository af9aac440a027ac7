/*
 * Attaches CategoryFilterActivity's three bound fields to views in its layout and routes
 * apply-button clicks to onViewClicked. The one-argument constructor searches the window's decor
 * view. unbind undoes every assignment and removes the click listener.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class CategoryFilterActivity_ViewBinding implements Unbinder {
  private CategoryFilterActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View view2131362582;

  @UiThread
  public CategoryFilterActivity_ViewBinding(CategoryFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryFilterActivity_ViewBinding(final CategoryFilterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must hold all three ids.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.txt_apply_filter_btn, "field 'mTxtApplyFilterBtn' and method 'onViewClicked'");
    target.mTxtApplyFilterBtn = Utils.castView(view, R.id.txt_apply_filter_btn, "field 'mTxtApplyFilterBtn'", TextView.class);
    view2131362582 = view;
    // The debouncing listener drops rapid repeat taps, so apply does not finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.checkFilterRecycler = Utils.findRequiredViewAsType(source, R.id.checkFilterList, "field 'checkFilterRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFilterActivity target = this.target;
    // unbind may run only once; clearing the listener stops the button from keeping a reference to
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTxtApplyFilterBtn = null;
    target.checkFilterRecycler = null;

    view2131362582.setOnClickListener(null);
    view2131362582 = null;
  }
}
