/*
 * Resolves a colour resource id to a colour int, using the Application that Utils.getApp() returns
 * as the context.
 */
package com.common.use.util;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Colours from resources. */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }
}
