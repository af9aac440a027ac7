/*
 * Lists filter categories as header rows, paints the selected one white and the rest grey, and
 * shows a dot on any category with at least one selected item. A tap stores the row in
 * selected_pos, tells the listener and redraws all rows so the highlight moves.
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
import com.WelreVio.model.filter.FilterItemsItem;
import com.WelreVio.model.filter.FiltersItem;

import java.util.List;

public class FilterHeaderAdapter extends RecyclerView.Adapter<FilterHeaderAdapter.ViewHolder> {

    Context context;
    private List<FiltersItem> filtersItems;
    private FilterHeaderAdapter.OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selected_pos;

    public FilterHeaderAdapter(Context context, List<FiltersItem> filtersItems) {
        this.context = context;
        this.filtersItems = filtersItems;
        notifyDataSetChanged();

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return filtersItems.size();
    }

    public int getSelected_pos() {
        return selected_pos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_filter_type)
        TextView tv_filter_type;
        @BindView(R.id.ll_container)
        RelativeLayout ll_container;
        @BindView(R.id.iv_dot)
        ImageView iv_dot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ll_container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Set before the listener runs, so the listener can read the new selection through
            // getSelected_pos.
            selected_pos = getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getAdapterPosition());
            }
            // A full redraw repaints both the previously and newly selected rows.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FiltersItem filtersItem = filtersItems.get(position);
        holder.tv_filter_type.setText(filtersItem.getFilterName());
        holder.ll_container.setBackgroundColor(selected_pos == position ?
                context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.colorGreyDB));
        // The dot reflects item states at bind time, so it changes only when this row is rebound.
        holder.iv_dot.setVisibility(isFilterApplied(position) ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_header, parent, false);
        return new ViewHolder(v);
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(FilterHeaderAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateAdapter(List<FiltersItem> filtersItems) {
        this.filtersItems = filtersItems;
        notifyDataSetChanged();
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Does not redraw; a notify is needed for the highlight to move.
     */
    public void setSelected_pos(int selected_pos) {
        this.selected_pos = selected_pos;
    }

    /**
     * Stops at the first selected item; a category with an empty item list returns false.
     */
    public boolean isFilterApplied(int position){
        for(FilterItemsItem filterItemsItem: filtersItems.get(position).getFilterItems()){
            if(filterItemsItem.isSelected())
                return true;
        }
        return false;
    }
}
