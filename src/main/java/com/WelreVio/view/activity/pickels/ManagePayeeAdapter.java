/*
 * Adapter for the manage-payee RecyclerView. It keeps the hosting activity, a list of
 * CheckBoxStatusModel rows and an optional OnItemViewClick listener, which can be null.
 * onCreateViewHolder inflates the payee row layout into a ManageViewHolder, which binds its views
 * and listens for checkbox clicks. The row count is fixed, so updateAdapter swaps the list and
 * redraws without changing how many rows appear.
 */
package com.WelreVio.view.activity.pickels;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;

import java.util.ArrayList;

public class ManagePayeeAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<CheckBoxStatusModel> items = new ArrayList<>();
    OnItemViewClick listener;
    public ManagePayeeAdapter(Activity activity, ArrayList<CheckBoxStatusModel> items, OnItemViewClick listener){
        this.activity=activity;
        this.items=items;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // Always two rows, whatever the items list holds; an empty list still yields two inflated
        // rows.
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params come from it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_view_payee, parent, false);
        return new ManageViewHolder(v);
    }


    public class ManageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_payee_name)
        TextView tvPayeeName;

        @BindView(R.id.chk_payee)
        CheckBox chkPayee;

        /**
         * Stays -1 until setPosition is called for this holder.
         */
        int position = -1;
        public ManageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself is the checkbox's click listener, so binding must run first or
            // chkPayee would still be null here.
            chkPayee.setOnClickListener(this);
        }
        public void setPosition(int position) {
            this.position=position;
        }

        @Override
        public void onClick(View view) {
            view.getId();
        }
    }

    //INTERFACE TO HANDLE THE CLICK EVENTS
    public interface OnItemViewClick{
        public void onClickListener(View view,int position);

    }

    public void updateAdapter(ArrayList<CheckBoxStatusModel> items) {
        // Replaces the list reference rather than copying its contents, then redraws every row;
        // the row count stays at two.
        this.items=items;
        notifyDataSetChanged();
    }

}
