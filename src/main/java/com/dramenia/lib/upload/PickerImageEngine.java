package com.dramenia.lib.upload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** Glide for the media picker's pictures. */
public class PickerImageEngine implements ImageEngine {
    private static final PickerImageEngine INSTANCE = new PickerImageEngine();

    public static PickerImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          com.luck.picture.lib.listener.OnImageCompleteCallback callback) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
