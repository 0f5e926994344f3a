/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: how images are loaded; the app
 * sets its own strategy through GlobalConfigModule.Builder.imageLoaderStrategy.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context ctx, T config);
}
