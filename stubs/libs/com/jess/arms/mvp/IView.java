/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: what a presenter may ask of its
 * view. Only the activity it lives in must be given; the status views default to nothing.
 */
package com.jess.arms.mvp;

import android.app.Activity;

public interface IView {

    Activity getHActivity();

    default void showMessage(String message) {
    }

    default void showLoadingView() {
    }

    default void showEmptyView() {
    }

    default void showErrorView() {
    }

    default void showNoNetworkView() {
    }

    default void hiddenLoading() {
    }

    default void showDialogLoading() {
    }

    default void hiddenDialogLoading() {
    }

    default void killMyself() {
    }
}
