// Stand-in for XPopup (interfaces.OnInputConfirmListener), not served: told the text when an input popup is confirmed.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
