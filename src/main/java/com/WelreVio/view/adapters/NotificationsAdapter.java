/*
 * Lists notification DetailsItem entries in a RecyclerView and groups them under sticky date
 * headers through StickyHeaderAdapter. getHeaderId and the divider check in onBindViewHolder both
 * turn each item's datetime into a millisecond value with CommonUtils.getDate, so they agree on
 * which rows share a date. The header text is formatted separately with getFormattedDate. Taps on
 * a row's read-more text are reported with the adapter position to an optional
 * OnItemClickListener, and updateAdapter swaps the list and refreshes everything.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.WelreVio.model.notification.DetailsItem;
import com.WelreVio.utils.CommonUtils;

import java.util.List;

import org.mym.ui.decoration.library.StickyHeaderAdapter;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> implements StickyHeaderAdapter<NotificationsAdapter.HeaderHolder> {

    Context context;
    private List<DetailsItem> list;

    private OnItemClickListener onItemClickListener;

    public NotificationsAdapter(Context context, List<DetailsItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public long getHeaderId(int position) {
        CommonUtils.getOurInstance();
        return CommonUtils.getDate(list.get(position).getDatetime()).getTime();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull HeaderHolder holder, int position) {
        // A null entry leaves the header text unchanged, so a reused header holder keeps its
        // earlier date.
        if (list.get(position) != null) {
            String someDate = list.get(position).getDatetime();
            holder.dateText.setText(CommonUtils.getOurInstance().getFormattedDate(someDate));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        DetailsItem detailsItem = list.get(position);
        holder.txtNotifyTitle.setText(detailsItem.getNotificationTitle());
        holder.txtNotifyDescTitle.setText(detailsItem.getNotificationMessage());
        CommonUtils.getOurInstance().loadImageURL(context, detailsItem.getImage(), holder.imgNotificationBanner);

        // Show the divider only between items of the same date
        if ((position + 1) < list.size()) {
            CommonUtils.getOurInstance();
            // The divider shows when this item and the next resolve to the same getDate time. For
            // example, with three items where the first two share a date, row 0 shows it, row 1
            // hides it, and row 2, being last, always hides it.
            long firstItemDate = CommonUtils.getDate(detailsItem.getDatetime()).getTime();
            CommonUtils.getOurInstance();
            long firstItemNextDate = CommonUtils.getDate(list.get(position + 1).getDatetime()).getTime();
            if (firstItemDate == firstItemNextDate) {
                holder.divider.setVisibility(View.VISIBLE);
            } else
                holder.divider.setVisibility(View.GONE);
        } else {
            // The last row has no next item to compare with, so its divider stays hidden.
            holder.divider.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Headers use their own row layout, whose tv_date view HeaderHolder reads.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_header_notification, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_notifications, parent, false);
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Passing null removes the callback; onClick checks for null before calling it.
        this.onItemClickListener = onItemClickListener;
    }

    public void updateAdapter(List<DetailsItem> list) {
        // Replaces the list reference and redraws all rows.
        this.list = list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rl_notification_container)
        RelativeLayout rl_notification_container;

        @BindView(R.id.img_notification_banner)
        ImageView imgNotificationBanner;

        @BindView(R.id.txt_notify_title)
        TextView txtNotifyTitle;

        @BindView(R.id.txt_notify_desc_title)
        TextView txtNotifyDescTitle;

        @BindView(R.id.txt_read_more)
        TextView txt_read_more;

        @BindView(R.id.divider)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rl_notification_container = (RelativeLayout) itemView.findViewById(R.id.rl_notification_container);
            imgNotificationBanner = (ImageView) itemView.findViewById(R.id.img_notification_banner);
            txtNotifyTitle = (TextView) itemView.findViewById(R.id.txt_notify_title);
            txtNotifyDescTitle = (TextView) itemView.findViewById(R.id.txt_notify_desc_title);
            txt_read_more = (TextView) itemView.findViewById(R.id.txt_read_more);
            divider = itemView.findViewById(R.id.divider);
            // Taps on the whole row and on the read-more text both reach onClick, but only a tap
            // whose view id is txt_read_more reaches the listener.
            itemView.setOnClickListener(this);
            txt_read_more.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.txt_read_more) {
                if (onItemClickListener != null) {
                    // The holder's current adapter position is passed to the listener as is.
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        TextView dateText;

        public HeaderHolder(View itemView) {
            super(itemView);
            // Found by id directly, because HeaderHolder has no @BindView fields.
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }

}
