/*
 * Resolves the six views of a notification row (container, banner image, title, description,
 * read-more text and divider) and stores them in a NotificationsAdapter.ViewHolder, then nulls
 * them in unbind. Each lookup is required, so a row layout lacking any of these ids fails when the
 * binding is built.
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

public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.ViewHolder target;

  @UiThread
  public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_notification_container = Utils.findRequiredViewAsType(source, R.id.rl_notification_container, "field 'rl_notification_container'", RelativeLayout.class);
    target.imgNotificationBanner = Utils.findRequiredViewAsType(source, R.id.img_notification_banner, "field 'imgNotificationBanner'", ImageView.class);
    target.txtNotifyTitle = Utils.findRequiredViewAsType(source, R.id.txt_notify_title, "field 'txtNotifyTitle'", TextView.class);
    target.txtNotifyDescTitle = Utils.findRequiredViewAsType(source, R.id.txt_notify_desc_title, "field 'txtNotifyDescTitle'", TextView.class);
    target.txt_read_more = Utils.findRequiredViewAsType(source, R.id.txt_read_more, "field 'txt_read_more'", TextView.class);
    // The divider is fetched as a plain View with no type check, matching the holder's View-typed
    // field.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.rl_notification_container = null;
    target.imgNotificationBanner = null;
    target.txtNotifyTitle = null;
    target.txtNotifyDescTitle = null;
    target.txt_read_more = null;
    target.divider = null;
  }
}
