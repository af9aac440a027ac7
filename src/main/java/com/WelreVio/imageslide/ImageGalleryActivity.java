/*
 * Gives the intent's URL list to a pager adapter, which builds one ImageView per page, and then
 * jumps to the start index.
 */
package com.WelreVio.imageslide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.WelreVio.R;
import com.WelreVio.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Shows the photos of the "IMAGE_LIST" extra one page at a time, opening at "IMAGE_POS".
 * RecipeDetailActivity's kitchen photos open it.
 */
public class ImageGalleryActivity extends AppCompatActivity {

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        viewPager = findViewById(R.id.view_pager);

        // getCount calls size on this list, so the launching intent must carry this extra.
        ArrayList<String> imageList = getIntent().getStringArrayListExtra("IMAGE_LIST");
        int position = getIntent().getIntExtra("IMAGE_POS", 0);

        viewPager.setAdapter(new GalleryAdapter(this, imageList));
        // Comes after setAdapter, because the pager has no pages before then. Without the extra,
        // the pager stays at page 0.
        viewPager.setCurrentItem(position);
    }

    private static class GalleryAdapter extends PagerAdapter {

        private Context mContext;
        private ArrayList<String> urlList;

        GalleryAdapter(Context context, ArrayList<String> urlList) {
            this.mContext = context;
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view is made per page. ViewPager keeps only the pages near the current one,
            // and destroyItem removes the others from the container.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Loaded the same way as the thumbnails in the kitchen photos row.
            CommonUtils.getOurInstance().loadImageURL(mContext, urlList.get(position), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView that instantiateItem returned.
            return view == object;
        }
    }
}
