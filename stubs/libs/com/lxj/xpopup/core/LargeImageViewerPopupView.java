// Stand-in for XPopup's long picture viewer (core.LargeImageViewerPopupView), not served: an image viewer whose
// pictures fill the window's width and scroll up and down when taller than it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.lxj.xpopup.interfaces.OnSrcLViewUpdateListener;

public class LargeImageViewerPopupView extends ImageViewerPopupView {

    private OnSrcLViewUpdateListener srcLViewUpdateListener;

    public LargeImageViewerPopupView(Context context) {
        super(context);
    }

    public LargeImageViewerPopupView setSrcLViewUpdateListener(OnSrcLViewUpdateListener listener) {
        this.srcLViewUpdateListener = listener;
        return this;
    }

    @Override
    protected void notifyPage(int page) {
        if (srcLViewUpdateListener != null) {
            srcLViewUpdateListener.onSrcViewUpdate(this, page);
        }
    }

    @Override
    protected View createPage(ImageView imageView) {
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        ScrollView scroll = new ScrollView(imageView.getContext());
        scroll.setFillViewport(true);
        scroll.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroll;
    }
}
