package com.pelvitec.movie.commonservice.dialog.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface PaymentListener {
    default void uploadVideo() {
    }
    default void payment() {
    }
    default void agree(boolean isAgree) {
    }
}
