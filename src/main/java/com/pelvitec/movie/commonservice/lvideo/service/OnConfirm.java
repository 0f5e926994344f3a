package com.pelvitec.movie.commonservice.lvideo.service;

/**
 * A confirmed dialog.
 */
public interface OnConfirm {

    void onConfirm();
}
