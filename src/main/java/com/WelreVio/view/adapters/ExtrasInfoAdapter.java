/*
 * Lists extra products, each row showing name, vendor, price, image, rating, a veg marker and a
 * FlowLayout of quantity steppers, one per menu type of the product. A stepper press stores the
 * new quantity on its menu type item, moves the cart count by one and calls the onClickListener
 * with the row position and menu type index. addMenuTypes keeps built steppers across binds of the
 * same menu type list, and updateResults swaps the list and sets the updating flag so the next
 * bind pass rebuilds them, clearing the flag 100 ms later.
 */
package com.WelreVio.view.adapters;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.model.categorymenudetail.MenutypesItem;
import com.WelreVio.model.menuinfo.ExtrasItem;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.LoginUtils;
import com.WelreVio.utils.NumberStepper;
import com.facebook.CallbackManager;
import com.nex3z.flowlayout.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class ExtrasInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int availableQty = 0;
    List<ExtrasItem> extrasItems;
    private onClickListener onClickListener;
    private Activity getActivityContext;
    private AppDatabase mDb;
    CallbackManager callbackManager;
    /**
     * Set only by updateResults and cleared 100 ms later; while set, addMenuTypes rebuilds
     * steppers even when the FlowLayout already has children.
     */
    boolean updating;

    /**
     * The activity inflates stepper views and hosts the login sheet, and the callback manager is
     * passed on to that sheet.
     */
    public ExtrasInfoAdapter(Activity getActivityContext, List<ExtrasItem> extrasItems, onClickListener onClickListener, CallbackManager cm) {
        this.getActivityContext = getActivityContext;
        callbackManager = cm;
        this.extrasItems = extrasItems;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return extrasItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates ExtrasViewHolder, so this check holds for every holder
        // bound here.
        if (holder instanceof ExtrasViewHolder) {
            final ExtrasViewHolder productHolder = (ExtrasViewHolder) holder;
            final ExtrasItem extrasItems = this.extrasItems.get(position);
            productHolder.setPosition(position);
            productHolder.tvExtrasRecipeName.setText(CommonUtils.textCapSentence(extrasItems.getProductname(), " "));
            productHolder.tv_vendor_name.setText(CommonUtils.textCapSentence(extrasItems.getVendorname(), " "));
            // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 12.0 shows as 12,
            // 12.5 as 12.5 and 3.456 as 3.46.
            DecimalFormat df2 = new DecimalFormat("#.##");
            double individualPrice = extrasItems.getVendorprice() != null ?
                    CommonUtils.parseDouble(extrasItems.getVendorprice()) : 0;
            String formattedFoodPrice = df2.format(individualPrice);
            // A null vendor price gives an empty label rather than a zero price, even though the
            // formatted value was computed as 0.
            productHolder.tvExtrasRecipePrice.setText((extrasItems.getVendorprice() != null ? CommonUtils.getOurInstance().appendPriceCode(formattedFoodPrice) : ""));
            CommonUtils.getOurInstance().loadCatImageURL(extrasItems.getImage(), productHolder.iv_extras_image_url);

            // The badge is hidden when the formatted rating reads "null" or "0.0"; the text is
            // still set below, so the label holds the current value either way.
            if (CommonUtils.getFormatedRatingVal(extrasItems.getRating()).equals("null") || CommonUtils.getFormatedRatingVal(extrasItems.getRating()).equals("0.0"))
                productHolder.tv_extra_food_rating.setVisibility(View.GONE);
            else {
                productHolder.tv_extra_food_rating.setVisibility(View.VISIBLE);
            }

            productHolder.tv_extra_food_rating.setText(CommonUtils.getFormatedRatingVal(extrasItems.getRating()));

            // Any color class other than 1 gets the non-veg icon.
            if (extrasItems.getColorclass() == 1)
                productHolder.imgExtrasFoodType.setImageResource(R.drawable.veg_icon);
            else
                productHolder.imgExtrasFoodType.setImageResource(R.drawable.non_veg_icon);
            addMenuTypes(productHolder.flowLayout, extrasItems.getMenutypes(), position);
        }
    }

    /**
     * groupPosition is the adapter position at bind time and is captured by the stepper listeners,
     * so callbacks report the row in which the steppers were built.
     */
    private void addMenuTypes(FlowLayout flowLayout, final List<MenutypesItem> menuTypes, final int groupPosition) {
        // Parsed as menuTypes != null && (no children || updating). A FlowLayout that already
        // holds steppers for these menu types is left as is unless updating is set.
        if (flowLayout.getTag() != menuTypes) flowLayout.removeAllViews();
        // The tag records which menu type list the current steppers belong to; a recycled layout
        // arriving with another product's list was just emptied above, so its child count of zero
        // triggers a rebuild below. With a null list the layout ends up empty.
        flowLayout.setTag(menuTypes);
        if (menuTypes != null && (flowLayout.getChildCount() == 0 || updating)) {
            flowLayout.removeAllViews();
            for (int i = 0; i < menuTypes.size(); i++) {
                final MenutypesItem menuType = menuTypes.get(i);
                // Inflated with no parent, so the root's layout attributes are ignored and the
                // FlowLayout supplies default layout params when the view is added.
                View view = getActivityContext.getLayoutInflater().inflate(R.layout.include_number_stepper, null);
                NumberStepper numberStepper = view.findViewById(R.id.numberStepper);
                TextView tvTime = view.findViewById(R.id.tv_time);
                tvTime.setText(menuType.getMenuname());
                TextView tvOutOfStock = view.findViewById(R.id.tv_out_of_stock);
                // Zero or negative stock shows the out-of-stock label.
                if (menuType.getAvailablequantity() <= 0) {
                    tvOutOfStock.setVisibility(View.VISIBLE);
                }
                numberStepper.setActivity(getActivityContext);
                numberStepper.setMainProductValidationReq(true);
                // The tag holds the stepper's index within menuTypes.
                numberStepper.setTag(i);
                numberStepper.setMenutype(menuType.getMenutype());
                // A negative available quantity is passed as 0, and the quantity already stored on
                // the menu type is passed along, so a rebuilt stepper starts from the earlier
                // entry.
                numberStepper.init(1, 0, menuType.getAvailablequantity() > 0 ? menuType.getAvailablequantity() : 0, menuType.getEnteredQty());
                numberStepper.setOnKeyPressListener(new NumberStepper.onKeyPressListener() {

                    @Override
                    public void onIncreaseKeyPres(int qty, View view) {
                        // The quantity is written to the shared MenutypesItem before the callback,
                        // so later rebuilds of this stepper start from it.
                        menuType.setEnteredQty(qty);
                        CommonUtils.updateCartCount(getActivityContext, 1);
                        // childPos is looked up with indexOf at press time rather than taken from
                        // the loop index.
                        if (onClickListener != null)
                            onClickListener.extrasOnClick(groupPosition, menuTypes.indexOf(menuType), true);
                    }

                    @Override
                    public void onDecreaseKeyPres(int qty, View view) {
                        menuType.setEnteredQty(qty);
                        CommonUtils.updateCartCount(getActivityContext, -1);
                        if (onClickListener != null)
                            onClickListener.extrasOnClick(groupPosition, menuTypes.indexOf(menuType), false);
                    }

                    @Override
                    public void onLoginRequired() {
                        LoginUtils.getOurInstance().showBottomsheetDialog_socialLogin(getActivityContext, 0, callbackManager);
                    }
                });
                flowLayout.addView(view);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_extras_view, parent, false);
        return new ExtrasViewHolder(v);
    }

    public int getAvailableQty() {
        return availableQty;
    }

    public void setAvailableQty(int availableQty) {
        this.availableQty = availableQty;
    }

    /**
     * masterPos is the extras row and childPos the menu type index within that row's list.
     */
    public interface onClickListener {
        void extrasOnClick(int masterPos, int childPos, boolean isIncreased);
    }

    /**
     * position mirrors the last bound position through setPosition, and message is only stored and
     * returned.
     */
    public class ExtrasViewHolder extends RecyclerView.ViewHolder {
        int position = -1;
        @BindView(R.id.tv_extras_recipe_name)
        TextView tvExtrasRecipeName;
        @BindView(R.id.tvextras_menu_discount_price)
        TextView tvExtrasRecipePrice;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        private String message;
        @BindView(R.id.img_extras_food_type)
        ImageView imgExtrasFoodType;
        @BindView(R.id.tv_vendor_name)
        TextView tv_vendor_name;
        @BindView(R.id.iv_extras_image_url)
        ImageView iv_extras_image_url;
        @BindView(R.id.tv_extra_food_rating)
        TextView tv_extra_food_rating;


        public ExtrasViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * The delayed reset posts on a Handler bound to the calling thread's looper, so this needs a
     * thread with a looper, normally the main thread; binds after the 100 ms no longer force a
     * rebuild of layouts that already hold their list's steppers.
     */
    public void updateResults(List<ExtrasItem> extrasItemListTemp) {
        this.extrasItems = extrasItemListTemp;
        // Forces the steppers to be rebuilt on the next bind pass
        this.updating = true;
        notifyDataSetChanged();
        new Handler().postDelayed(() -> updating = false, 100);
    }
}
