package com.dramenia.lib.widget.recyclerview;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramenia.FBSdk;

/** A row of the SDK's lists. */
public class FBaseViewHolder extends BaseViewHolder {
    public FBaseViewHolder(View view) {
        super(view);
    }

    /** Loads the picture at url into the image view. */
    public FBaseViewHolder setImageUrl(ImageView imageView, String url) {
        FBSdk.INSTANCE.getImageLoader().loadImg(imageView, url);
        return this;
    }
}
