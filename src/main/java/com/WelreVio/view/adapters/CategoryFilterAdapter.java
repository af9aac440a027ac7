/*
 * The selected state lives in the FilterItemsItem objects, so a recycled row rebuilt on bind shows
 * the same choices. Each bind rebuilds a group's chips from its model. A chip tap flips the item's
 * flag, restyles the chip through the activity's stateEnabled or stateDisabled, and rewrites that
 * group's entry in the map the caller passed in.
 */
package com.WelreVio.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.model.filter.FilterItemsItem;
import com.WelreVio.model.filter.FiltersItem;
import com.WelreVio.utils.Utils;
import com.WelreVio.view.activity.CategoryFilterActivity;
import com.nex3z.flowlayout.FlowLayout;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The filter screen's list: one row per filter group, its items as chips. A chip tap toggles the
 * item and keeps the given map, keyed by group name, at the comma-separated ids of the group's
 * selected items ("" when none), e.g. "3,11".
 */
public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.ViewHolder> {

    private CategoryFilterActivity activity;
    private List<FiltersItem> filtersItems;
    private LinkedHashMap<String, String> selections;

    public CategoryFilterAdapter(CategoryFilterActivity activity, List<FiltersItem> filtersItems, LinkedHashMap<String, String> selections) {
        this.activity = activity;
        this.filtersItems = filtersItems;
        this.selections = selections;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FiltersItem filtersItem = filtersItems.get(position);
        holder.tv_filter_name.setText(filtersItem.getFilterName());
        // Rows are recycled, so without this the chips would be added after the previous group's
        // chips.
        holder.flowLayout.removeAllViews();
        // 8dp on the sides and 4dp on top and bottom, converted to pixels.
        int padding = (int) Utils.dp2px(activity, 8);
        for (FilterItemsItem item : filtersItem.getFilterItems()) {
            TextView chip = new TextView(activity);
            chip.setText(item.getFilterName());
            chip.setPadding(padding, padding / 2, padding, padding / 2);
            setChipState(chip, item.isSelected());
            chip.setOnClickListener(v -> {
                // The model is flipped first, so the restyle and the id list below both read the
                // new state.
                item.setSelected(!item.isSelected());
                setChipState(chip, item.isSelected());
                // The whole group is recomputed: items 3, 7 and 11 with 3 and 11 selected give
                // "3,11", and deselecting both leaves "" rather than removing the key.
                selections.put(filtersItem.getFilterName(), selectedIds(filtersItem));
            });
            holder.flowLayout.addView(chip);
        }
    }

    private void setChipState(TextView chip, boolean selected) {
        if (selected)
            activity.stateEnabled(chip);
        else
            activity.stateDisabled(chip);
    }

    private String selectedIds(FiltersItem filtersItem) {
        StringBuilder ids = new StringBuilder();
        for (FilterItemsItem item : filtersItem.getFilterItems()) {
            if (item.isSelected())
                ids.append(ids.length() > 0 ? "," : "").append(item.getId());
        }
        return ids.toString();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return filtersItems == null ? 0 : filtersItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_filter_name;
        FlowLayout flowLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_filter_name = itemView.findViewById(R.id.tv_filter_name);
            flowLayout = itemView.findViewById(R.id.flowLayout);
        }
    }
}
