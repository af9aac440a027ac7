/*
 * Shows the items of one order in a RecyclerView, one row per item, and lets the user rate an item
 * whose status id matches a single value. Each row is inflated in onCreateViewHolder, its views
 * are bound by the ViewHolder and filled in onBindViewHolder. A rating picked by the user goes to
 * the listener set with setOnItemClickListener, along with the item id and the bound position.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.orderhistory.OrderHistorydetailsItem;
import com.WelreVio.utils.CommonUtils;

import java.util.List;

public class OrderHistoryDetailsAdapter extends RecyclerView.Adapter<OrderHistoryDetailsAdapter.ViewHolder> {

    Context context;
    /**
     * Status id, compared as a string, for which the rating bar is shown; rows with any other
     * status hide it.
     */
    String ratableStatusId = "8";
    List<OrderHistorydetailsItem> items;
    private OnItemClickListener onItemClickListener;

    public OrderHistoryDetailsAdapter(Context context, List<OrderHistorydetailsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the row index rather than the item.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OrderHistorydetailsItem item = items.get(position);
        holder.txt_vendor_name.setText(item.getVendorname());
        holder.txt_payment_status.setText(item.getFkOrderstatusText());
        // Dates arrive as yyyy-MM-dd HH:mm:ss and are shown with month abbreviation, day and year.
        holder.txt_order_date.setText(CommonUtils.getOurInstance().changeDateFromat("yyyy-MM-dd HH:mm:ss", "MMM dd,yyyy", item.getOrderdate()));
        holder.txt_total_amount.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(item.getTotalprice())));
        holder.txt_products.setText(item.getProductname() + "(" + item.getMenuname() + ")");
        // Shows the quantity, then the vendor price parsed to double and rounded, then an equals
        // sign. A quantity of 2 reads "2 x ", the rounded price, then " =".
        holder.txt_count.setText(item.getQuantity() + " x " + CommonUtils.roundOffValue(CommonUtils.parseDouble(item.getVendorprice())) + " =");
        // A recycled holder still carries the listener of the item it showed before. Clearing it
        // first keeps the setRating calls below from reporting that old item.
        holder.ratings.setOnRatingBarChangeListener(null);
        if (item.getFkOrderstatusId().equals((ratableStatusId))) {
            holder.ratings.setVisibility(View.VISIBLE);
            // A stored rating other than "0" is shown read-only and must be a whole-number string
            // for Integer.parseInt. A null or "0" rating leaves the bar editable at zero.
            if (item.getRating()!=null && !item.getRating().equals("0")){
                holder.ratings.setRating(Integer.parseInt(item.getRating()));
                holder.ratings.setIsIndicator(true);
            }else {
                holder.ratings.setRating(0);
                holder.ratings.setIsIndicator(false);
            }
        } else {
            holder.ratings.setVisibility(View.GONE);
        }
        // Attached only after the bar is set up, so binding itself never fires it.
        holder.ratings.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Zero is not reported. The rating goes out as text such as "4.0", with the
                // position captured at bind time.
                if (rating != 0) {
                    // Any exception from the callback, including a NullPointerException while no
                    // listener is set, is printed and not rethrown.
                    try {
                        onItemClickListener.onItemClick(item.getoi_id(),String.valueOf(holder.ratings.getRating()), position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_list_item_order_details, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateResults(List<OrderHistorydetailsItem> strings) {
        this.items = strings;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(String order_item_id, String rating, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_vendor_name)
        TextView txt_vendor_name;
        @BindView(R.id.txt_total_amount)
        TextView txt_total_amount;
        @BindView(R.id.txt_products)
        TextView txt_products;
        @BindView(R.id.txt_order_date)
        TextView txt_order_date;
        @BindView(R.id.txt_payment_status)
        TextView txt_payment_status;
        @BindView(R.id.txt_count)
        TextView txt_count;
        @BindView(R.id.ratings)
        RatingBar ratings;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
