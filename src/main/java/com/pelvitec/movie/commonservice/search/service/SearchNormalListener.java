package com.pelvitec.movie.commonservice.search.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface SearchNormalListener {
    void searchText(String text);
    default void searchEmpty() {
    }
    default void shutActivity() {
    }
}
