/*
 * Backs an ExpandableListView with group rows taken from the header list and child rows taken from
 * the map entry keyed by each header's text. Group and child rows are inflated once, then reused
 * and refilled on each bind. The group row also resizes its divider from the expanded flag.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelreVio.R;

import java.util.HashMap;
import java.util.List;

/**
 * A restaurant's menu as an expandable list: each header is a group and its dishes are looked up
 * in the map by the header text. An open group shows the up arrow and a short divider, a closed
 * one the down arrow and a full-width divider.
 */
public class RestaurantFoodAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> listDataHeader;
    /**
     * Keyed by header text, so two equal headers share one child list, and a header with no entry
     * has no children.
     */
    private HashMap<String, List<String>> listDataChild;

    public RestaurantFoodAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> children = listDataChild.get(listDataHeader.get(groupPosition));
        // A header missing from the map counts as zero children rather than failing.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only positions within a group, so they repeat across groups; hasStableIds
        // reports false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so every field below is set on each call to keep old
        // state from showing.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_restaurant_food_group, parent, false);
        }
        TextView tv_group_name = convertView.findViewById(R.id.tv_group_name);
        ImageView iv_group_indicator = convertView.findViewById(R.id.iv_group_indicator);
        View divider = convertView.findViewById(R.id.divider);

        tv_group_name.setText((String) getGroup(groupPosition));
        iv_group_indicator.setImageResource(isExpanded ? R.drawable.c_keyboard_arrow_up_black_24dp : R.drawable.c_keyboard_arrow_down_black_24dp);
        // When open, the width is 52 dp in pixels, for example 52 × 3.0 density = 156 px; when
        // closed, it is MATCH_PARENT. It is set on every call because recycled rows keep the last
        // width.
        divider.getLayoutParams().width = isExpanded ? (int) (context.getResources().getDisplayMetrics().density * 52) : ViewGroup.LayoutParams.MATCH_PARENT;
        // Editing the layout params in place does not trigger a new layout by itself, so the new
        // width needs requestLayout.
        divider.requestLayout();
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_restaurant_food_item, parent, false);
        }
        TextView tv_food_name = convertView.findViewById(R.id.tv_food_name);
        tv_food_name.setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
