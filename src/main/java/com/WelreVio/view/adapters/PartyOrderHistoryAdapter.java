/*
 * Lists party orders in a RecyclerView, one row per PartyOrderDataItem, and opens
 * OrderHistoryDetailsActivity for a tapped row. Each row shows the invoice number, status, date,
 * rounded total and products. onCreateViewHolder inflates the row, the ViewHolder binds its views
 * and registers itself as click handler, and onBindViewHolder fills the text. A click looks up the
 * item at the holder's current position and passes its ids and amounts to the details screen as
 * extras.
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
import com.WelreVio.model.orderhistory.PartyOrderDataItem;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.view.activity.OrderHistoryDetailsActivity;

import java.util.List;

public class PartyOrderHistoryAdapter extends RecyclerView.Adapter<PartyOrderHistoryAdapter.ViewHolder> {

    Context context;
    List<PartyOrderDataItem> items;
    private PartyOrderHistoryAdapter.OnItemClickListener onItemClickListener;

    public PartyOrderHistoryAdapter(Context context, List<PartyOrderDataItem> items) {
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
    public void onBindViewHolder(final PartyOrderHistoryAdapter.ViewHolder holder, final int position) {
        final PartyOrderDataItem item = items.get(position);
        holder.txt_order_id.setText(item.getInvoicenumber());
        holder.txt_payment_status.setText(item.getStatus());
        // Converts a yyyy-MM-dd HH:mm:ss timestamp to the month abbreviation, day and year.
        holder.txt_order_date.setText(CommonUtils.getOurInstance().changeDateFromat("yyyy-MM-dd HH:mm:ss", "MMM dd,yyyy", item.getOrderdatetime()));
        // The total text is parsed to double, then rounded, then given the price code, in that
        // order.
        holder.txt_total_amount.setText(CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(CommonUtils.parseDouble(item.getTotal()))));
        // Comma-separated product names are shown one per line, so "Rice,Soup" becomes two lines.
        holder.txt_products.setText(item.getProductname().replace(",", "\n"));

    }

    @Override
    public PartyOrderHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_list_item_today_order, parent, false);
        return new PartyOrderHistoryAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(PartyOrderHistoryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateResults(List<PartyOrderDataItem> strings) {
        this.items = strings;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position,boolean isTypeChange);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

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
            // One listener per holder serves every item it binds, since onClick reads the position
            // at click time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // NO_POSITION comes back while the holder is not tied to a position, such as after its
            // item was removed and before layout; the click is then dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Reads from the current list, so a list swapped in by updateResults is the one used.
            PartyOrderDataItem item = items.get(adapterPosition);
            Intent intent = new Intent(context, OrderHistoryDetailsActivity.class);
            // These keys are the names under which the details screen receives the order id, the
            // category id and each amount.
            intent.putExtra("order_id", item.getFkOrdersId());
            intent.putExtra("fk_ordercategories_id", item.getFkCategoriesId());
            intent.putExtra("item_total", item.getSubtotal());
            intent.putExtra("tax_amount", item.getTaxAmount());
            intent.putExtra("delivery_fees", item.getDeliveryfee());
            intent.putExtra("offer_discount", item.getTotalDiscount());
            intent.putExtra("promocode_discount", item.getCouponAmount());
            intent.putExtra("total", item.getTotal());
            intent.putExtra("acc_total", item.getAcctotal());
            context.startActivity(intent);
        }
    }
}
