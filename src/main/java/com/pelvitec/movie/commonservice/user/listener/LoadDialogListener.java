package com.pelvitec.movie.commonservice.user.listener;

/**
 * Shows and hides a loading dialog around a request.
 */
public interface LoadDialogListener {

    void showDialog();

    void hiddenDialog();

    default void onError(String text) {
    }
}
