/*
 * Extends FragmentStateAdapter with an abstract getPageTitle, because ViewPager2 adapters carry no
 * titles. SmartTabLayout reads it to name each tab, and any other ViewPager2 adapter gets empty
 * titles there. The three constructors only forward to the matching FragmentStateAdapter ones.
 */
package com.pelvitec.movie.commonres.widget.tablayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Fragment pages of a ViewPager2 that also give each page's tab title to {@link SmartTabLayout}.
 */
public abstract class PagerAdapter2 extends FragmentStateAdapter {

    public PagerAdapter2(@NonNull Fragment fragment) {
        super(fragment);
    }

    public PagerAdapter2(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public PagerAdapter2(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public abstract String getPageTitle(int position);
}
