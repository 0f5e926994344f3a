/*
 * Pages a caller-supplied list of fragments with optional tab titles, and rebuilds every page
 * whenever the data set is reported as changed.
 */
package com.pelvitec.movie.search.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class SearchFragmentAdapter extends FragmentStatePagerAdapter {
    private List mFragments;
    private String[] mTitles;

    public SearchFragmentAdapter(FragmentManager fm, List fragments, String[] mTitles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty title array is indexed by page position, so it needs an entry for every
        // page; an empty array falls back to the default title.
        if (mTitles.length > 0) {
            return mTitles[position];
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
