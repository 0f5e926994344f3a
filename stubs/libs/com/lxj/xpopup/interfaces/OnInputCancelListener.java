// Stand-in for XPopup (interfaces.OnInputCancelListener), not served: told the text when an input popup is cancelled.
package com.lxj.xpopup.interfaces;

public interface OnInputCancelListener {
    void onCancel(String text);
}
