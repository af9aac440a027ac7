/*
 * Shows menu items as rows with a name, a struck-through display price, a vendor price, a rating
 * and an image. Tapping a row opens the recipe detail screen for that one item when any of its
 * menu types has stock, and otherwise shows a closed toast. onBindViewHolder stores the row index
 * in the holder, and the click listener set up in the holder's constructor reads the adapter's
 * list at that stored index. The activity given to the constructor starts the detail screen and is
 * then finished.
 */
package com.WelreVio.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.categorymenudetail.MenuItem;
import com.WelreVio.model.categorymenudetail.MenutypesItem;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.view.activity.RecipeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RelatedMenusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MenuItem> menuItems;
    Activity activity;

    public interface RelatedMenuListener {
    }


    public class RelatedMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_food_name)
        TextView txtFoodName;
        @BindView(R.id.txt_food_price)
        TextView txtFoodPrice;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.img_food_item_banner)
        ImageView imgFoodItemBanner;
        @BindView(R.id.txt_overall_rating)
        TextView txtOverallRating;
        @BindView(R.id.ll_category_container)
        LinearLayout llCategoryContainer;
        /**
         * Index into menuItems, written by onBindViewHolder through setPosition. It is -1 until
         * the holder is first bound.
         */
        int position = -1;

        public RelatedMenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once per holder and reads position at tap time, so it
            // follows whichever item the holder was last bound to.
            llCategoryContainer.setOnClickListener(v -> {
                if (adapter().isProductAvailable(adapter().menuItems.get(position).getMenutypes())) {
                    // The detail screen receives a one-element list holding just the tapped item,
                    // along with its image position and its ids as strings.
                    ArrayList<MenuItem> menuItemList = new ArrayList<>();
                    menuItemList.add(adapter().menuItems.get(position));
                    activity.startActivity(new Intent(activity, RecipeDetailActivity.class)
                            .putParcelableArrayListExtra("menu_list", menuItemList)
                            .putExtra("prodimgpostion", adapter().menuItems.get(position).getProdimgpostion())
                            .putExtra("menu_id", String.valueOf(adapter().menuItems.get(position).getPid()))
                            .putExtra("vendor_id", String.valueOf(adapter().menuItems.get(position).getVid())));
                    // The current screen closes after the detail screen is launched.
                    adapter().activity.finish();
                } else {
                    // Passes "2" to getSoldClosedMsg to get the message that is shown when no menu
                    // type of the item has quantity.
                    AppToast.getInstance().showClosedToast(adapter().activity, CommonUtils.getOurInstance().getSoldClosedMsg("2"));
                }
            });
        }

        public void setPosition(int pos) {
            this.position = pos;
        }

        private RelatedMenusAdapter adapter() {
            return RelatedMenusAdapter.this;
        }
    }

    public RelatedMenusAdapter(Activity context, List<MenuItem> menuItems){
        this.activity = context;
        this.menuItems = menuItems;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    /**
     * Scans the menu types and stops at the first one with an available quantity above zero. For
     * example, quantities [0, 3] give true at the second entry, while an empty list or all zeros
     * give false.
     */
    public boolean isProductAvailable(List<MenutypesItem> menutypes) {
        boolean isProductAvailable = false;
        for (MenutypesItem menutypesItem : menutypes) {
            if (menutypesItem.getAvailablequantity() > 0) {
                isProductAvailable = true;
                break;
            }
        }
        return isProductAvailable;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RelatedMenuViewHolder) {
            RelatedMenuViewHolder viewHolder = (RelatedMenuViewHolder) holder;

            // Must be set on every bind because holders are recycled across positions, and the
            // click listener depends on it.
            viewHolder.setPosition(position);
            MenuItem item = menuItems.get(position);
            viewHolder.txtFoodName.setText(menuItems.get(position).getProductname());
            // The display price is shown struck through only when it is positive, and is hidden
            // otherwise. The vendor price below is set for every row.
            if (menuItems.get(position).getDisplayprice() > 0) {
                viewHolder.txtFoodPrice.setVisibility(View.VISIBLE);
                viewHolder.txtFoodPrice.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(menuItems.get(position).getDisplayprice())));
                viewHolder.txtFoodPrice.setPaintFlags(viewHolder.txtFoodPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                viewHolder.txtFoodPrice.setVisibility(View.GONE);
            }
            viewHolder.tvDiscountPrice.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(menuItems.get(position).getVendorprice())));
            viewHolder.txtOverallRating.setText(String.valueOf(menuItems.get(position).getProductrating()));
            Log.e("---<<><><>>", String.valueOf(menuItems.get(position).getProductrating()));
            // A rating of exactly 0.0 hides the rating text, and any other value shows it.
            if(menuItems.get(position).getProductrating() == 0.0) {
                viewHolder.txtOverallRating.setVisibility(View.GONE);
            } else  {
                viewHolder.txtOverallRating.setVisibility(View.VISIBLE);
            }

            CommonUtils.getOurInstance().loadImageURL(activity, menuItems.get(position).getImage(), viewHolder.imgFoodItemBanner);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_list_item_releated_menu, parent, false);

        return new RelatedMenuViewHolder(view);
    }
}
