/*
 * Feeds place-autocomplete predictions into a RecyclerView. Each row shows a prediction's
 * description and the secondary text of its structured formatting. A tap on a row passes the whole
 * prediction list and the tapped position to the hosting Context, which must implement
 * PlaceAutoCompleteInterface. The adapter keeps the caller's list by reference, so clearing it
 * here also empties that list for the caller.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.model.firstexternaladdressmodel.PredictionsItem;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class PlaceAutocompleteAdapterNew extends RecyclerView.Adapter<PlaceAutocompleteAdapterNew.PlaceViewHolder> {

    private static final String TAG = "PlaceAutocompleteAdapter";
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    /**
     * Also serves as the listener: the constructor casts this Context to
     * PlaceAutoCompleteInterface.
     */
    Context context;
    private int layout;
    /**
     * Current results returned by this adapter.
     */
    List<PredictionsItem> predictions;

    private GoogleApiClient mGoogleApiClient;

    private LatLngBounds mBounds;

    PlaceAutoCompleteInterface listener;

    public PlaceAutocompleteAdapterNew(Context context, int resource, List<PredictionsItem> resultList) {
        this.context = context;
        layout = resource;
        predictions = resultList;
        // A Context that does not implement PlaceAutoCompleteInterface throws ClassCastException
        // here, when the adapter is built rather than on the first tap.
        listener = (PlaceAutoCompleteInterface)this.context;
    }

    /**
     * The host receives the live prediction list, not a copy, along with the tapped row's adapter
     * position.
     */
    public interface PlaceAutoCompleteInterface{
        void onPlaceClick(List<PredictionsItem> pList, int position);
    }

    /**
     * Empties the shared list and then refreshes the whole view, so the rows vanish at once. A
     * null or already empty list still gets the refresh.
     */
    public void clearAndUpdateResults(){
        if(predictions != null && predictions.size() > 0){
            predictions.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView. The caller must send a notify call
     * before the next layout, because the item count shrinks without the view being told.
     */
    public void clearList(){
        if(predictions != null && predictions.size() > 0){
            predictions.clear();
        }
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(""+Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(layout, parent, false);
        PlaceViewHolder viewHolder = new PlaceViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, final int position) {
        // The top text view gets the full description. Its field name does not match its content.
        holder.addressTypeView.setText(predictions.get(position).getDescription());
        // Assumes every prediction has structured formatting. If it is null, binding throws
        // NullPointerException.
        holder.addressView.setText(predictions.get(position).getStructuredFormatting().getSecondaryText());
    }

    @Override
    public int getItemCount() {
        if(predictions != null)
            return predictions.size();
        else
            return 0;
    }

    /**
     * Holds place text as CharSequences. toString returns the description, so printing this object
     * before description is set throws NullPointerException.
     */
    public class PlaceAutocomplete {

        public CharSequence placeId;
        public CharSequence description;
        public CharSequence secondary_text;

        @Override
        public String toString() {
            return description.toString();
        }
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView addressTypeView;
        TextView addressView;

        public PlaceViewHolder(View itemView) {
            super(itemView);

            addressTypeView = (TextView) itemView.findViewById(R.id.tv_address_type);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the position when the tap happens, so the host gets the row's current place in
            // the list.
            listener.onPlaceClick(predictions, getAdapterPosition());
        }
    }

    /**
     * Returns an item from the last autocomplete query.
     */
    public PredictionsItem getItem(int position) {
        // Follows List.get, so a position outside 0..size-1 throws IndexOutOfBoundsException.
        return predictions.get(position);
    }

    public void setBounds(LatLngBounds bounds) {
        mBounds = bounds;
    }
}
