// Stand-in for NewbieGuide (model.HighLight), not served: a view that a guide page leaves uncovered, in a shape.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE
    }

    public final View view;
    public final Shape shape;
    public final HighlightOptions options;

    public HighLight(View view, Shape shape, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.options = options;
    }

    /** Where the view lies inside the guide view. */
    public RectF getRectF(View guide) {
        int[] at = new int[2];
        int[] guideAt = new int[2];
        view.getLocationInWindow(at);
        guide.getLocationInWindow(guideAt);
        float left = at[0] - guideAt[0];
        float top = at[1] - guideAt[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
