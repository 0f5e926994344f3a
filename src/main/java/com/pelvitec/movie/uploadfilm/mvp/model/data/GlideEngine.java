/*
 * Plugs Glide into the picture picker library's ImageEngine, so grid, folder, preview and GIF
 * images are all fetched by Glide. One shared instance comes from createGlideEngine. Most
 * overloads load the URL straight into the given ImageView. The bitmap overload decides, when the
 * image arrives, whether the long-image view or the plain view shows it.
 */
package com.pelvitec.movie.uploadfilm.mvp.model.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image loader: every picture it shows (grid, folder, preview) is loaded
 * with Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The instance is built on the first call and reused after that; the constructor is private,
     * so this is the only way to get one.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // asBitmap makes Glide deliver a Bitmap, which can be handed to the long-image view as a
        // cached bitmap.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // The choice is made when the result arrives: the long view is used only if the
                // bitmap exists and that view is visible at that moment, otherwise the ImageView
                // gets it.
                if (resource != null && longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // This overload ignores longImageView and always fills imageView.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif decodes the file as an animated GIF, so it plays instead of showing a still frame.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
