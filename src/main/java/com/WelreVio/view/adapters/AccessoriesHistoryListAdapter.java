/*
 * Shows past accessory purchases in a RecyclerView, one row per item. Each row holds the accessory
 * name, a "quantity x price =" line and the product of the two as a priced total.
 * onCreateViewHolder inflates the row layout, onBindViewHolder fills it from the items list, and
 * updateAdapter swaps that list and redraws every row. Each holder records the position it was
 * last bound to.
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
import com.WelreVio.model.accessories.AccessoriesHistoryItem;
import com.WelreVio.utils.CommonUtils;

import java.util.List;

public class AccessoriesHistoryListAdapter
        extends RecyclerView.Adapter<AccessoriesHistoryListAdapter.ViewHolder> {

    Activity activity;
    List<AccessoriesHistoryItem> items;

    /**
     * The list is stored by reference, so the adapter shows whatever the caller's list holds at
     * the next bind.
     */
    public AccessoriesHistoryListAdapter(Activity mActivity, List<AccessoriesHistoryItem> mItems) {
        this.activity = mActivity;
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
        // items must be non-null; an empty list shows no rows.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Each position is its own view type, so RecyclerView recycles a holder only into the
        // position it was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            holder.setPosition(position);
            final AccessoriesHistoryItem item = this.items.get(position);

            holder.txt_accessory_name.setText(item.getAccessoriesname());
            // The total is quantity times sales price, turned into text and then given the price
            // code; for example, quantity 2 at price 150 yields 300 before the code is added.
            holder.tv_total.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(item.getQuantity() * item.getSales_price())));
            // With the same numbers this line reads "2 x 150 =", and tv_total shows the result
            // beside it.
            holder.txt_count.setText(item.getQuantity()+" x "+item.getSales_price()+" =");

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = inflater.inflate(R.layout.row_accessories_history_list_item, parent, false);
        return new ViewHolder(view);
    }


    public void setOnItemClickListener(final onClickListener listener) {
        this.listener = listener;
    }

    public void updateAdapter(List<AccessoriesHistoryItem> updatedList) {
        // The new list replaces the old reference, and notifyDataSetChanged rebinds all visible
        // rows from it.
        this.items = updatedList;
        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Holds the position from the last onBindViewHolder; it is 0 until the holder is first
         * bound.
         */
        int position = 0;

        @BindView(R.id.txt_accessory_name)
        TextView txt_accessory_name;

        @BindView(R.id.tv_total)
        TextView tv_total;

        @BindView(R.id.txt_count)
        TextView txt_count;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        @Override
        public void onClick(View view) {
        }
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
