/*
 * Shows recent locations as address rows in a RecyclerView. Each row shows only the address text,
 * with the icon and type label hidden. A tap on a row's address container passes its adapter
 * position to an optional OnItemClickListener. updateAdapter swaps the list and redraws every row.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.recentlocations.RecentLocations;

import java.util.List;

public class RecentLocationsAdapter extends RecyclerView.Adapter<RecentLocationsAdapter.ViewHolder> {

    Context context;
    /**
     * Kept by reference and must be non-null, since getItemCount calls size on it.
     */
    private List<RecentLocations> addressListModelList;
    private RecentLocationsAdapter.OnItemClickListener onItemClickListener;

    public RecentLocationsAdapter(Context context, List<RecentLocations> list) {
        this.context = context;
        addressListModelList = list;
        // Called before the adapter is attached, so no view is listening yet.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addressListModelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are never recycled across positions.
        return position;
    }

    @Override
    public void onBindViewHolder(final RecentLocationsAdapter.ViewHolder holder, final int position) {
        RecentLocations addressListModel = addressListModelList.get(position);
        // The same row layout is used for saved addresses. Here the icon and type label are hidden
        // on every bind, leaving only the address text.
        holder.ic_address_type.setVisibility(View.GONE);
        holder.tv_address_type.setVisibility(View.GONE);
        holder.tv_address.setText(addressListModel.getAddress_text());
    }

    @Override
    public RecentLocationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_saved_addresses, parent, false);
        return new ViewHolder(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in the new list and refreshes all rows. An empty list leaves no rows.
     */
    public void updateAdapter(List<RecentLocations> addressListModels) {
        this.addressListModelList = addressListModels;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ic_address_type)
        ImageView ic_address_type;
        @BindView(R.id.tv_address_type)
        TextView tv_address_type;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.rl_address)
        RelativeLayout rl_address;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the rl_address container reports clicks, and none while a layout pass is
            // pending.
            rl_address.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.rl_address:
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(getAdapterPosition());
                    break;
            }
        }
    }
}
