/*
 * Lists profile menu entries in a RecyclerView. Rows alternate background colours, show an icon
 * and a title, and show a stored PIN when the entry requires one. A tap on the row or on the PIN
 * text gives the listener the entry's menu id and a flag saying whether the PIN was tapped.
 * updateAdapter swaps the list and refreshes every row.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.content.res.Resources;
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
import com.WelreVio.model.ProfileMenuBean;
import com.WelreVio.prefs.FeastoPrefUtils;

import java.util.List;

public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.ViewHolder> {

    Context context;
    private List<ProfileMenuBean> profileMenuBeans;
    private OnItemClickListener onItemClickListener;

    public ProfileMenuAdapter(Context context, List<ProfileMenuBean> profileMenuBeans, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.profileMenuBeans = profileMenuBeans;
        this.onItemClickListener = onItemClickListener;
        // Runs before any RecyclerView is attached, so it has no visible effect. The first layout
        // reads the list directly.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return profileMenuBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ProfileMenuBean profileMenuBean = profileMenuBeans.get(position);
        Resources resources = context.getResources();
        // Even positions get white and odd positions get grey E6, so positions 0, 1 and 2 are
        // white, grey and white.
        holder.rl_parent.setBackgroundColor(position % 2 == 0 ? resources.getColor(R.color.white) : resources.getColor(R.color.colorGreyE6));
        holder.iv_icon.setBackgroundResource(profileMenuBean.getMenu_icon());
        holder.tv_title.setText(profileMenuBean.getMenu_name());
        holder.tv_pin.setVisibility(profileMenuBean.isIs_pin_required() ? View.VISIBLE : View.GONE);
        if (profileMenuBean.isIs_pin_required()) {
            // The preference key depends on the menu id: 1 reads "delivery_pin" and every other id
            // reads "locker_pin".
            if (profileMenuBean.getMenu_id() == 1) {
                holder.tv_pin.setText(FeastoPrefUtils.getParam(context, "delivery_pin", "").toString());
            } else {
                holder.tv_pin.setText(FeastoPrefUtils.getParam(context, "locker_pin", "").toString());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_list_item, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Replaces the list reference and redraws everything. The list must be non-null, since
     * getItemCount calls size on it.
     */
    public void updateAdapter(List<ProfileMenuBean> profileMenuBeans) {
        this.profileMenuBeans = profileMenuBeans;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_parent)
        RelativeLayout rl_parent;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_pin)
        TextView tv_pin;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listener is set on tv_pin, because the @BindView fields stay
            // null until binding.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            tv_pin.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Drops taps while the row has no adapter position, such as during a pending layout or
            // after removal, so get never sees -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_pin:
                    if (onItemClickListener != null) {
                        // The interface parameter is named position, but it receives the entry's
                        // menu id.
                        onItemClickListener.onItemClick(profileMenuBeans.get(getAdapterPosition()).getMenu_id(), true);
                    }
                    break;
                // Any view other than tv_pin, in practice the row itself, reports false.
                default:
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(profileMenuBeans.get(getAdapterPosition()).getMenu_id(), false);
                    }
                    break;
            }
        }
    }

    public interface OnItemClickListener {

        /**
         * isClick is true only for a tap on the PIN text.
         */
        void onItemClick(int position, boolean isClick);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
