package com.pelvitec.movie.commonservice.update.service;

/**
 * A view that shows an upgrade download.
 */
public interface UpgradeViewCallback {

    void showView();

    void dismissView();

    /** 1 before the download, 2 downloading, 3 done, 4 failed. */
    void showUpgradeViewStatus(int status);

    void onProgress(int progress);

    boolean isViewShowing();

    void showErrorMsg(String error);
}
