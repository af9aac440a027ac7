/*
 * Assigns each annotated view field of ReferFriendsActivity from its layout id, and clears those
 * fields again on unbind. findRequiredViewAsType throws if a view is missing or of another type,
 * so the layout and the fields must match. unbind may run only once; a second call throws because
 * target is already null.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;

public class ReferFriendsActivity_ViewBinding implements Unbinder {
  private ReferFriendsActivity target;

  @UiThread
  public ReferFriendsActivity_ViewBinding(ReferFriendsActivity target) {
    // With no explicit root, the search covers the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferFriendsActivity_ViewBinding(ReferFriendsActivity target, View source) {
    this.target = target;

    target.fabShareWhatsapp = Utils.findRequiredViewAsType(source, R.id.fab_share_whatsapp, "field 'fabShareWhatsapp'", ImageView.class);
    target.fabShareFacebook = Utils.findRequiredViewAsType(source, R.id.fab_share_facebook, "field 'fabShareFacebook'", ImageView.class);
    target.fabShareTwitter = Utils.findRequiredViewAsType(source, R.id.fab_share_twitter, "field 'fabShareTwitter'", ImageView.class);
    target.fabShareGPlus = Utils.findRequiredViewAsType(source, R.id.fab_share_google, "field 'fabShareGPlus'", ImageView.class);
    target.fabShareEmail = Utils.findRequiredViewAsType(source, R.id.fab_share_email, "field 'fabShareEmail'", ImageView.class);
    target.fabShare = Utils.findRequiredViewAsType(source, R.id.fab_share, "field 'fabShare'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the null check above instead of touching the
    // activity again.
    this.target = null;

    target.fabShareWhatsapp = null;
    target.fabShareFacebook = null;
    target.fabShareTwitter = null;
    target.fabShareGPlus = null;
    target.fabShareEmail = null;
    target.fabShare = null;
    target.toolbar = null;
  }
}
