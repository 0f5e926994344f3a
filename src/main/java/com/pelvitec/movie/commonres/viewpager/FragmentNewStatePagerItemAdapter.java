package com.pelvitec.movie.commonres.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Pages of a ViewPager made from a list of page descriptions (title, fragment class and
 * arguments). Pages added to or removed from the list show after notifyDataSetChanged; every
 * page is built anew then, so a changed list never shows a stale fragment.
 */
public class FragmentNewStatePagerItemAdapter extends FragmentStatePagerAdapter {

    private final FragmentPagerItems pages;

    public FragmentNewStatePagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position).instantiate(pages.getContext(), position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
