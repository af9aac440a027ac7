/*
 * Binds the four views of a ProfileMenuAdapter row to their ViewHolder fields by id, and clears
 * those fields again in unbind.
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

public class ProfileMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileMenuAdapter.ViewHolder target;

  /**
   * Each lookup casts the view to the field's type. The field-name string goes into the library's
   * error message if the id is missing from source.
   */
  @UiThread
  public ProfileMenuAdapter$ViewHolder_ViewBinding(ProfileMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tv_pin'", TextView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
  }

  /**
   * Works only once: target is nulled first, so a second call throws IllegalStateException.
   * Clearing the fields releases the holder's view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_pin = null;
    target.rl_parent = null;
  }
}
