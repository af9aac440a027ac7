/*
 * Shows menu items as recipe cards in a RecyclerView. A null entry in the list stands for a bottom
 * loading row. onCreateViewHolder picks a layout from the view type that getItemViewType gives for
 * each entry, and onBindViewHolder fills a card with prices, discount, names, rating, images,
 * availability styling and an extras label. Taps on a card's container go to the optional
 * CustomClickListener. updateResults and setSize swap in a new list and send either a full refresh
 * or a targeted insert or remove notice.
 */
package com.WelreVio.view.adapters;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.banner.AutoScrollViewPager;
import com.WelreVio.model.categorymenudetail.MenuItem;
import com.WelreVio.model.categorymenudetail.MenutypesItem;
import com.WelreVio.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor, updateResults and setSize each replace this reference without copying it.
     * Entries may be null, meaning a loading row.
     */
    ArrayList<MenuItem> items = new ArrayList<>();
    CustomClickListener clickListener;
    Activity activity;
    /**
     * An entry gets 11 when it is non-null and 33 when it is null. onCreateViewHolder sends any
     * type other than 11 to the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 11;
    private final int VIEW_TYPE_LOADING = 33;
    String searchText;
    /**
     * When true, the vendor and product names are highlighted against searchText. When false,
     * searchText is ignored.
     */
    boolean searchApplied;

    public ProductListAdapter(Activity activity, ArrayList<MenuItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry is how callers ask for the loading spinner row, for example by appending
        // null before fetching the next page.
        if (items.get(position) != null) {
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_LOADING;
        }
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }


    public boolean isSearchApplied() {
        return searchApplied;
    }

    public void setSearchApplied(boolean searchApplied) {
        this.searchApplied = searchApplied;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only recipe cards need binding. Loading holders have no views to fill.
        if (holder instanceof FeastoViewHolder) {
            FeastoViewHolder holder1 = (FeastoViewHolder) holder;
            holder1.setPosition(position);
            final MenuItem currentItem = items.get(position);


            // The struck-through original price and both discount labels appear only when a
            // display price is set. The percent label's visibility is refined below, once the
            // discount is known.
            holder1.txt_actual_recipe_price.setVisibility(currentItem.getDisplayprice() > 0 ? View.VISIBLE : View.GONE);
            holder1.txt_discount_percent.setVisibility(currentItem.getDisplayprice() > 0 ? View.VISIBLE : View.GONE);
            holder1.txt_discount_exclusive.setVisibility(currentItem.getDisplayprice() > 0 ? View.VISIBLE : View.GONE);
            if (currentItem.getDisplayprice() > 0) {
                holder1.txt_actual_recipe_price.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(currentItem.getDisplayprice())));
                holder1.txt_actual_recipe_price.setPaintFlags(holder1.txt_actual_recipe_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The drop from display price to vendor price, as a percentage of the display
                // price, truncated by the int cast. For example, vendor 75 and display 120 give
                // 37. This line is reached only when the display price is above 0.
                int dis = (int) ((((currentItem.getDisplayprice() - currentItem.getVendorprice()) * 100) / currentItem.getDisplayprice()));
                // When the vendor price is at or above the display price, the percent is zero or
                // negative and the label stays hidden. For example, display 100 and vendor 100
                // give 0.
                holder1.txt_discount_percent.setVisibility(dis > 0 ? View.VISIBLE : View.GONE);
                if (dis > 0) {
                    holder1.txt_discount_percent.setText(dis + "%\nOFF");
                }
            }
            // The vendor name is first capitalised with textCapSentence using a space separator.
            // With a search applied, that capitalised name is then wrapped by getSpannableString
            // to mark searchText.
            holder1.txtCaterName.setText(searchApplied ? CommonUtils.getSpannableString(searchText, CommonUtils.textCapSentence(currentItem.getVendorname(), " "), activity) :
                    CommonUtils.textCapSentence(currentItem.getVendorname(), " "));
            holder1.txtRecipeName.setText(searchApplied ? CommonUtils.getSpannableString(searchText, currentItem.getProductname(), activity) :
                    currentItem.getProductname());
            holder1.txtRecipePrice.setText(CommonUtils.getOurInstance().appendPriceCode("" + currentItem.getVendorprice()));


            // Any exception from rating formatting is printed, and the rating view keeps the
            // visibility and text it had before.
            try {
                // A rating that formats to "0.0" is treated as no rating and hidden. Any other
                // formatted value is shown.
                if (CommonUtils.getFormatedRatingVal(String.valueOf(currentItem.getProductrating())).equals("0.0")) {
                    holder1.txtOverallRating.setVisibility(View.GONE);
                } else {
                    holder1.txtOverallRating.setVisibility(View.VISIBLE);
                    holder1.txtOverallRating.setText(CommonUtils.getFormatedRatingVal(String.valueOf(currentItem.getProductrating())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every ".." in the path is removed before loading, so "../img/a.png" becomes
            // "/img/a.png".
            CommonUtils.getOurInstance().loadImageURL(activity, currentItem.getImage().replace("..", ""), holder1.imgRecipeUrl);
            CommonUtils.getOurInstance().loadImageFarmer(currentItem.getVendorimg().replace("..", ""), holder1.img_cater, true, false);

            // A product counts as available when at least one of its menu types has quantity left.
            // The menu-name tag is shown only then, and only set when a name exists.
            holder1.tclMenuAvailTag.setVisibility((isProductAvailable(currentItem.getMenutypes())) ? View.VISIBLE : View.GONE);
            if (isProductAvailable(currentItem.getMenutypes()) && currentItem.getMenuname() != null) {
                holder1.tclMenuAvailTag.setText(currentItem.getMenuname());
            }
            if ((currentItem.getColorclass() != null)) {
                holder1.imgVegNvIndicator.setVisibility(View.VISIBLE);
                // The text "1" selects the veg icon. Any other non-null value selects the non-veg
                // icon.
                holder1.imgVegNvIndicator.setImageResource(currentItem.getColorclass().equalsIgnoreCase("1") ? R.drawable.veg_icon : R.drawable.non_veg_icon);
            } else {
                holder1.imgVegNvIndicator.setVisibility(View.GONE);
            }
            holder1.txt_cuisine_type.setText(currentItem.getFoodtypename());
            // The sold-out label is the reverse of availability.
            holder1.txt_sold_out.setVisibility(isProductAvailable(currentItem.getMenutypes()) ? View.GONE : View.VISIBLE);
            // On the available branch this stays null, which removes any greyscale filter left
            // over from a sold-out item that used this recycled view earlier.
            ColorMatrixColorFilter filter = null;
            if (!isProductAvailable(currentItem.getMenutypes())) {
                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 turns the recipe image greyscale for sold-out items.
                matrix.setSaturation(0);
                filter = new ColorMatrixColorFilter(matrix);
                holder1.imgRecipeUrl.setColorFilter(filter);
            } else {
                holder1.imgRecipeUrl.setColorFilter(filter);

            }
            // Zero extras hides the label. Any other value, including a negative one, shows the
            // extras text.
            if (currentItem.getExtras() == 0) {
                holder1.cater.setVisibility(View.GONE);
            } else {
                holder1.cater.setVisibility(View.VISIBLE);
                holder1.cater.setText(activity.getResources().getString(R.string.extras_available));
            }

        } else {
            LoadingViewHolder holderLoading = (LoadingViewHolder) holder;
        }


    }

    /**
     * Returns true as soon as one menu type has a quantity above 0. A null list, an empty list, or
     * one with all quantities at 0 or below returns false.
     */
    public boolean isProductAvailable(List<MenutypesItem> menutypesItems) {
        boolean found = false;
        if (menutypesItems != null) {
            for (MenutypesItem item : menutypesItems) {
                if (item.getAvailablequantity() > 0) {
                    found = true;
                    break;
                } else {
                    continue;
                }

            }
        }
        return found;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // VIEW_TYPE_ITEM inflates a recipe card. Every other type, including VIEW_TYPE_LOADING,
        // inflates the bottom loading layout.
        switch (viewType) {
            case VIEW_TYPE_ITEM: {
                viewHolder = new FeastoViewHolder(inflater.inflate(R.layout.row_list_item_recipes, parent, false));
                break;
            }
            default:
                viewHolder = new LoadingViewHolder(inflater.inflate(R.layout.rv_bottom_loading, parent, false));
                break;

        }
        return viewHolder;
    }

    /**
     * Taps register only on the card_container layout, not on the whole item view.
     */
    public class FeastoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imgRecipeUrl, imgVegNvIndicator, img_cater;
        private TextView txtRecipePrice, tclMenuAvailTag, txtRecipeName, txtCaterName, txtOverallRating, cater, txt_actual_recipe_price, txt_discount_exclusive, txt_discount_percent, txt_sold_out, txt_cuisine_type;
        private RelativeLayout cardView;
        /**
         * Holds -1 until onBindViewHolder calls setPosition.
         */
        int position = -1;

        public FeastoViewHolder(View itemView) {
            super(itemView);
            imgRecipeUrl = (ImageView) itemView.findViewById(R.id.img_recipe_url);
            imgVegNvIndicator = (ImageView) itemView.findViewById(R.id.img_veg_nv_indicator);
            txtRecipeName = (TextView) itemView.findViewById(R.id.txt_recipe_name);
            txtRecipePrice = (TextView) itemView.findViewById(R.id.txt_recipe_price);
            tclMenuAvailTag = (TextView) itemView.findViewById(R.id.tcl_menu_avail_tag);
            txtCaterName = (TextView) itemView.findViewById(R.id.txt_cater_name);
            txtOverallRating = (TextView) itemView.findViewById(R.id.txt_overall_rating);
            cater = (TextView) itemView.findViewById(R.id.cater);
            cardView = (RelativeLayout) itemView.findViewById(R.id.card_container);
            txt_actual_recipe_price = (TextView) itemView.findViewById(R.id.txt_actual_recipe_price);
            txt_discount_percent = (TextView) itemView.findViewById(R.id.txt_discount_percent);
            txt_discount_exclusive = (TextView) itemView.findViewById(R.id.txt_discount_exclusive);
            txt_sold_out = (TextView) itemView.findViewById(R.id.txt_sold_out);
            txt_cuisine_type = (TextView) itemView.findViewById(R.id.txt_cuisine_type);
            img_cater = (ImageView) itemView.findViewById(R.id.img_cater);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored. Otherwise the listener gets the holder's
            // current position from getPosition.
            if (clickListener != null)
                clickListener.OnClickItemListener(view, getPosition());
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Binds an auto-scrolling banner pager and its circle-indicator row from the item view.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        AutoScrollViewPager bannerSlider;
        LinearLayout indicatorLayout;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerSlider = (AutoScrollViewPager) itemView.findViewById(R.id.banner_slider);
            indicatorLayout = (LinearLayout) itemView.findViewById(R.id.ll_circle_indicator);
        }
    }

    /**
     * Has no views to bind. The loading layout is shown as it is.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
    public interface CustomClickListener {
        void OnClickItemListener(View v, int position);
    }

    public void setOnClickListener(ProductListAdapter.CustomClickListener listener) {
        clickListener = listener;
    }

    /**
     * Replaces the list and refreshes every row.
     */
    public void updateResults(ArrayList<MenuItem> data) {
        items = data;
        //Triggers the list update
        notifyDataSetChanged();
    }

    /**
     * action must be non-null because equalsIgnoreCase is called on it. "insert" announces the
     * appended range: old size 10 and new size 20 give notifyItemRangeInserted(10, 10).
     * "insert_null" announces one new last row: new size 11 gives notifyItemInserted(10). Any
     * other value removes the slot just past the new list's end: old size 11 and new size 10 give
     * notifyItemRemoved(10).
     */
    public void setSize(ArrayList<MenuItem> filterList, String action) {
        // Must be read before items is replaced, since the insert range starts at the old end.
        int oldSize = items.size();
        items = filterList;
        if (action.equalsIgnoreCase("insert")) {
            notifyItemRangeInserted(oldSize, items.size() - oldSize);

        } else if (action.equalsIgnoreCase("insert_null")) {
            notifyItemInserted(items.size() - 1);
        } else {
            notifyItemRemoved(items.size());
        }
    }
}
