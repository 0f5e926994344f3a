package com.pelvitec.movie.commonservice.dialog.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface ChatMoreListener {
    default void viewUser() {
    }
    default void reportUser() {
    }
    default void toBlackoutUser(boolean isBlackout) {
    }
}
