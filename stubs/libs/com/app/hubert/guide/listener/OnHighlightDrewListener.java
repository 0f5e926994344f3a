// Stand-in for NewbieGuide (listener.OnHighlightDrewListener), not served: draws over a highlighted area.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
