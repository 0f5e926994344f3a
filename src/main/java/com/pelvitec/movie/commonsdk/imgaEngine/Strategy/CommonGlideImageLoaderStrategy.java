/*
 * Turns one CommonImageConfigImpl into a Glide request. It builds RequestOptions for the
 * placeholder, the error image, a single shape transform and the size, then loads the URL as a GIF
 * or as a normal image into the config's ImageView.
 */
package com.pelvitec.movie.commonsdk.imgaEngine.Strategy;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.pelvitec.movie.commonsdk.imgaEngine.config.CommonImageConfigImpl;

/** Loads each {@link CommonImageConfigImpl} into its view with Glide. */
public class CommonGlideImageLoaderStrategy implements BaseImageLoaderStrategy<CommonImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, CommonImageConfigImpl config) {
        // Returns without loading when the context, the config or the target view is missing.
        if (ctx == null || config == null || config.getImageView() == null) return;
        RequestOptions options = new RequestOptions();
        // A Drawable placeholder wins over a resource id, and id 0 means none.
        if (config.getPlaceholderDrawable() != null) {
            options = options.placeholder(config.getPlaceholderDrawable());
        } else if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) options = options.error(config.getErrorPic());
        // Only the first shape that is set applies, in the order circle, rounded corners with
        // centre crop, centre crop, fit centre; isCropCircle with radius 12 gives a plain circle.
        if (config.isCropCircle()) {
            options = options.circleCrop();
        } else if (config.getImageRadius() > 0) {
            options = options.transform(new CenterCrop(), new RoundedCorners(config.getImageRadius()));
        } else if (config.isCropCenter()) {
            options = options.centerCrop();
        } else if (config.isFitCenter()) {
            options = options.fitCenter();
        }
        // An exact size is used only when both sides are positive; resize(200, 0) falls back to
        // the original-size flag, or to no override.
        if (config.getResizeWidth() > 0 && config.getResizeHeight() > 0) {
            options = options.override(config.getResizeWidth(), config.getResizeHeight());
        } else if (config.isSizeOriginal()) {
            options = options.override(Target.SIZE_ORIGINAL);
        }
        RequestBuilder<?> request = config.isAsGif()
                ? Glide.with(ctx).asGif().load(config.getUrl())
                : Glide.with(ctx).load(config.getUrl());
        request.apply(options).into(config.getImageView());
    }
}
