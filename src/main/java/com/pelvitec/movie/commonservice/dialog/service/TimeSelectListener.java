package com.pelvitec.movie.commonservice.dialog.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface TimeSelectListener {
    void getTimer(int hour, int minute, int second);
    default void cancel() {
    }
}
