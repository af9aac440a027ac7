/*
 * Looks up the six row views of a related-menu holder by their layout ids and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor must run before the
 * holder touches any of these views, and unbind can succeed only once for each binding.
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

public class RelatedMenusAdapter$RelatedMenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. Unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private RelatedMenusAdapter.RelatedMenuViewHolder target;

  @UiThread
  public RelatedMenusAdapter$RelatedMenuViewHolder_ViewBinding(
      RelatedMenusAdapter.RelatedMenuViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from source or the view
    // found is not of the given class, so a row layout lacking any of these ids cannot be bound.
    target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txt_food_name, "field 'txtFoodName'", TextView.class);
    target.txtFoodPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_price, "field 'txtFoodPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.imgFoodItemBanner = Utils.findRequiredViewAsType(source, R.id.img_food_item_banner, "field 'imgFoodItemBanner'", ImageView.class);
    target.txtOverallRating = Utils.findRequiredViewAsType(source, R.id.txt_overall_rating, "field 'txtOverallRating'", TextView.class);
    target.llCategoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_category_container, "field 'llCategoryContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedMenusAdapter.RelatedMenuViewHolder target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the holder's views are released
    // even though the local copy is still used below.
    this.target = null;

    target.txtFoodName = null;
    target.txtFoodPrice = null;
    target.tvDiscountPrice = null;
    target.imgFoodItemBanner = null;
    target.txtOverallRating = null;
    target.llCategoryContainer = null;
  }
}
