// Stand-in for XPopup (enums.PopupAnimation), not served: how a popup's content enters and leaves.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromTop
}
