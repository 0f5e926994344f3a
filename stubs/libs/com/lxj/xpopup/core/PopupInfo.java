// Stand-in for XPopup (core.PopupInfo), not served: the settings an XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public PopupType popupType;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean hasStatusBarShadow = false;
    public boolean isDestroyOnDismiss = false;
    public boolean autoOpenSoftInput = false;
    public boolean isMoveUpToKeyboard = true;
    public boolean isClickThrough = false;
    /** Whether a list popup closes once a row is picked. */
    public boolean autoDismiss = true;
    /** The view an attached popup opens at. */
    public View atView;
    /** 0 means no limit of the popup's own. */
    public int maxWidth;
    public int maxHeight;
    public XPopupCallback xPopupCallback;
}
