/*
 * Shrinks pages horizontally from their pixel offset to the pager centre and vertically from the
 * position argument, so side pages appear narrower and shorter.
 */
package com.ms.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 *  Scale transformer
 */

public class ScaleTransformer implements ViewPager.PageTransformer {

    private ViewPager viewPager;

    @Override
    public void transformPage(View view, float position) {
        if (viewPager == null) {
            // Caches the parent on the first call, so page views must be direct children of a
            // ViewPager.
            viewPager = (ViewPager) view.getParent();
        }
        final float ScaleScale = 0.19999999f;
        // Both branches equal 1 minus the absolute position times ScaleScale, making vertical
        // scale fall linearly as the page moves away from the centre in either direction.
        float SCALE_RATIO = (position < 0) ? (1 + position * ScaleScale) : (1 - position * ScaleScale);
        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2;
        // A page centre one full pager width away yields a rate of 0.05 and a horizontal scale of
        // 0.95.
        float offsetRate = centerXInViewPager * 0.05f / viewPager.getMeasuredWidth();

        float scaleFactor = 1 - Math.abs(offsetRate);
        // Vertical scale is only applied when the horizontal factor is positive.
        if (scaleFactor > 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(SCALE_RATIO);
        }
    }
}
