/*
 * Lists orders, one row each with the invoice number, status text, formatted order date, rounded
 * total amount, and product names one per line. Tapping a row reads the OrderlistItem at the
 * holder's current position. It then opens OrderHistoryDetailsActivity with the order's id,
 * category and amount breakdown as Intent extras. updateResults replaces the list and rebinds
 * every row.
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
import com.WelreVio.model.orderhistory.OrderlistItem;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.view.activity.OrderHistoryDetailsActivity;

import java.util.List;

public class TodaysOrderHistoryAdapter extends RecyclerView.Adapter<TodaysOrderHistoryAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    List<OrderlistItem> orders;

    Context context;

    public TodaysOrderHistoryAdapter(Context context, List<OrderlistItem> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderlistItem item = orders.get(position);
        holder.txt_order_id.setText(item.getInvoicenumber());
        holder.txt_payment_status.setText(item.getText());
        // The order date is converted from the yyyy-MM-dd HH:mm:ss pattern to MMM dd,yyyy, a
        // month-name date without the time.
        holder.txt_order_date.setText(CommonUtils.getOurInstance().changeDateFromat("yyyy-MM-dd HH:mm:ss", "MMM dd,yyyy", item.getOrderdatetime()));
        // The total string is parsed to a double and rounded before the price code is added.
        holder.txt_total_amount.setText(CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(CommonUtils.parseDouble(item.getTotalamount()))));
        // A null product name sets empty text explicitly, so a recycled row does not keep the
        // previous order's products.
        if(item.getProductname()==null){
            holder.txt_products.setText("");
        }else {
            // Commas become line breaks, so "Rice,Dal" shows as two lines.
            holder.txt_products.setText(item.getProductname().replace(",", "\n"));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_item_today_order, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void updateResults(List<OrderlistItem> results) {
        orders = results;
        //Triggers the list update
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, boolean isLongPress);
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
        public void onClick(View view) {
            int pos = getAdapterPosition();
            // NO_POSITION means the row was removed or is awaiting layout, so there is no order to
            // open.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            OrderlistItem item = orders.get(pos);
            Intent intent = new Intent(context, OrderHistoryDetailsActivity.class);
            // The details screen must read these extras under the same key strings; each value is
            // passed as its getter returns it.
            intent.putExtra("order_id", item.getId());
            intent.putExtra("fk_ordercategories_id", item.getFkOrdercategoriesId());
            intent.putExtra("item_total", item.getSubtotal());
            intent.putExtra("tax_amount", item.getTaxAmount());
            intent.putExtra("delivery_fees", item.getDeliveryfee());
            intent.putExtra("offer_discount", item.getTotalDiscount());
            intent.putExtra("promocode_discount", item.getCouponAmount());
            intent.putExtra("acc_total", item.getAcctotal());
            intent.putExtra("total", item.getTotalamount());
            context.startActivity(intent);
        }
    }

}
