/*
 * Displays a list of photo URLs as image rows, loading each through CommonUtils.loadImageURL, and
 * opens ImageGalleryActivity at the tapped photo. The gallery receives the whole URL list under
 * IMAGE_LIST and the tapped index under IMAGE_POS, so both must line up with photoUrls.
 */
package com.WelreVio.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.imageslide.ImageGalleryActivity;
import com.WelreVio.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class KitchenPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Activity activity;
    List<String> photoUrls;
    /**
     * Rebuilt on each photo tap; it holds the copy of the URLs that is sent to the gallery.
     */
    ArrayList<String> imageList;

    public KitchenPhotosAdapter(Activity activity,
                                List<String> photoUrls) {
        this.activity = activity;
        this.photoUrls = photoUrls;
    }

    @Override
    public int getItemCount() {
        return photoUrls.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, so every row shares one view type and holders are reused
        // across positions.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only KitchenViewHolder rows are bound; any other holder type would be left untouched.
        if (holder instanceof KitchenViewHolder) {
            KitchenViewHolder kitchenViewHolder = ((KitchenViewHolder) holder);
            CommonUtils.getOurInstance().loadImageURL(activity, photoUrls.get(position), kitchenViewHolder.imgKitchenPhotos);
            kitchenViewHolder.imgKitchenPhotos.setOnClickListener(view -> {
                // A fresh ArrayList is built because putStringArrayListExtra takes an ArrayList
                // while photoUrls is only a List. For three URLs the extra carries all three, and
                // IMAGE_POS holds the tapped row, for example 1.
                imageList = new ArrayList<>();

                for (int i=0;i<photoUrls.size();i++)
                    imageList.add(photoUrls.get(i));

                activity.startActivity(new Intent(activity, ImageGalleryActivity.class)
                        .putStringArrayListExtra("IMAGE_LIST", imageList)
                        .putExtra("IMAGE_POS", position));
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_list_item_kitchen_photos, parent, false);
        return new KitchenViewHolder(itemView);
    }

    public class KitchenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_kitchen_photos)
        ImageView imgKitchenPhotos;

        @BindView(R.id.cardview)
        RelativeLayout cardview;

        public KitchenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
