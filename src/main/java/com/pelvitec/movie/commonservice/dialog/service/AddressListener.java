package com.pelvitec.movie.commonservice.dialog.service;


/**
 * Callback handed to the shared dialogs and services.
 */
public interface AddressListener {
    void getAddress(String province, String city, String area);
}
