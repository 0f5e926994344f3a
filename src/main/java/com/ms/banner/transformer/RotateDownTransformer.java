/*
 * Swings each page about its bottom-centre point, tilting it in proportion to its distance from
 * the centre.
 */
package com.ms.banner.transformer;

import android.view.View;

/**
 * RotatePage Transformer
 */

public class RotateDownTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float height = view.getHeight();
        // The two factors combine to 18.75 degrees per unit of position, so a page at position 1
        // is rotated 18.75 degrees and one at -1 is rotated -18.75 degrees.
        final float rotation = ROT_MOD * position * -1.25f;

        view.setPivotX(width * 0.5f);
        view.setPivotY(height);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }
}
