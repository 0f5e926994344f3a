package com.pelvitec.movie.commonservice.dialog.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface OnSelect {
    void select(int position);

    default void select(int position, String text) {
    }
}
