/*
 * Feeds a ViewPager from a fragment list built by the caller: the page position is the list index
 * and the page count is the list size.
 */
package com.WelreVio.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the offers pager, one fragment per offer, in the order given.
 */
public class MyOffersPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept as the caller's list itself, so edits to that list change the pages.
     */
    private List<Fragment> fragments;

    public MyOffersPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
