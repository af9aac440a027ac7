/*
 * Binds a calendar day row holder to its views. The constructor finds the month, date and weekday
 * texts, the row's LinearLayout and the dot ImageView, and stores each one in the holder. unbind
 * nulls all five fields and the holder reference, and it throws if called twice.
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

public class CalendarDaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDaysAdapter.ViewHolder target;

  @UiThread
  public CalendarDaysAdapter$ViewHolder_ViewBinding(CalendarDaysAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    // The row container must be a LinearLayout; its background is what shows the highlight.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    // The dot must be an ImageView, because the adapter sets its image resource.
    target.iv_dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDaysAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_month = null;
    target.tv_date = null;
    target.tv_day = null;
    target.ll_parent = null;
    target.iv_dot = null;
  }
}
