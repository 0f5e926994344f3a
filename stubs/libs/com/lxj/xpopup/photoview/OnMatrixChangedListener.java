// Stand-in for XPopup's photo view (photoview.OnMatrixChangedListener), not served: told the displayed rectangle
// after a zoomable view's matrix changes.
package com.lxj.xpopup.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
