/*
 * Replaces a SmartRefreshLayout's pull-down header with an image view of the given drawable,
 * cropped to fill it. The image view is wrapped in a small RefreshHeader whose getView hands that
 * view to the layout.
 */
package com.pelvitec.movie.commonres.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Pulling down a page shows its header picture above the content, instead of a refresh text.
 */
public class PullHeadViewHelper {

    public void initPullHeadView(SmartRefreshLayout refreshLayout, Activity activity, int imageRes) {
        if (refreshLayout == null || activity == null) {
            return;
        }
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(imageRes);
        // Each call builds a new header, so calling again replaces the earlier picture.
        refreshLayout.setRefreshHeader(new ImageHeader(image));
    }

    static class ImageHeader implements RefreshHeader {
        private final View view;

        ImageHeader(View view) {
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }
    }
}
