/*
 * Shrinks pages toward a minimum of 85% and fades them to a minimum of 50% opacity as they move
 * off-centre, while nudging them back toward the centre.
 */
package com.ms.banner.transformer;

import android.view.View;

public class ZoomOutSlideTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        if (position >= -1 || position <= 1) {
            final float ALPHA_MIN = 0.5f;
            final float SCALE_MIN = 0.85f;

            final float height = view.getHeight();
            final float width = view.getWidth();
            // Scale is clamped at 0.85; for position 0.1 it is 0.9, while any position with an
            // absolute value of 0.15 or more gives 0.85.
            final float scaleFactor = Math.max(SCALE_MIN, 1 - Math.abs(position));
            final float vert = height * (1 - scaleFactor) / 2;
            // vert and horz are the gaps, in pixels, that the shrink opens on each side; at scale
            // 0.9 they are 5% of the height and 5% of the width.
            final float horz = width * (1 - scaleFactor) / 2;

            view.setPivotY(height * 0.5f);
            view.setPivotX(width * 0.5f);

            // Left-hand pages are moved right and right-hand pages moved left, pulling both toward
            // the centre.
            if (position < 0) {
                view.setTranslationX(horz - vert / 2);
            } else {
                view.setTranslationX(-horz + vert / 2);
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Alpha maps scale range 0.85 to 1 onto alpha range 0.5 to 1; at scale 0.9 it is 0.5 +
            // (0.05 / 0.15) * 0.5 ≈ 0.667.
            view.setAlpha(ALPHA_MIN + (((scaleFactor - SCALE_MIN) / (1 - SCALE_MIN)) * (1 - ALPHA_MIN)));
        }
    }
}
