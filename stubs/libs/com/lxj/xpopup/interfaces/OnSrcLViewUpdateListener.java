// Stand-in for XPopup (interfaces.OnSrcLViewUpdateListener), not served: told the page a long image viewer turns to.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.LargeImageViewerPopupView;

public interface OnSrcLViewUpdateListener {
    void onSrcViewUpdate(LargeImageViewerPopupView popupView, int position);
}
