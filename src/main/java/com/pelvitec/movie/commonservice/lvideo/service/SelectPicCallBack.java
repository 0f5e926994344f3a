package com.pelvitec.movie.commonservice.lvideo.service;

/**
 * Result of picking a picture.
 */
public interface SelectPicCallBack {

    void getPicPath(String path);

    default void cancel() {
    }
}
