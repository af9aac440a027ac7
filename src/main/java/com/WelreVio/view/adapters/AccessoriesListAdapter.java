/*
 * Lists accessories the user can choose, with a name, a NumberStepper for the quantity and the
 * sales price on each row. When the stepper goes up or down, the new count is written back into
 * that row's item and the listener from setOnItemClickListener receives the row position. The
 * items are the caller's own objects, so the chosen quantities stay in the caller's data.
 * updateAdapter swaps in a new list and redraws every row.
 */
package com.WelreVio.view.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.cartinfo.AccessorieslistItem;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.NumberStepper;

import java.util.List;

public class AccessoriesListAdapter
        extends RecyclerView.Adapter<AccessoriesListAdapter.ViewHolder> {

    Activity activity;
    List<AccessorieslistItem> items;

    public AccessoriesListAdapter(Activity mActivity, List<AccessorieslistItem> mItems) {
        this.activity = mActivity;
        // Kept by reference; the setQty calls below change items inside the caller's list.
        this.items = mItems;

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    onClickListener listener;

    public interface onClickListener {
        void onItemClick(int position);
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

        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final AccessorieslistItem item = this.items.get(position);
            holder.txt_accessory_name.setText(item.getAccessoriesname());
            // The third argument is the available quantity parsed from text, or 0 when that number
            // is zero or negative; "5" gives 5 and "-2" gives 0. Text that is not a number makes
            // parseInt throw NumberFormatException during binding. The last argument is the item's
            // current quantity.
            holder.numberStepper.init(1, 0, (Integer.parseInt(item.getAvailablequantity())>0) ? Integer.parseInt(item.getAvailablequantity()) : 0, item.getQty());

            // A new listener is attached on every bind, replacing the one from the row's earlier
            // item, so stepper presses always update the item shown now.
            holder.numberStepper.setOnKeyPressListener(new NumberStepper.onKeyPressListener() {
                @Override
                public void onDecreaseKeyPres(int value, View v) {
                    // Stores the stepper's new value in the item, then reports the position
                    // captured when the row was bound.
                    item.setQty(value);
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }

                @Override
                public void onIncreaseKeyPres(int value, View v) {
                    // Same as decrease: save the value first so the listener sees the updated
                    // quantity.
                    item.setQty(value);
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }

                @Override
                public void onLoginRequired() {
                }
            });
            // The sales price is shown as given and is not multiplied by the chosen quantity.
            holder.tv_total.setText(CommonUtils.getOurInstance().appendPriceCode(item.getSalesPrice()));

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_accessories_list_item, parent, false);
        return new ViewHolder(view);
    }


    public void setOnItemClickListener(final onClickListener listener) {
        this.listener = listener;
    }

    public void updateAdapter(List<AccessorieslistItem> updatedList) {
        // Rebinds all rows; any quantities chosen in the old list are not carried over to the new
        // one.
        this.items = updatedList;
        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.txt_accessory_name)
        TextView txt_accessory_name;

        @BindView(R.id.numberStepper)
        NumberStepper numberStepper;

        @BindView(R.id.tv_total)
        TextView tv_total;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
