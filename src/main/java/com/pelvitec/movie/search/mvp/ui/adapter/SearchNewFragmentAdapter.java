/*
 * Pages a list of fragments with titles and writes one search keyword into each page's arguments
 * as the page is instantiated, so all pages read the same keyword. Every page is rebuilt when the
 * data set is reported as changed.
 */
package com.pelvitec.movie.search.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class SearchNewFragmentAdapter extends FragmentStatePagerAdapter {
    private List mFragmentList;
    private List mTitles;
    /**
     * Keyword stored in each page's arguments under the key "keyWord".
     */
    private String content;

    public SearchNewFragmentAdapter(FragmentManager supportFragmentManager, List mFragmentList, List list, String content) {
        super(supportFragmentManager);
        this.mFragmentList = mFragmentList;
        this.mTitles = list;
        this.content = content;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list gives no titles; otherwise the list needs an entry for every
        // page.
        if (mTitles != null && mTitles.size() != 0) {
            return (CharSequence) mTitles.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) mFragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Each fragment must already carry an arguments Bundle, because getArguments() is used
        // directly; the keyword is written again every time the page is instantiated.
        fragment.getArguments().putString("keyWord", content);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
