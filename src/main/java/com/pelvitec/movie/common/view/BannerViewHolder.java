package com.pelvitec.movie.common.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerData;

/**
 * A banner page that shows its picture (BannerData.bannerUrl), filling the page.
 */
public class BannerViewHolder implements com.ms.banner.holder.BannerViewHolder<BannerData> {

    @Override
    public View createView(Context context, int position, BannerData data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (data != null) {
            Glide.with(context).load(data.getBannerUrl()).into(imageView);
        }
        return imageView;
    }
}
