/*
 * Binds the five view fields of a party-order cart row holder to the views of one inflated row,
 * and releases them in unbind. Binding happens once in the constructor on the UI thread. unbind
 * may be called only once, and it sets every field back to null.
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

public class PartyOrderCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyOrderCartAdapter.ViewHolder target;

  @UiThread
  public PartyOrderCartAdapter$ViewHolder_ViewBinding(PartyOrderCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_food_type = Utils.findRequiredViewAsType(source, R.id.img_food_type, "field 'img_food_type'", ImageView.class);
    target.txt_menu_name = Utils.findRequiredViewAsType(source, R.id.txt_menu_name, "field 'txt_menu_name'", TextView.class);
    target.txt_total_per_pack = Utils.findRequiredViewAsType(source, R.id.txt_total_per_pack, "field 'txt_total_per_pack'", TextView.class);
    target.txt_total_no = Utils.findRequiredViewAsType(source, R.id.txt_total_no, "field 'txt_total_no'", TextView.class);
    // The layout id is tv_Price while the field is tv_price; the quoted name only appears in the
    // exception thrown if the view is missing or not a TextView.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyOrderCartAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_food_type = null;
    target.txt_menu_name = null;
    target.txt_total_per_pack = null;
    target.txt_total_no = null;
    target.tv_price = null;
  }
}
