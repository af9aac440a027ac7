package com.WelreVio.banner;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.WelreVio.model.BannerimageItem;

import java.util.List;

/**
 * Keeps the banner dots in step with the pager: on each page change only the dot of the banner
 * shown is enabled. Pager pages repeat the banners, so page 7 of 3 banners is dot 1.
 */
public class BannerPagerListener implements ViewPager.OnPageChangeListener {

    private List<BannerimageItem> bannerList;
    private LinearLayout dotLayout;

    public BannerPagerListener() {
    }

    /**
     * The layout must hold one dot per banner, in the same order.
     */
    public void setDotChangeData(List<BannerimageItem> bannerList, LinearLayout dotLayout) {
        this.bannerList = bannerList;
        this.dotLayout = dotLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (bannerList == null || bannerList.isEmpty() || dotLayout == null)
            return;
        int selected = position % bannerList.size();
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            dotLayout.getChildAt(i).setEnabled(i == selected);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
