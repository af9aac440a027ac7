/*
 * Lists saved customer addresses, each row showing a type label, the first address line and an
 * optional type icon. A tap on the row or on its menu icon records selected_pos. A row tap then
 * reports type 1 to the registered OnItemClickListener, while the icon opens a popup that edits
 * the address on the map screen (request code 102) or reports type 3 (set default) or type 2
 * (delete). isViewOnly and isShowIcon only affect rows bound after they are set.
 */
package com.WelreVio.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.view.activity.mapLocation.MapLocationActivity;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.List;

public class SavedAddressesAdapter extends RecyclerView.Adapter<SavedAddressesAdapter.ViewHolder> {
    Activity activity;
    private List<AddressItem> addressListModelList;
    private int selected_pos;
    /**
     * Forwarded unchanged as the request_from extra when an address is edited.
     */
    private int request_from;
    private boolean isShowIcon;
    private boolean isViewOnly;

    public void setViewOnly(boolean viewOnly) {
        isViewOnly = viewOnly;
    }

    public boolean isViewOnly() {
        return isViewOnly;
    }

    public void setShowIcon(boolean showIcon) {
        isShowIcon = showIcon;
    }

    public boolean isShowIcon() {
        return isShowIcon;
    }

    public SavedAddressesAdapter(Activity activity, List<AddressItem> addressListModelList, int request_from) {
        this.activity = activity;
        this.addressListModelList = addressListModelList;
        this.request_from = request_from;
    }

    @Override
    public SavedAddressesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_saved_addresses, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SavedAddressesAdapter.ViewHolder holder, final int position) {

        final AddressItem itemsListModel = addressListModelList.get(position);
        // View-only mode hides the menu icon, so the popup cannot be opened from the row.
        if(isViewOnly) {
            holder.ic_address_type.setVisibility(View.GONE);
        } else {
            holder.ic_address_type.setVisibility(View.VISIBLE);
        }

        // A defaultby value of "1", compared ignoring case, selects the bold font and appends the
        // default label in parentheses. For example, type Home becomes Home followed by the
        // bracketed label, and any other value gets the semibold font and the bare type.
        CalligraphyUtils.applyFontToTextView(holder.tv_address_type, Typeface.createFromAsset(activity.getAssets(), itemsListModel.getDefaultby().equalsIgnoreCase("1") ? "fonts/nunito_bold.ttf" : "fonts/nunito_semibold.ttf"));
        holder.tv_address_type.setText(itemsListModel.getDefaultby().equalsIgnoreCase("1") ? itemsListModel.getAddresstype() + " " + "(" + activity.getResources().getString(R.string.label_default) + ")" : itemsListModel.getAddresstype());
        holder.tv_address.setText(itemsListModel.getAddress1());

        holder.ic_address_type_indicator.setVisibility(isShowIcon ? View.VISIBLE : View.GONE);
        if (isShowIcon) {
            // Type matching ignores case, so "Work" and "OFFICE" both get the work icon, "home"
            // gets the home icon, and every other type gets the others icon.
            if (itemsListModel.getAddresstype().equalsIgnoreCase("work") || itemsListModel.getAddresstype().equalsIgnoreCase("office")) {
                holder.ic_address_type_indicator.setImageResource(R.drawable.ic_address_type_work);
            } else if (itemsListModel.getAddresstype().equalsIgnoreCase("home")) {
                holder.ic_address_type_indicator.setImageResource(R.drawable.ic_address_type_home);
            } else {
                holder.ic_address_type_indicator.setImageResource(R.drawable.ic_address_type_others);
            }
        }

    }

    @Override
    public int getItemCount() {
        return addressListModelList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ic_address_type)
        ImageView ic_address_type;
        @BindView(R.id.tv_address_type)
        TextView tv_address_type;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.rl_address)
        RelativeLayout rl_address;
        @BindView(R.id.ic_address_type_indicator)
        ImageView ic_address_type_indicator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ic_address_type.setOnClickListener(this);
            rl_address.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // A row no longer bound to an adapter position ignores the tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Recorded before dispatch for both click targets.
            selected_pos = getAdapterPosition();
            // Dispatches on which of the two views with listeners was tapped.
            switch (v.getId()) {
                case R.id.ic_address_type:
                    showPopupMenu(v, getAdapterPosition());
                    break;
                case R.id.rl_address:
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(getAdapterPosition(), 1);
                    break;
            }
        }
    }


    public void showPopupMenu(View v, final int position) {
        PopupMenu popup = new PopupMenu(activity, v);
        popup.getMenu().add("Edit");
        popup.getMenu().add("Delete");
        popup.getMenu().add("Set as Default");
        // Menu items are matched by title text, so the titles added above and the strings compared
        // here must stay identical. Any title other than Edit or Set as Default falls through to
        // the delete report.
        popup.setOnMenuItemClickListener(item -> {
            if (item.getTitle().equals("Edit")) {
                Intent intent = new Intent(activity, MapLocationActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("flag", 2);
                intent.putExtra("request_from", request_from);
                // The chosen AddressItem itself goes in the intent, and the edit result returns to
                // the activity under request code 102.
                intent.putExtra("EDIT_ADDRESS", addressListModelList.get(position));
                activity.startActivityForResult(intent, 102);
            } else if (item.getTitle().equals("Set as Default")) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, 3);
            } else {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, 2);
            }
            // Returning true marks the menu click as handled.
            return true;
        });

        popup.show();
    }

    /**
     * The type tells the receiver what happened: 1 for a row tap, 2 for delete and 3 for set as
     * default.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, int type);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public int getSelected_pos() {
        return selected_pos;
    }

    // Setter to set the selected position in main class.
    public void setSelected_pos(int pos) {
        selected_pos = pos;
    }

    /**
     * Replaces the list reference and redraws every row. selected_pos keeps its old value.
     */
    public void updateAdapter(List<AddressItem> list){
        addressListModelList = list;
        notifyDataSetChanged();
    }

}
