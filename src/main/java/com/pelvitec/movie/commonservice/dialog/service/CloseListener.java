package com.pelvitec.movie.commonservice.dialog.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface CloseListener {
    void onClose();
}
