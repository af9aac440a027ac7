/*
 * Binds HomeActivity's view fields from its layout and wires five clickable views to a single
 * onViewClicked method, so that method has to tell the views apart by id. The one-argument
 * constructor searches the window's decor view and so needs the content view set first. unbind
 * reverses the work by clearing every field and then detaching each listener through the
 * references kept here, and it throws if it is called again.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.WelreVio.banner.AutoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * These five references exist only so that unbind can detach the listeners after the activity's
   * own fields have been cleared.
   */
  private View viewShoppingCart;

  private View viewAddressContainer;

  private View viewSearch;

  private View viewFilter;

  private View viewProfile;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the whole window as the search root, so any view id in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    // The toolbar id is read as a LinearLayout here, so the view with that id in the layout must
    // be one, or this lookup throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // Views that are both a field and a click target are found once as plain views and then cast,
    // so the same instance gets the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.ll_address_container, "field 'll_address_container' and method 'onViewClicked'");
    target.ll_address_container = Utils.castView(view, R.id.ll_address_container, "field 'll_address_container'", LinearLayout.class);
    viewAddressContainer = view;
    // Every listener here forwards to the same onViewClicked, and debouncing drops a second tap
    // that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onViewClicked'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_filter, "field 'ibFilter' and method 'onViewClicked'");
    target.ibFilter = Utils.castView(view, R.id.ib_filter, "field 'ibFilter'", ImageButton.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are found and type-checked in one step.
    target.mBannerSlider = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'mBannerSlider'", AutoScrollViewPager.class);
    target.mllCircleIndicator = Utils.findRequiredViewAsType(source, R.id.ll_circle_indicator, "field 'mllCircleIndicator'", LinearLayout.class);
    target.tv_address_type = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'tv_address_type'", TextView.class);
    target.tv_address_text = Utils.findRequiredViewAsType(source, R.id.tv_address_text, "field 'tv_address_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'onViewClicked'");
    target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'iv_shopping_cart' and method 'onViewClicked'");
    target.iv_shopping_cart = Utils.castView(view, R.id.iv_shopping_cart, "field 'iv_shopping_cart'", ImageView.class);
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining containers and lists are bound for the activity's own setup; none of them gets
    // a listener.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.frame1 = Utils.findRequiredViewAsType(source, R.id.frame1, "field 'frame1'", FrameLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.rcv_categories = Utils.findRequiredViewAsType(source, R.id.rcv_categories, "field 'rcv_categories'", RecyclerView.class);
    target.nested_scrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nested_scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call is caught by the check above rather than nulling
    // fields twice.
    this.target = null;

    target.navigation = null;
    target.toolbar = null;
    target.ll_address_container = null;
    target.edtSearch = null;
    target.ibFilter = null;
    target.mBannerSlider = null;
    target.mllCircleIndicator = null;
    target.tv_address_type = null;
    target.tv_address_text = null;
    target.iv_profile = null;
    target.iv_shopping_cart = null;
    target.app_bar = null;
    target.frame = null;
    target.frame1 = null;
    target.coordinator = null;
    target.rcv_categories = null;
    target.nested_scrollview = null;

    // Listeners are removed through the retained views because the target's fields are already
    // null; each listener captures the activity, so removing it lets the view drop that reference.
    viewAddressContainer.setOnClickListener(null);
    viewAddressContainer = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
  }
}
