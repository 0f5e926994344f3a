// Stand-in for XPopup (interfaces.OnSrcViewUpdateListener), not served: told the page an image viewer turns to,
// so it can name the thumbnail the viewer closes onto.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
