/*
 * Shows the items of one filter category as checkboxes and lets a text query narrow the visible
 * rows. The full list and a filtered copy are kept; row positions and checkbox changes refer to
 * the filtered copy, while the selection flag is written on the shared item objects, so it holds
 * in the full list too. The onBind flag separates user checks from the setChecked done while
 * binding.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.filter.FilterItemsItem;

import java.util.ArrayList;
import java.util.List;

public class FilterItemsAdapter extends RecyclerView.Adapter<FilterItemsAdapter.ViewHolder> implements Filterable {

    Context context;
    private List<FilterItemsItem> filtersItems;
    /**
     * Holds the same item objects as filtersItems, so setSelected on a filtered row also changes
     * that item in the full list.
     */
    private List<FilterItemsItem> filtersItemsFiltered;
    private FilterItemsAdapter.OnItemClickListener onItemClickListener;
    private int selected_pos;
    /**
     * True only around setChecked in onBindViewHolder.
     */
    private boolean onBind;

    public FilterItemsAdapter(Context context, List<FilterItemsItem> filtersItems) {
        this.context = context;
        this.filtersItems = filtersItems;
        this.filtersItemsFiltered = new ArrayList<>();
        this.filtersItemsFiltered.addAll(filtersItems);
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return filtersItemsFiltered.size();
    }

    public int getSelected_pos() {
        return selected_pos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.checkbox)
        AppCompatCheckBox checkbox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            checkbox.setOnCheckedChangeListener(this);
        }

        @Override
        public void onClick(View v) {
            selected_pos = getAdapterPosition();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ignore changes caused by binding the checkbox state
            if (!onBind) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The position indexes the filtered list, which is what the rows show.
                filtersItemsFiltered.get(position).setSelected(isChecked);
                // Rebinds the row so it reflects the item's new state.
                notifyItemChanged(getAdapterPosition());
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<FilterItemsItem> resultList;
                // An empty query copies the full list; otherwise rows match by case-insensitive
                // substring of the filter name, e.g. "veg" matches "Non Veg" and "Vegan".
                if (charString.isEmpty()) {
                    resultList = new ArrayList<>();
                    resultList.addAll(filtersItems);
                } else {
                    List<FilterItemsItem> filteredList = new ArrayList<>();
                    for (FilterItemsItem row : filtersItems) {
                        if (row.getFilterName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always builds an ArrayList.
                filtersItemsFiltered = (ArrayList<FilterItemsItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FilterItemsItem filtersItem = filtersItemsFiltered.get(position);
        holder.checkbox.setText(filtersItem.getFilterName());
        // setChecked calls onCheckedChanged at once when the state changes; the flag makes that
        // callback return early, so binding neither rewrites the item nor calls the listener.
        onBind = true;
        holder.checkbox.setChecked(filtersItem.isSelected());
        onBind = false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_item, parent, false);
        return new ViewHolder(v);
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(FilterItemsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Resets the filtered copy to the full new list, so any earlier query result is dropped.
     */
    public void updateAdapter(List<FilterItemsItem> filtersItems) {
        this.filtersItems = filtersItems;
        this.filtersItemsFiltered = new ArrayList<>();
        this.filtersItemsFiltered.addAll(filtersItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setSelected_pos(int selected_pos) {
        this.selected_pos = selected_pos;
    }
}
