/*
 * Narrows each page horizontally by how far its centre sits from the ViewPager's centre, measured
 * in pixels rather than from the position argument.
 */
package com.ms.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 *  Scale transformer
 */

public class ScaleRightTransformer implements ViewPager.PageTransformer{
    private ViewPager viewPager;

    @Override
    public void transformPage(View view, float position) {
        // The parent is looked up once and cached, so the page views must be direct children of a
        // ViewPager.
        if (viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }
        final float SCALE_RATIO = 0.08f;
        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2;
        // With a 1000 px wide pager and a page centre 500 px off-centre, the rate is 500 * 0.08 /
        // 1000 = 0.04, giving a horizontal scale of 0.96.
        float offsetRate = centerXInViewPager * SCALE_RATIO / viewPager.getMeasuredWidth();

        float scaleFactor = 1 - Math.abs(offsetRate);
        if (scaleFactor > 0) {
            view.setScaleX(scaleFactor);
        }
    }
}
