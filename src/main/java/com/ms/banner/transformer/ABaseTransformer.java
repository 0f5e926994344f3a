package com.ms.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The base of the page effects: each page is reset, then {@link #onTransform} moves it. Unless
 * {@link #isPagingEnabled()}, the page is held in place so the effect alone shows the change.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /** @param position -1 one page to the left, 0 centred, 1 one page to the right */
    protected abstract void onTransform(View view, float position);

    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setRotation(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setPivotX(0f);
        page.setPivotY(0f);
        page.setTranslationY(0f);
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        page.setAlpha(1f);
        onTransform(page, position);
    }
}
