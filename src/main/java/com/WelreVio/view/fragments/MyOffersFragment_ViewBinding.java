/*
 * Binds MyOffersFragment's four view fields by ID when ButterKnife.bind runs for that fragment,
 * and clears them on unbind.
 */
package com.WelreVio.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class MyOffersFragment_ViewBinding implements Unbinder {
  private MyOffersFragment target;

  @UiThread
  public MyOffersFragment_ViewBinding(MyOffersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the ID is missing
    // from the layout or the view has another type.
    target.mBannerSlider = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'mBannerSlider'", ViewPager.class);
    target.mllCircleIndicator = Utils.findRequiredViewAsType(source, R.id.ll_circle_indicator, "field 'mllCircleIndicator'", LinearLayout.class);
    target.mLeftArrow = Utils.findRequiredViewAsType(source, R.id.mLeftArrow, "field 'mLeftArrow'", ImageView.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.mRightArrow, "field 'mRightArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOffersFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerSlider = null;
    target.mllCircleIndicator = null;
    target.mLeftArrow = null;
    target.mRightArrow = null;
  }
}
