/*
 * Connects a ShoppingCartAdapter.ViewHolder to the views of its row. The constructor looks up five
 * views by id in the source view and stores them in the holder's fields, and unbind later sets
 * those same fields to null. Calls must follow that order, and unbind works only once because the
 * first call clears the stored target.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.nex3z.flowlayout.FlowLayout;

public class ShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ViewHolder_ViewBinding(ShoppingCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // field name is what the error reports.
    target.img_food_type = Utils.findRequiredViewAsType(source, R.id.img_food_type, "field 'img_food_type'", ImageView.class);
    target.txt_recipe_name = Utils.findRequiredViewAsType(source, R.id.txt_recipe_name, "field 'txt_recipe_name'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_food_type = null;
    target.txt_recipe_name = null;
    target.flowLayout = null;
    target.tv_total = null;
    target.rl_parent = null;
  }
}
