/*
 * Finds the photo ImageView and the cardview RelativeLayout of a kitchen photo row, assigns them
 * to a KitchenPhotosAdapter.KitchenViewHolder, and releases them in unbind. The lookup fails if
 * either id is missing from the row layout, and a second unbind throws.
 */
package com.WelreVio.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class KitchenPhotosAdapter$KitchenViewHolder_ViewBinding implements Unbinder {
  private KitchenPhotosAdapter.KitchenViewHolder target;

  @UiThread
  public KitchenPhotosAdapter$KitchenViewHolder_ViewBinding(KitchenPhotosAdapter.KitchenViewHolder target,
      View source) {
    this.target = target;

    target.imgKitchenPhotos = Utils.findRequiredViewAsType(source, R.id.img_kitchen_photos, "field 'imgKitchenPhotos'", ImageView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenPhotosAdapter.KitchenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.imgKitchenPhotos = null;
    target.cardview = null;
  }
}
