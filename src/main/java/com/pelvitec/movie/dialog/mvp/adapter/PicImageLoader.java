package com.pelvitec.movie.dialog.mvp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Loads the one picture of a single image viewer: the url it was made with.
 */
public class PicImageLoader implements XPopupImageLoader {

    private final Object mUrl;

    public PicImageLoader(Object url) {
        this.mUrl = url;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(mUrl != null ? mUrl : uri).into(imageView);
    }
}
