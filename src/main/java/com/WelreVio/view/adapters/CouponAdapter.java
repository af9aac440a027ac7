/*
 * Shows a list of offer items as coupon rows with title, description and code, and reports taps on
 * a row's apply text to a registered listener by adapter position. The list is held by reference
 * and replaced wholesale through updateAdapter, which redraws every row.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.model.myoffers.OfferdetailsItem;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    Context context;
    List<OfferdetailsItem> offerItems;
    /**
     * Optional; taps are dropped while it is null.
     */
    private CouponAdapter.OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public CouponAdapter(Context context, List<OfferdetailsItem> offerItems) {
        this.context = context;
        this.offerItems = offerItems;
    }

    public void setOnItemClickListener(CouponAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Ids are just positions, so an item's id changes when rows move or the list is swapped.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return offerItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

       TextView tvTitle, tvDesc, tvCode, tvApply;

        /**
         * Only the apply view gets the click listener, so tapping elsewhere in the row reports
         * nothing.
         */
        public ViewHolder(View view) {
            super(view);
            tvApply=view.findViewById(R.id.txtCouponApply);
            tvTitle= view.findViewById(R.id.txtCouponTitle);
            tvDesc= view.findViewById(R.id.txtCouponDesc);
            tvCode= view.findViewById(R.id.txtCouponCode);
            tvApply.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is detached or its data changed since the last layout,
            // so there is no row to report.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (onItemClickListener != null) {
                // The position is read at tap time, so it indexes the current list.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }

    }

    /**
     * The title comes from the promo name, and all three texts are overwritten on every bind, so a
     * recycled holder keeps no text from its previous row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        OfferdetailsItem offerItems = this.offerItems.get(position);
       holder.tvCode.setText(offerItems.getCode());
       holder.tvDesc.setText(offerItems.getDetails());
       holder.tvTitle.setText(offerItems.getPromoname());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_coupon_list_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The given list becomes the backing list itself, so later changes to it show after the next
     * notify.
     */
    public void updateAdapter(List<OfferdetailsItem> offerItems) {
        this.offerItems = offerItems;
        notifyDataSetChanged();
    }

}
