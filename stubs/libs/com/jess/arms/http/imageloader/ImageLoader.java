/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: loads images through the
 * strategy that the app configured.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        if (mStrategy == null) {
            throw new IllegalStateException("Please set BaseImageLoaderStrategy with GlobalConfigModule.Builder#imageLoaderStrategy");
        }
        mStrategy.loadImage(context, config);
    }
}
