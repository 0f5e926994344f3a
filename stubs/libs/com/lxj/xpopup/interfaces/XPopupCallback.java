// Stand-in for XPopup (interfaces.XPopupCallback), not served: told when a popup shows, is dismissed, or gets Back.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();

    /** Returns true to take over the Back press. */
    boolean onBackPressed();
}
