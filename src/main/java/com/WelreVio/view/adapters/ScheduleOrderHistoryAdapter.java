/*
 * Shows scheduled-order history rows with the invoice number, status, reformatted date, rounded
 * total and product names one per line. Tapping a row opens the order-detail screen and passes
 * that order's ids and amounts as extras. Both binding and clicks read the adapter's current
 * orderItems, so a list swapped in by updateResults applies to both.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.orderhistory.ScheduleOrderDataItem;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.view.activity.OrderHistoryDetailsActivity;

import java.util.List;

public class ScheduleOrderHistoryAdapter extends RecyclerView.Adapter<ScheduleOrderHistoryAdapter.ViewHolder> {

    Context context;
    List<ScheduleOrderDataItem> orderItems;

    public ScheduleOrderHistoryAdapter(Context context, List<ScheduleOrderDataItem> orderItems) {
        this.context = context;
        this.orderItems = orderItems;
    }

    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps the whole list reference and redraws every row.
     */
    public void updateResults(List<ScheduleOrderDataItem> results) {
        orderItems = results;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_order_id)
        TextView txt_order_id;
        @BindView(R.id.txt_total_amount)
        TextView txt_total_amount;
        @BindView(R.id.txt_products)
        TextView txt_products;
        @BindView(R.id.txt_order_date)
        TextView txt_order_date;
        @BindView(R.id.txt_payment_status)
        TextView txt_payment_status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();
            // Ignores taps on rows that have no adapter position at the moment, such as a row
            // being removed.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ScheduleOrderDataItem item = orderItems.get(position);
            Intent intent = new Intent(context, OrderHistoryDetailsActivity.class);
            // Extra keys are plain strings, so they must match the names the receiving screen
            // looks up. Values are passed exactly as the model returns them.
            intent.putExtra("fk_ordercategories_id", item.getFkCategoriesId());
            intent.putExtra("order_id", item.getFkOrdersId());
            intent.putExtra("item_total", item.getSubtotal());
            intent.putExtra("tax_amount", item.getTaxAmount());
            intent.putExtra("delivery_fees", item.getDeliveryfee());
            intent.putExtra("offer_discount", item.getTotalDiscount());
            intent.putExtra("promocode_discount", item.getCouponAmount());
            intent.putExtra("total", item.getTotalamount());
            intent.putExtra("acc_total",item.getAcctotal());
            context.startActivity(intent);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, boolean addMoreFlag);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScheduleOrderDataItem item = orderItems.get(position);
        holder.txt_order_id.setText(item.getInvoicenumber());
        holder.txt_payment_status.setText(item.getStatus());

        // Reformats the timestamp from the year-month-day-with-time pattern to an abbreviated
        // month, day and year. What happens on a string that does not match rests with
        // CommonUtils.
        holder.txt_order_date.setText(CommonUtils.getOurInstance().changeDateFromat("yyyy-MM-dd HH:mm:ss", "MMM dd,yyyy", item.getOrderdatetime()));
        // The total string is parsed to a double, rounded by CommonUtils, and then combined with
        // the price code.
        holder.txt_total_amount.setText(CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(CommonUtils.parseDouble(item.getTotalamount()))));
        // Comma-separated product names become one line each, so "Tea,Cake" is shown on two lines.
        holder.txt_products.setText(item.getProductname().replace(",", "\n"));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_list_item_today_order, parent, false);

        return new ViewHolder(view);
    }

}
