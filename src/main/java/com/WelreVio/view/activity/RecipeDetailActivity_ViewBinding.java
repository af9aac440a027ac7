/*
 * Binds the recipe detail screen's views to 38 fields of a RecipeDetailActivity. These cover the
 * recipe's name, price, rating, description and images, plus the cater profile block. There are
 * three loading sections, each made of a StatefulLayout, a RecyclerView and a LinearLayout
 * container, along with an extras list, the app bar and a FlowLayout. No click listeners are
 * attached, so unbind only has to mark the binding cleared and null the fields.
 */
package com.WelreVio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.nex3z.flowlayout.FlowLayout;

public class RecipeDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the only state kept; with no listeners set, no view references are held here besides
   * the target.
   */
  private RecipeDetailActivity target;

  @UiThread
  public RecipeDetailActivity_ViewBinding(RecipeDetailActivity target) {
    // Searching the decor view requires setContentView to have run already, or each required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeDetailActivity_ViewBinding(RecipeDetailActivity target, View source) {
    // Each lookup below throws if the id is missing from source or the view has another class,
    // with the quoted field name in the message. The first failure stops the constructor, leaving
    // the later fields unset.
    this.target = target;

    // The goBack field is bound to the action_up_btn id, so a lookup error names goBack rather
    // than the id.
    target.goBack = Utils.findRequiredViewAsType(source, R.id.action_up_btn, "field 'goBack'", ImageView.class);
    target.txtRecipeName = Utils.findRequiredViewAsType(source, R.id.txt_recipe_name, "field 'txtRecipeName'", TextView.class);
    target.txtRecipePrice = Utils.findRequiredViewAsType(source, R.id.txt_recipe_price, "field 'txtRecipePrice'", TextView.class);
    target.tv_food_rating = Utils.findRequiredViewAsType(source, R.id.tv_food_rating, "field 'tv_food_rating'", TextView.class);
    target.tvMenuDescription = Utils.findRequiredViewAsType(source, R.id.tvMenuDescription, "field 'tvMenuDescription'", TextView.class);
    target.imgRecipeUrl = Utils.findRequiredViewAsType(source, R.id.img_recipe_url, "field 'imgRecipeUrl'", ImageView.class);
    target.img_food_type = Utils.findRequiredViewAsType(source, R.id.img_food_type, "field 'img_food_type'", ImageView.class);
    // txtCaterName and txtCaterName_ are separate fields bound to the different ids txt_cater_name
    // and txt_cater_name_.
    target.txtCaterName = Utils.findRequiredViewAsType(source, R.id.txt_cater_name, "field 'txtCaterName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_Discount_Price, "field 'tvDiscountPrice'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.tvViewCart = Utils.findRequiredViewAsType(source, R.id.tv_view_cart, "field 'tvViewCart'", TextView.class);
    target.tvMenuDetails = Utils.findRequiredViewAsType(source, R.id.tvMenuDetails, "field 'tvMenuDetails'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tvExtra, "field 'tvExtra'", TextView.class);
    target.tv_exclusive = Utils.findRequiredViewAsType(source, R.id.tv_exclusive, "field 'tv_exclusive'", TextView.class);
    target.txt_discount_percent = Utils.findRequiredViewAsType(source, R.id.txt_discount_percent, "field 'txt_discount_percent'", TextView.class);
    // The next nine lookups follow one pattern: a StatefulLayout, its RecyclerView and a
    // LinearLayout container. They run in that order for the related menu, the cater's menu for
    // today and the kitchen photos.
    target.releatedMenuLoader = Utils.findRequiredViewAsType(source, R.id.stf_layout_releated_menu, "field 'releatedMenuLoader'", StatefulLayout.class);
    target.recvRelatedMenu = Utils.findRequiredViewAsType(source, R.id.recv_related_menu, "field 'recvRelatedMenu'", RecyclerView.class);
    target.llRelatedMenuContainer = Utils.findRequiredViewAsType(source, R.id.ll_related_menu_container, "field 'llRelatedMenuContainer'", LinearLayout.class);
    // catersTodayMenuLoader is looked up by the id stf_layout_mom_today_menu, so renaming that id
    // in the layout must be matched here.
    target.catersTodayMenuLoader = Utils.findRequiredViewAsType(source, R.id.stf_layout_mom_today_menu, "field 'catersTodayMenuLoader'", StatefulLayout.class);
    target.recvCatersTodaysMenu = Utils.findRequiredViewAsType(source, R.id.recv_caters_todays_menu, "field 'recvCatersTodaysMenu'", RecyclerView.class);
    target.llCatersTodayMenuContainer = Utils.findRequiredViewAsType(source, R.id.ll_caters_today_menu_container, "field 'llCatersTodayMenuContainer'", LinearLayout.class);
    target.kitchenMenuLoader = Utils.findRequiredViewAsType(source, R.id.stf_layout_kitchen, "field 'kitchenMenuLoader'", StatefulLayout.class);
    target.recvKitchenPhotos = Utils.findRequiredViewAsType(source, R.id.recv_kitchen_photos, "field 'recvKitchenPhotos'", RecyclerView.class);
    target.llKitcherPhotosContainer = Utils.findRequiredViewAsType(source, R.id.ll_kitcher_photos_container, "field 'llKitcherPhotosContainer'", LinearLayout.class);
    target.imgCater = Utils.findRequiredViewAsType(source, R.id.img_cater, "field 'imgCater'", ImageView.class);
    target.txtCaterName_ = Utils.findRequiredViewAsType(source, R.id.txt_cater_name_, "field 'txtCaterName_'", TextView.class);
    target.txtCaterCookingStyle = Utils.findRequiredViewAsType(source, R.id.txt_cater_cooking_style, "field 'txtCaterCookingStyle'", TextView.class);
    target.txtCaterArea = Utils.findRequiredViewAsType(source, R.id.txt_cater_area, "field 'txtCaterArea'", TextView.class);
    target.txtOverallRating = Utils.findRequiredViewAsType(source, R.id.txt_overall_rating, "field 'txtOverallRating'", TextView.class);
    target.tvAboutMomDescription = Utils.findRequiredViewAsType(source, R.id.tv_about_mom_description, "field 'tvAboutMomDescription'", TextView.class);
    target.txtRatingCount = Utils.findRequiredViewAsType(source, R.id.txt_rating_count, "field 'txtRatingCount'", TextView.class);
    // This field is cast to ConstraintLayout despite its rl prefix; if the layout switches that
    // view to another type, the cast fails at bind time.
    target.rlAboutCaterContainer = Utils.findRequiredViewAsType(source, R.id.rl_about_cater_container, "field 'rlAboutCaterContainer'", ConstraintLayout.class);
    target.rl_extras = Utils.findRequiredViewAsType(source, R.id.rl_extras, "field 'rl_extras'", RelativeLayout.class);
    target.rcvExtrasRecipeMenu = Utils.findRequiredViewAsType(source, R.id.rcv_extras_recipe_menu, "field 'rcvExtrasRecipeMenu'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // FlowLayout comes from the com.nex3z.flowlayout library, so the view in the layout must be
    // that class for this cast to succeed.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeDetailActivity target = this.target;
    // The target is read into a local and nulled before the fields are cleared, so a repeated
    // unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 38 fields set in the constructor are nulled here; a field added to one list has to be
    // added to the other as well.
    target.goBack = null;
    target.txtRecipeName = null;
    target.txtRecipePrice = null;
    target.tv_food_rating = null;
    target.tvMenuDescription = null;
    target.imgRecipeUrl = null;
    target.img_food_type = null;
    target.txtCaterName = null;
    target.tvDiscountPrice = null;
    target.txtTotal = null;
    target.tvViewCart = null;
    target.tvMenuDetails = null;
    target.tvExtra = null;
    target.tv_exclusive = null;
    target.txt_discount_percent = null;
    target.releatedMenuLoader = null;
    target.recvRelatedMenu = null;
    target.llRelatedMenuContainer = null;
    target.catersTodayMenuLoader = null;
    target.recvCatersTodaysMenu = null;
    target.llCatersTodayMenuContainer = null;
    target.kitchenMenuLoader = null;
    target.recvKitchenPhotos = null;
    target.llKitcherPhotosContainer = null;
    target.imgCater = null;
    target.txtCaterName_ = null;
    target.txtCaterCookingStyle = null;
    target.txtCaterArea = null;
    target.txtOverallRating = null;
    target.tvAboutMomDescription = null;
    target.txtRatingCount = null;
    target.rlAboutCaterContainer = null;
    target.rl_extras = null;
    target.rcvExtrasRecipeMenu = null;
    target.toolbar = null;
    target.app_bar = null;
    target.toolbar_title = null;
    target.flowLayout = null;
  }
}
