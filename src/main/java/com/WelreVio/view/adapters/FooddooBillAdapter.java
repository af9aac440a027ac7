/*
 * Shows a list of FooddooBillItem name and amount pairs in a RecyclerView, one row_tax_item row
 * per item, with alternating grey and transparent backgrounds. The list reference given to the
 * constructor or to updateAdapter is read directly on every count and bind. Changes to it
 * therefore appear only after a notify call, such as the one updateAdapter makes.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.cartinfo.FooddooBillItem;

import java.util.List;

public class FooddooBillAdapter extends RecyclerView.Adapter<FooddooBillAdapter.ViewHolder> {
    Context context;
    private List<FooddooBillItem> fooddooBillItems;

    public FooddooBillAdapter(Context context, List<FooddooBillItem> fooddooBillItems) {
        this.context = context;
        this.fooddooBillItems = fooddooBillItems;
    }

    @Override
    public int getItemCount() {
        return fooddooBillItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it names a slot rather than a particular bill item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the row at the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both branches below set a background, so a reused holder never keeps the previous row's
        // colour; for example, position 4 gets colorGreyEB and position 5 gets transparent.
        FooddooBillItem fooddooBillItem = fooddooBillItems.get(position);

        holder.tv_tax_name.setText(fooddooBillItem.getName());
        holder.tvTax.setText(fooddooBillItem.getAmount());

        // Alternate row backgrounds
        if (position % 2 == 0)
            holder.ll_tax_details.setBackgroundColor(context.getResources().getColor(R.color.colorGreyEB));
        else
            holder.ll_tax_details.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tax_item, parent, false);
        return new ViewHolder(v);
    }

    public void updateAdapter(List<FooddooBillItem> list) {
        // Replaces the list reference rather than copying it, then redraws every row.
        this.fooddooBillItems = list;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tax_details)
        LinearLayout ll_tax_details;
        @BindView(R.id.tv_tax_name)
        TextView tv_tax_name;
        @BindView(R.id.tvTax)
        TextView tvTax;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
