/*
 * Receives an input dialog's outcome along with its text; onAddFile and setBtnStatus default to
 * doing nothing.
 */
package com.pelvitec.movie.commonservice.lvideo.service;

/**
 * Result of an input dialog.
 */
public interface OnInputCallBack {

    void onConfirm(String content);

    void onCancel(String content);

    default void onAddFile() {
    }

    default void setBtnStatus(boolean status) {
    }
}
