package com.dramenia.lib.base.mvp;

import android.app.Activity;

/** What every SDK page offers its presenter. */
public interface IFBView {
    Activity getHActivity();

    void showMessage(String message);

    void killMyself();

    void showLoadingView();

    void hiddenLoading();

    void showErrorView();

    void showNewLoading();

    void hiddenNewLoading();
}
