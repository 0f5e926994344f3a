package com.pelvitec.movie.common.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerData;
import com.pelvitec.movie.commonres.image.HImageConfig;

/**
 * A banner page that shows its picture (BannerData.bannerUrl, a server path resolved by HImageConfig as every
 * picture's), filling the page.
 */
public class BannerViewHolder implements com.ms.banner.holder.BannerViewHolder<BannerData> {

    @Override
    public View createView(Context context, int position, BannerData data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (data != null) {
            Glide.with(context).load(HImageConfig.getImgUrlOutside(data.getBannerUrl())).into(imageView);
        }
        return imageView;
    }
}
