/*
 * Swings each page about its top-centre point by -15 degrees per unit of position, so a page at
 * position 1 is rotated -15 degrees and one at -1 is rotated 15 degrees.
 */
package com.ms.banner.transformer;

import android.view.View;

/**
 * RotatePage Transformer
 */

public class RotateUpTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float rotation = ROT_MOD * position;

        view.setPivotX(width * 0.5f);
        view.setPivotY(0f);
        // Clears any horizontal translation so only the rotation changes the page's placement.
        view.setTranslationX(0f);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
