/*
 * Keeps the current page still and unscaled while the page entering from the right fades in and
 * grows from 75% to full size, held in place behind it, giving a depth effect.
 */
package com.ms.banner.transformer;

import android.view.View;

public class DepthPageTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Pages at or left of centre only get translation and scale reset; alpha is left
        // unchanged, and pages beyond position 1 are not touched.
        if (position <= 0) {
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1) {
           final float SCALE_MIN = 0.75f;
            // Scale runs linearly from 1 at position 0 down to 0.75 at position 1; for position
            // 0.5 it is 0.75 + 0.25 * 0.5 = 0.875, with alpha 0.5.
            float scaleFactor = SCALE_MIN + (1.0f - SCALE_MIN) * (1f - Math.abs(position));
            view.setAlpha(1.0f - position);
            view.setPivotY(view.getHeight() * 0.5f);
            // Shifts the page left by the fraction of its width that paging moved it right, so it
            // stays in place instead of sliding in.
            view.setTranslationX(view.getWidth() * -position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
