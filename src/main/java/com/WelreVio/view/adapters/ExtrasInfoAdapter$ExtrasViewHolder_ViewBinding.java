/*
 * Connects an ExtrasInfoAdapter.ExtrasViewHolder to the views in its row layout and later detaches
 * them. The constructor fills each view field of the holder from the source view by id, and unbind
 * clears the same seven fields so the holder stops referencing those views.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.nex3z.flowlayout.FlowLayout;

public class ExtrasInfoAdapter$ExtrasViewHolder_ViewBinding implements Unbinder {
  private ExtrasInfoAdapter.ExtrasViewHolder target;

  /**
   * Each lookup throws, naming the field, if the id is absent from the source view or the view
   * found has another type, so the row layout must contain all seven ids.
   */
  @UiThread
  public ExtrasInfoAdapter$ExtrasViewHolder_ViewBinding(ExtrasInfoAdapter.ExtrasViewHolder target,
      View source) {
    this.target = target;

    target.tvExtrasRecipeName = Utils.findRequiredViewAsType(source, R.id.tv_extras_recipe_name, "field 'tvExtrasRecipeName'", TextView.class);
    target.tvExtrasRecipePrice = Utils.findRequiredViewAsType(source, R.id.tvextras_menu_discount_price, "field 'tvExtrasRecipePrice'", TextView.class);
    target.imgExtrasFoodType = Utils.findRequiredViewAsType(source, R.id.img_extras_food_type, "field 'imgExtrasFoodType'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tv_vendor_name = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'tv_vendor_name'", TextView.class);
    target.iv_extras_image_url = Utils.findRequiredViewAsType(source, R.id.iv_extras_image_url, "field 'iv_extras_image_url'", ImageView.class);
    target.tv_extra_food_rating = Utils.findRequiredViewAsType(source, R.id.tv_extra_food_rating, "field 'tv_extra_food_rating'", TextView.class);
  }

  /**
   * Works once per binding: the target reference is dropped first, so a second call throws instead
   * of clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExtrasInfoAdapter.ExtrasViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExtrasRecipeName = null;
    target.tvExtrasRecipePrice = null;
    target.imgExtrasFoodType = null;
    target.flowLayout = null;
    target.tv_vendor_name = null;
    target.iv_extras_image_url = null;
    target.tv_extra_food_rating = null;
  }
}
