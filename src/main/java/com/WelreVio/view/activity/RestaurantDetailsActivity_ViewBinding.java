/*
 * Looks up the four views the restaurant details screen keeps as fields and stores them on that
 * activity, by resource id. unbind later nulls those fields and the stored target, so calling
 * unbind a second time throws.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.WelreVio.utils.NonScrollExpandableListView;

public class RestaurantDetailsActivity_ViewBinding implements Unbinder {
  private RestaurantDetailsActivity target;

  @UiThread
  public RestaurantDetailsActivity_ViewBinding(RestaurantDetailsActivity target) {
    // The window's decor view is the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestaurantDetailsActivity_ViewBinding(RestaurantDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class. The error message names the quoted field.
    target.elv_starters = Utils.findRequiredViewAsType(source, R.id.elv_starters, "field 'elv_starters'", NonScrollExpandableListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv_starters = null;
    target.toolbar = null;
    target.app_bar = null;
    target.toolbar_title = null;
  }
}
