package com.pelvitec.movie.commonservice.im.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface WorkCodeInfoCallBack {
    default void getImgInfo(String img) {
    }
    default void getVideoInfo(String videoPath, String coverImg) {
    }
    default void getUploadLogName(String name) {
    }
}
