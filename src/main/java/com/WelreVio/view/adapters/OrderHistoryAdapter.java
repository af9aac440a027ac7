/*
 * Shows past orders, one row_list_item_today_order row per OrderHistoryListItem, with invoice
 * number, status, formatted date, priced total and one product per line. Tapping the reorder text
 * opens MyCartActivity with the order id. Tapping elsewhere on the row opens
 * OrderHistoryDetailsActivity with the order's ids and money fields as extras. Both paths read
 * orderList by the holder's current adapter position, so the list should be swapped only through
 * updateResults, which notifies the adapter and keeps positions in step.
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
import com.WelreVio.model.orderhistory.OrderHistoryListItem;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.view.activity.MyCartActivity;
import com.WelreVio.view.activity.OrderHistoryDetailsActivity;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {

    Context context;
    List<OrderHistoryListItem> orderList;
    private OnItemClickListener onItemClickListener;

    public OrderHistoryAdapter(Context context, List<OrderHistoryListItem> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it identifies a slot rather than an order.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        OrderHistoryListItem orderItem = orderList.get(position);

        holder.txt_order_id.setText(orderItem.getInvoicenumber());
        holder.txt_payment_status.setText(orderItem.getStatus());
        // Reparses the stored date from the pattern yyyy-MM-dd HH:mm:ss into a month-name form
        // laid out as MMM dd,yyyy.
        holder.txt_order_date.setText(CommonUtils.getOurInstance().changeDateFromat("yyyy-MM-dd HH:mm:ss", "MMM dd,yyyy", orderItem.getOrderdatetime()));
        // The total string is parsed to a double, rounded by roundOffValue, and then given the
        // price code by appendPriceCode, in that order.
        holder.txt_total_amount.setText(CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(CommonUtils.parseDouble(orderItem.getTotalamount()))));
        // Products arrive as one comma-separated string, and each comma becomes a line break, so
        // "Tea,Bun" shows as two lines.
        holder.txt_products.setText(orderItem.getProductname().replace(",", "\n"));
        // Set on every bind, so the reorder text is visible for every order regardless of status.
        holder.txt_reorder.setVisibility(View.VISIBLE);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_list_item_today_order, parent, false);
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateResults(List<OrderHistoryListItem> orders) {
        this.orderList = orders;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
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

        @BindView(R.id.txt_reorder)
        TextView txt_reorder;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The reorder text and the whole row both go to onClick, which tells them apart by
            // view id.
            txt_reorder.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder whose position is not yet known or has been removed reports NO_POSITION
            // (-1), and indexing orderList with it would fail, so such taps are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (v.getId() == R.id.txt_reorder) {
                context.startActivity(new Intent(context, MyCartActivity.class)
                        .putExtra("order_id", orderList.get(getAdapterPosition()).getFkOrdersId()));
            } else {
                OrderHistoryListItem orderHistoryListItem = orderList.get(getAdapterPosition());

                // The detail screen gets the order's stored values under fixed keys; amounts are
                // passed exactly as the item's getters return them, without the formatting used in
                // the list row.
                context.startActivity(new Intent(context, OrderHistoryDetailsActivity.class)
                        .putExtra("order_id", orderHistoryListItem.getFkOrdersId())
                        .putExtra("fk_ordercategories_id", orderHistoryListItem.getFkCategoriesId())
                        .putExtra("item_total", orderHistoryListItem.getSubtotal())
                        .putExtra("tax_amount", orderHistoryListItem.getTaxAmount())
                        .putExtra("delivery_fees", orderHistoryListItem.getDeliveryfee())
                        .putExtra("offer_discount", orderHistoryListItem.getTotalDiscount())
                        .putExtra("promocode_discount", orderHistoryListItem.getCouponAmount())
                        .putExtra("total", orderHistoryListItem.getTotalamount())
                        .putExtra("acc_total", orderHistoryListItem.getAcctotal()));
            }
        }
    }

}
