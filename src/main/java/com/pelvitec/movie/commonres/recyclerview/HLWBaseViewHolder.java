package com.pelvitec.movie.commonres.recyclerview;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvitec.movie.commonres.image.HImageConfig;

/**
 * View holder of the app's lists: the library holder plus image loading through one
 * {@link HImageConfig} per holder, so a placeholder preset set on it applies to its loads.
 */
public class HLWBaseViewHolder extends BaseViewHolder {

    public HImageConfig mHImageConfig;
    /** The item's root view. */
    public final View convertView;

    public HLWBaseViewHolder(View view) {
        super(view);
        convertView = view;
        mHImageConfig = new HImageConfig(view.getContext());
    }

    public HImageConfig getmHImageConfig() {
        return mHImageConfig;
    }

    /** Loads the image at url into the ImageView with that id, cropped to a circle when isCrop. */
    public HLWBaseViewHolder setImageUrl(int viewId, String url, boolean isCrop) {
        ImageView imageView = getView(viewId);
        if (imageView != null) {
            mHImageConfig.loadImg(imageView, url == null ? "" : url, isCrop);
        }
        return this;
    }

    public HLWBaseViewHolder setImageUrl(int viewId, String url) {
        return setImageUrl(viewId, url, false);
    }

    public HLWBaseViewHolder setImageUrl(ImageView imageView, String url) {
        return setImageUrl(imageView, url, false);
    }

    public HLWBaseViewHolder setImageUrl(ImageView imageView, String url, boolean isCrop) {
        if (imageView != null) {
            mHImageConfig.loadImg(imageView, url == null ? "" : url, isCrop);
        }
        return this;
    }

    /** Shows a local drawable; 0 clears the image. */
    public HLWBaseViewHolder setImageUrl(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        if (imageView != null) {
            if (resId == 0) {
                imageView.setImageDrawable(null);
            } else {
                imageView.setImageResource(resId);
            }
        }
        return this;
    }
}
