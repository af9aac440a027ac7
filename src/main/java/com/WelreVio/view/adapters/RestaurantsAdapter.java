/*
 * Binds each name from an in-memory list to a row inflated from row_restaurant_item. Each row's
 * holder is its own click listener and launches the details screen from the stored activity.
 */
package com.WelreVio.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.view.activity.RestaurantDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists restaurants by name. Like RestaurantDetailsActivity it holds fixed sample data: the one
 * restaurant that the details screen shows. Tapping a row opens RestaurantDetailsActivity.
 */
public class RestaurantsAdapter extends RecyclerView.Adapter<RestaurantsAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Filled only by the constructor, so the adapter always reports one item.
     */
    private List<String> restaurants = new ArrayList<>();

    public RestaurantsAdapter(Activity activity) {
        this.activity = activity;
        restaurants.add("Bhuhari");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_restaurant_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_restaurant_name.setText(restaurants.get(position));
    }

    @Override
    public int getItemCount() {
        return restaurants.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_restaurant_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_restaurant_name = itemView.findViewById(R.id.tv_restaurant_name);
            // Set once per holder rather than per bind, since the click does not depend on the
            // position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Every row opens the same screen, because the intent carries no restaurant name or
            // position.
            activity.startActivity(new Intent(activity, RestaurantDetailsActivity.class));
        }
    }
}
