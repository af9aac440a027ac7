/*
 * Keeps the list, the click listener and the selection state that every bind reads.
 * onBindViewHolder styles each row from highlightReq and selected_pos. The ViewHolder's click
 * handler first moves the selection and redraws the list, then reports the tap. Highlighting is
 * off until setHighlightReq(true), and the selection starts at position 0.
 */
package com.WelreVio.view.adapters;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.model.categorymenu.CategoryItem;
import com.WelreVio.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The category strip: one icon with its name per category. A tap reports the position. With
 * highlighting on, the selected category's name is drawn bold in the primary colour and a tap
 * moves the selection. A null list shows nothing.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Activity activity;
    private List<CategoryItem> categoryItems;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts on the first item and is read only while highlightReq is true.
     */
    private int selected_pos = 0;
    private boolean highlightReq;

    public CategoryAdapter(Activity activity, List<CategoryItem> categoryItems) {
        this.activity = activity;
        this.categoryItems = categoryItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list cannot be null here, because getItemCount returns 0 for null and then no row is
        // bound.
        CategoryItem item = categoryItems.get(position);
        holder.tv_category_name.setText(item.getCatName());
        CommonUtils.getOurInstance().loadCatImageURL(item.getCatImg(), holder.iv_category_icon);

        if (highlightReq && position == selected_pos) {
            holder.tv_category_name.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            holder.tv_category_name.setTypeface(null, Typeface.BOLD);
        } else {
            holder.tv_category_name.setTextColor(holder.defaultTextColor);
            holder.tv_category_name.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public int getItemCount() {
        return categoryItems == null ? 0 : categoryItems.size();
    }

    /**
     * Replaces the list and redraws the strip.
     */
    public void updateAdapter(ArrayList<CategoryItem> categoryItems) {
        // selected_pos is kept, so if the new list is shorter than that index, no row is
        // highlighted.
        this.categoryItems = categoryItems;
        notifyDataSetChanged();
    }

    public void setSelected_pos(int selected_pos) {
        // The change takes effect only when rows are next bound; this setter does not redraw.
        this.selected_pos = selected_pos;
    }

    public void setHighlightReq(boolean highlightReq) {
        // Like the selection, this takes effect only on the next bind.
        this.highlightReq = highlightReq;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_category_icon;
        TextView tv_category_name;
        ColorStateList defaultTextColor;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_category_icon = itemView.findViewById(R.id.iv_category_icon);
            tv_category_name = itemView.findViewById(R.id.tv_category_name);
            // Taken before any highlight changes the text colour, so it holds the layout's colour
            // for restoring.
            defaultTextColor = tv_category_name.getTextColors();
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION while the adapter has a pending update; the tap is then ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            if (highlightReq) {
                selected_pos = position;
                // The whole list is redrawn, so the previously selected row loses its bold as
                // well.
                notifyDataSetChanged();
            }
            // Without a listener, a tap only moves the selection.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(position);
        }
    }
}
