package com.pelvitec.movie.commonservice.dialog.service;

import java.util.ArrayList;

/**
 * Callback handed to the shared dialogs and services.
 */
public interface AuditListener {
    default void getAuditData(ArrayList data) {
    }
    default void onSelectChanged(boolean isSelect) {
    }
    default void dismiss() {
    }
}
