/*
 * Feeds a pager carousel of banner images and reports a near-endless page count so paging wraps
 * around the list. Each pager position maps back to a list index by modulo. Each page inflates a
 * layout, loads that banner's image URL, and reports clicks to an optional listener as a list
 * index.
 */
package com.WelreVio.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.WelreVio.R;
import com.WelreVio.model.BannerimageItem;
import com.WelreVio.utils.CommonUtils;

import java.util.List;

public class BannerAdapter extends PagerAdapter{

	private Context mContext;
	private List<BannerimageItem> urlList;
	private OnItemClickListener listener;

	public BannerAdapter(Context context){
		this.mContext = context;
	}

	public void addUrlList(List<BannerimageItem> imageLists){
		// Keeps the given list reference. notifyDataSetChanged makes the pager ask for the count
		// again.
		urlList = imageLists;
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object){
		container.removeView((View) object);
	}

	@Override
	public int getCount(){
		// effectively endless paging so the banner can loop
		return urlList == null || urlList.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	/**
	 * With 3 banners, pager position 7 gives 7 % 3 = 1, the second banner. getCount returns 0 for
	 * a null or empty list, so no position is requested in that case.
	 */
	public int getPosition(int position){
		int mPosition = position % urlList.size();
		return mPosition;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int pos){
		LayoutInflater inflater = LayoutInflater.from(container.getContext());
		View layout = inflater.inflate(R.layout.adapter_image_slider, container, false);
		ImageView imgDisplay = (ImageView) layout.findViewById(R.id.img_row_banner);
		imgDisplay.setScaleType(ImageView.ScaleType.CENTER_CROP);
		CommonUtils.getOurInstance().loadImageURL(mContext,urlList.get(getPosition(pos)).getImage(),imgDisplay);
		// The listener is read at click time, so one set after the page is built still gets the
		// click.
		imgDisplay.setOnClickListener(v -> {
			if(listener != null){
				listener.onItemClick(getPosition(pos));
			}
		});
		// The page view itself is returned as the key, which is why isViewFromObject can compare
		// by identity.
		container.addView(layout);
		return layout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object){
		return view == object;
	}

	public void setOnItemClickListener(OnItemClickListener listener){
		this.listener = listener;
	}


	public interface OnItemClickListener{

		void onItemClick(int postion);
	}
}
