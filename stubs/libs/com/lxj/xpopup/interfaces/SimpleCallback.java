// Stand-in for XPopup (interfaces.SimpleCallback), not served: an XPopupCallback that does nothing unless overridden.
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
