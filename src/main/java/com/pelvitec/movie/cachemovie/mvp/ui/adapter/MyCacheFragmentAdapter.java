/*
 * Feeds the My cache pager from two parallel collections indexed by position. getCount follows the
 * fragment list, so the titles array needs at least as many entries as there are fragments.
 */
package com.pelvitec.movie.cachemovie.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of My cache, one fragment a tab, titled in the same order.
 */
public class MyCacheFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public MyCacheFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // With this behavior, only the page in view reaches the resumed state; the other pages
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
