// Stand-in for XPopup (enums.PopupType), not served: the kind of popup a Builder is told it shows.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, ImageViewer
}
