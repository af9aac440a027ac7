/*
 * Binds a menu card holder to its views. The constructor finds the banner image, the name, the
 * rating, both price texts and the clickable container, and stores each one in the holder. unbind
 * nulls those six fields and the holder reference, and calling it a second time throws
 * IllegalStateException.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class CatersTodayMenuAdapter$TodayMenuViewHolder_ViewBinding implements Unbinder {
  private CatersTodayMenuAdapter.TodayMenuViewHolder target;

  @UiThread
  public CatersTodayMenuAdapter$TodayMenuViewHolder_ViewBinding(
      CatersTodayMenuAdapter.TodayMenuViewHolder target, View source) {
    this.target = target;

    target.imgFoodItemBanner = Utils.findRequiredViewAsType(source, R.id.img_food_item_banner, "field 'imgFoodItemBanner'", ImageView.class);
    target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txt_food_name, "field 'txtFoodName'", TextView.class);
    target.txtOverallRating = Utils.findRequiredViewAsType(source, R.id.txt_overall_rating, "field 'txtOverallRating'", TextView.class);
    // txtDiscountPrice is bound to tv_discount_price, which shows the vendor price.
    target.txtDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'txtDiscountPrice'", TextView.class);
    // txtFoodPrice is bound to txt_food_price, which shows the struck-through display price.
    target.txtFoodPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_price, "field 'txtFoodPrice'", TextView.class);
    // The container must exist when the holder is bound, because the holder's constructor attaches
    // its click listener to it right after binding.
    target.llCategoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_category_container, "field 'llCategoryContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatersTodayMenuAdapter.TodayMenuViewHolder target = this.target;
    // A second unbind gets a null target here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFoodItemBanner = null;
    target.txtFoodName = null;
    target.txtOverallRating = null;
    target.txtDiscountPrice = null;
    target.txtFoodPrice = null;
    target.llCategoryContainer = null;
  }
}
