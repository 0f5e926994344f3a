// Stand-in for NewbieGuide (model.GuidePage), not served: one page of a guide: highlighted views and a layout
// shown over the shade.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<HighLight> highLights = new ArrayList<>();
    public int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, HighlightOptions options) {
        highLights.add(new HighLight(view, shape, options));
        return this;
    }

    public GuidePage setLayoutRes(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }
}
