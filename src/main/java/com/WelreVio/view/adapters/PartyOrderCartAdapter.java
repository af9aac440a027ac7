/*
 * Lists party-order cart lines in a RecyclerView, one row per PartyOrderTypeMapping, showing the
 * menu name, the pack count, the per-pack total and the line total. Rows are inflated in
 * onCreateViewHolder, their views are bound in the ViewHolder and filled in onBindViewHolder.
 * updateResults replaces the list and redraws all rows.
 */
package com.WelreVio.view.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.partyorder.PartyOrderTypeMapping;
import com.WelreVio.utils.CommonUtils;

import java.util.List;

public class PartyOrderCartAdapter extends RecyclerView.Adapter<PartyOrderCartAdapter.ViewHolder> {

    Activity activity;
    List<PartyOrderTypeMapping> items;
    private OnItemClickListener onItemClickListener;

    public PartyOrderCartAdapter(Activity activity, List<PartyOrderTypeMapping> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the row index rather than the item.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        PartyOrderTypeMapping item = items.get(position);
        holder.txt_menu_name.setText(item.getMenuName());
        // Quantity is shown as a pack count; a quantity of 3 reads "Total No. of Pack - 3 Nos".
        holder.txt_total_no.setText("Total No. of Pack - "+item.getQty()+" Nos");
        holder.txt_total_per_pack.setText("Total("+CommonUtils.getOurInstance().appendPriceCode(String.valueOf(item.getTotal()))+" / Pack)");
        // The line price is quantity times the per-pack total, so 3 packs at 100 each gives 300
        // before the price code is added.
        holder.tv_price.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(item.getQty()*item.getTotal())));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_list_item_party_order_cart, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateResults(List<PartyOrderTypeMapping> strings) {
        // The list reference itself is kept, so later changes to that list show only after another
        // notify call.
        this.items = strings;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int value);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields below from itemView; they are usable only after this call
            // returns.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @BindView(R.id.img_food_type)
        ImageView img_food_type;
        @BindView(R.id.txt_menu_name)
        TextView txt_menu_name;
        @BindView(R.id.txt_total_per_pack)
        TextView txt_total_per_pack;
        @BindView(R.id.txt_total_no)
        TextView txt_total_no;
        @BindView(R.id.tv_Price)
        TextView tv_price;

    }
}
