/*
 * Shows up to four menu items as cards with a name, an image, a rating, a vendor price and, when
 * set, a struck-through display price. onBindViewHolder stores each card's position in its holder.
 * The click handler, attached once when the holder is created, reads that position when the card
 * is tapped. If any of the item's menu types has stock, it opens the detail screen for that item
 * and closes the current activity; otherwise it shows a closed message.
 */
package com.WelreVio.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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

public class CatersTodayMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface TodayMenuListener {
    }

    Activity activity;
    List<MenuItem> items;


    public CatersTodayMenuAdapter(Activity mActivity, List<MenuItem> mItems) {
        this.activity = mActivity;
        // Kept by reference; the click handler reads items at tap time, so it sees the list as it
        // is then.
        this.items = mItems;

    }

    @Override
    public int getItemCount() {
        // The count is capped at four; for example, 7 items show 4 cards and 3 items show 3.
        return items.size() <= 4 ? items.size():4;
    }

    /**
     * Returns true at the first type with positive available quantity; an empty list returns
     * false.
     */
    public boolean isProductAvailable(List<MenutypesItem> items) {
        for (MenutypesItem item:items) {
           if (item.getAvailablequantity() > 0) {
               return true;
           }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TodayMenuViewHolder) {
            final TodayMenuViewHolder todayMenuViewHolder = (TodayMenuViewHolder) holder;
            todayMenuViewHolder.setPosition(position);

            todayMenuViewHolder.txtFoodName.setText(items.get(position).getProductname());

            // The display price is shown only when it is above zero, and then it is struck through
            // beside the vendor price.
            if (items.get(position).getDisplayprice() > 0) {
                todayMenuViewHolder.txtFoodPrice.setVisibility(View.VISIBLE);
                todayMenuViewHolder.txtFoodPrice.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(items.get(position).getDisplayprice())));
                // OR-ing the flag keeps the text's other paint flags.
                todayMenuViewHolder.txtFoodPrice.setPaintFlags(todayMenuViewHolder.txtFoodPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                todayMenuViewHolder.txtFoodPrice.setVisibility(View.GONE);
            }

            todayMenuViewHolder.txtDiscountPrice.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(items.get(position).getVendorprice())));
            todayMenuViewHolder.txtOverallRating.setText(String.valueOf(items.get(position).getProductrating()));
            // A rating of exactly 0 hides the rating text; any other value is shown.
            if (items.get(position).getProductrating() == 0) {
                todayMenuViewHolder.txtOverallRating.setVisibility(View.GONE);
            } else {
                todayMenuViewHolder.txtOverallRating.setVisibility(View.VISIBLE);
            }
            // The image is loaded from the item's URL into the banner, using the activity as the
            // context.
            CommonUtils.getOurInstance().loadImageURL(activity, items.get(position).getImage(), todayMenuViewHolder.imgFoodItemBanner);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater v = LayoutInflater.from(parent.getContext());
        View view = v.inflate(R.layout.row_list_item_releated_menu, parent, false);
        return new CatersTodayMenuAdapter.TodayMenuViewHolder(view);
    }

    public class TodayMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_category_container)
        LinearLayout llCategoryContainer;
        @BindView(R.id.img_food_item_banner)
        ImageView imgFoodItemBanner;
        @BindView(R.id.txt_food_name)
        TextView txtFoodName;
        @BindView(R.id.txt_overall_rating)
        TextView txtOverallRating;
        @BindView(R.id.tv_discount_price)
        TextView txtDiscountPrice;
        @BindView(R.id.txt_food_price)
        TextView txtFoodPrice;
        public TodayMenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is created once per holder and reads the position field on each click,
            // so it follows the row the holder is currently bound to.
            llCategoryContainer.setOnClickListener(view1 -> {
                // Depends on setPosition having run in onBindViewHolder, since position stays -1
                // until the holder is first bound.
                if (isProductAvailable(items.get(position).getMenutypes())) {
                    ArrayList<MenuItem> list = new ArrayList<>();
                    list.add(items.get(position));
                    // The detail screen receives a one-item list with this menu item, its image
                    // position, and pid and vid converted to strings as menu_id and vendor_id.
                    activity.startActivity(new Intent(activity, RecipeDetailActivity.class).putParcelableArrayListExtra("menu_list", list).putExtra("prodimgpostion", items.get(position).getProdimgpostion())
                            .putExtra("menu_id", String.valueOf( items.get(position).getPid())).putExtra("vendor_id", String.valueOf( items.get(position).getVid())));
                    // Finishing the current activity means pressing back from the detail screen
                    // does not return to this list.
                    activity.finish();
                } else {
                    AppToast.getInstance().showClosedToast(activity, CommonUtils.getOurInstance().getSoldClosedMsg("2"));
                }
            });
        }
        /**
         * -1 until onBindViewHolder calls setPosition.
         */
        int position = -1;
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
