package com.pelvitec.movie.commonservice.dialog.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface EncodeVideoListener {
    default void onSuccess(String path) {
    }
    default void onError(String msg) {
    }
    default void onProgress(int progress) {
    }
}
