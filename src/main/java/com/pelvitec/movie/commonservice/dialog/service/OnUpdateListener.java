package com.pelvitec.movie.commonservice.dialog.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface OnUpdateListener {
    void onUpdateDownloadClick();
    default void onUpdateCompleteClick() {
    }
    default void onRegisterClick() {
    }
    void onCloseDialogClick();
}
