/*
 * Holds the pages and titles of a pager whose base class takes a FragmentManager and a Lifecycle.
 * setFragmentData replaces both at once and then notifies the adapter. After that, createFragment,
 * getItemCount and getPageTitle read the new data.
 */
package com.pelvitec.movie.commonres.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.pelvitec.movie.commonres.widget.tablayout.PagerAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages of a ViewPager2 with their tab titles, given together with setFragmentData.
 */
public class FragmentAdapter extends PagerAdapter2 {

    /**
     * Starts as an empty array so getPageTitle can read its length before any data is set.
     */
    private String[] titles = new String[0];
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** Titles and fragments pair by index. */
    public void setFragmentData(String[] titles, List<? extends Fragment> fragments) {
        this.titles = titles == null ? new String[0] : titles;
        // Fragments are copied into this adapter's own list, so later changes to the caller's list
        // don't change the page count; a null list leaves no pages.
        this.fragments.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public String getPageTitle(int position) {
        // Pages past the end of titles get an empty title. With 3 fragments and 2 titles, position
        // 2 shows "".
        return position < titles.length ? titles[position] : "";
    }
}
