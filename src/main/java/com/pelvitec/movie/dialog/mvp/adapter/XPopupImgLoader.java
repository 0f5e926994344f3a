package com.pelvitec.movie.dialog.mvp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Loads each picture of an image viewer (a url, a file or a resource id) into its page.
 */
public class XPopupImgLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
