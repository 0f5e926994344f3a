package com.pelvitec.movie.commonservice.dialog.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface ActivityMoreListener {
    default void playDes() {
    }
    default void pastActivity() {
    }
    default void myInvest() {
    }
    default void sessionDefinition() {
    }
}
