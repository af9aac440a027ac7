/*
 * Binds MapLocationActivity's view fields and click handlers from a view tree, and can release
 * them again. The constructor looks up each required view by id, cast to its field's type, and
 * sends clicks on the up button, the save-and-proceed button and the fab to target.onViewClicked.
 * The three clicked views are kept in fields so that unbind can detach their listeners. unbind can
 * run only once, because it clears the target reference before it clears the fields.
 */
package com.WelreVio.view.activity.mapLocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.WelreVio.view.viewhelpers.CustomEditText;

public class MapLocationActivity_ViewBinding implements Unbinder {
  private MapLocationActivity target;

  private View viewActionUpBtn;

  private View viewSaveAndProceed;

  private View viewFab;

  @UiThread
  public MapLocationActivity_ViewBinding(MapLocationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or the view is not of the given class; the
    // description string names the field in that error.
    target.nsv_scroll_container = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_container, "field 'nsv_scroll_container'", NestedScrollView.class);
    target.edt_delivering_food_to = Utils.findRequiredViewAsType(source, R.id.edt_delivering_food_to, "field 'edt_delivering_food_to'", CustomEditText.class);
    target.edt_house_number = Utils.findRequiredViewAsType(source, R.id.edt_house_number, "field 'edt_house_number'", CustomEditText.class);
    // action_up_btn is both a field and a click target, so it is looked up once as a plain View
    // and then cast, and that one instance gets the listener.
    view = Utils.findRequiredView(source, R.id.action_up_btn, "field 'action_up_btn' and method 'onViewClicked'");
    target.action_up_btn = Utils.castView(view, R.id.action_up_btn, "field 'action_up_btn'", ImageButton.class);
    viewActionUpBtn = view;
    // The debouncing listener drops repeat clicks that come in before it re-enables itself on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tl_address_type_others = Utils.findRequiredViewAsType(source, R.id.tl_address_type_others, "field 'tl_address_type_others'", TextInputLayout.class);
    target.edt_address_type_others = Utils.findRequiredViewAsType(source, R.id.edt_address_type_others, "field 'edt_address_type_others'", CustomEditText.class);
    target.edt_delivery_instructions = Utils.findRequiredViewAsType(source, R.id.edt_delivery_instructions, "field 'edt_delivery_instructions'", CustomEditText.class);
    target.edt_landmark = Utils.findRequiredViewAsType(source, R.id.edt_landmark, "field 'edt_landmark'", CustomEditText.class);
    target.cb_set_default = Utils.findRequiredViewAsType(source, R.id.cb_set_default, "field 'cb_set_default'", CheckBox.class);
    // The save-and-proceed button has no field on the target; the view is kept here only so its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_save_and_proceed, "method 'onViewClicked'");
    viewSaveAndProceed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means that a second unbind call finds null and throws instead of
    // clearing again.
    this.target = null;

    target.nsv_scroll_container = null;
    target.edt_delivering_food_to = null;
    target.edt_house_number = null;
    target.action_up_btn = null;
    target.tl_address_type_others = null;
    target.edt_address_type_others = null;
    target.edt_delivery_instructions = null;
    target.edt_landmark = null;
    target.cb_set_default = null;

    // Removing the listeners breaks the link from the views back to target, whose inner classes
    // hold the activity.
    viewActionUpBtn.setOnClickListener(null);
    viewActionUpBtn = null;
    viewSaveAndProceed.setOnClickListener(null);
    viewSaveAndProceed = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
