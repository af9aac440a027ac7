/*
 * Fills CategoriesFragment's three view fields by id from the inflated layout, failing with an
 * exception that names the field if a view is missing or has the wrong type. unbind sets them back
 * to null.
 */
package com.WelreVio.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.nex3z.flowlayout.FlowLayout;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  @UiThread
  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target.recvRecipeList = Utils.findRequiredViewAsType(source, R.id.rcv_food, "field 'recvRecipeList'", RecyclerView.class);
    target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout_parent, "field 'statefulLayout'", StatefulLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recvRecipeList = null;
    target.statefulLayout = null;
    target.flowLayout = null;
  }
}
