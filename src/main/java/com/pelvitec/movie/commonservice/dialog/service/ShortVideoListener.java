package com.pelvitec.movie.commonservice.dialog.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface ShortVideoListener {
    default void onSuccess(String path) {
    }
    default void onError(String msg) {
    }
    default void onProgress(int progress) {
    }
}
