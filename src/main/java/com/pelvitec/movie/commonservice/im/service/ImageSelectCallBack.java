package com.pelvitec.movie.commonservice.im.service;

import android.widget.ImageView;

/**
 * Callback handed to the shared dialogs and services.
 */
public interface ImageSelectCallBack {
    ImageView getCurrentImageView(int position);
    default void onPopupDismiss(int position) {
    }
}
