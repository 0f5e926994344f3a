package com.pelvitec.movie.commonres.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the home and game tabs: a tab tap jumps straight to its page, without sliding through
 * the pages in between.
 */
public class HViewPager extends ViewPager {

    public HViewPager(Context context) {
        super(context);
    }

    public HViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
