/*
 * Lists subscription products with product and vendor name, vendor price, and a quantity that
 * editMode shows either as an editable NumberStepper or as plain text. Each ViewHolder registers
 * itself as its stepper's key listener once, in its constructor. On a press, it writes the new
 * quantity into the ProductsItem at its current adapter position, then passes position, quantity
 * and direction to the OnItemClickListener. updateAdapter swaps in a new list and rebinds every
 * row.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.subscription.ProductsItem;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.NumberStepper;

import java.util.List;

public class SubscriptionItemsAdapter extends RecyclerView.Adapter<SubscriptionItemsAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    List<ProductsItem> products;
    Context context;
    /**
     * 1 shows the stepper and hides the quantity text; any other value does the reverse.
     */
    int editMode;

    public SubscriptionItemsAdapter(Context context, List<ProductsItem> orders, int editMode) {
        this.context = context;
        this.editMode = editMode;
        this.products = orders;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (editMode == 1) {
            holder.sv_quantity.setVisibility(View.VISIBLE);
            holder.tv_quantity.setVisibility(View.GONE);
        } else {
            holder.sv_quantity.setVisibility(View.GONE);
            holder.tv_quantity.setVisibility(View.VISIBLE);
        }

        ProductsItem item = products.get(position);
        holder.tv_menu_name.setText(item.getProductname() + "(" + item.getVendorname() + ")");
        holder.tv_price.setText(CommonUtils.getOurInstance().appendPriceCode(item.getVendorprice()));
        // The available quantity arrives as a string: null, or a value of 0 or less, becomes 0,
        // and anything else must parse as an integer.
        holder.sv_quantity.init(1, 0, (item.getAvailablequantity() != null && Integer.parseInt(item.getAvailablequantity()) > 0) ? Integer.parseInt(item.getAvailablequantity()) : 0, item.getQty());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subscription_list_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void updateAdapter(List<ProductsItem> orders) {
        this.products = orders;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, int quantity, boolean isIncrease);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, NumberStepper.onKeyPressListener {

        @BindView(R.id.tv_quantity)
        TextView tv_quantity;
        @BindView(R.id.sv_quantity)
        NumberStepper sv_quantity;
        @BindView(R.id.tv_menu_name)
        TextView tv_menu_name;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sv_quantity.setLoginNotReq(true);
            sv_quantity.setOnKeyPressListener(this);
        }

        @Override
        public void onClick(View view) {
        }

        @Override
        public void onDecreaseKeyPres(int value, View view) {
            // getAdapterPosition returns NO_POSITION while the row is removed or awaiting layout;
            // using it as an index would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The model is updated before the listener runs, so the listener already sees the new
            // quantity.
            products.get(getAdapterPosition()).setQty(value);
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getAdapterPosition(), value, false);
        }

        @Override
        public void onIncreaseKeyPres(int value, View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            products.get(getAdapterPosition()).setQty(value);
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getAdapterPosition(), value, true);
        }

        @Override
        public void onLoginRequired() {
        }
    }

}
