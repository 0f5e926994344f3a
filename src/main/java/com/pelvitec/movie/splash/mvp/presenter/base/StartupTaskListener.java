/*
 * Callbacks that startup steps use to drive the splash screen: modals, errors, the network-error
 * view and ads.
 */
package com.pelvitec.movie.splash.mvp.presenter.base;

import com.pelvitec.movie.commonservice.ad.bean.PBootADs;

public interface StartupTaskListener {
    void onModalOpen();

    void onModalClose();

    void onTaskError(String errorMsg);

    void showNetworkErrorView();

    void showSplashAD(PBootADs ADs);
}
