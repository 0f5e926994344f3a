/*
 * Declares five callbacks, none with a default body, so every implementer must define all five,
 * including callView.
 */
package com.pelvitec.movie.commonservice.dialog.service;

import com.pelvitec.movie.commonservice.update.service.UpgradeViewCallback;

public interface OnUpgradeListener {
    void onUpdateDownloadClick();
    void onUpdateCompleteClick();
    void onCloseDialogClick();
    void onRegisterClick();
    void callView(UpgradeViewCallback callback);
}
