package com.pelvitec.movie.commonservice.dialog.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface OnTimeListener {
    void onTime(Integer time, String text);
}
