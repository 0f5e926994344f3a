package com.pelvitec.movie.commonservice.dialog.service;

import java.util.List;

/**
 * Callback handed to the shared dialogs and services.
 */
public interface FilterOnClickListener {
    default void onCloseClick() {
    }
    void onFilterData(List<Object> datas);
}
