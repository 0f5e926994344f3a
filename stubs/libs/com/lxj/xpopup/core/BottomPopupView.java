// Stand-in for XPopup (core.BottomPopupView), not served: a popup whose content sits at the bottom of the window,
// across its width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new MaxSizeFrameLayout(context);
        addView(bottomPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
            bottomPopupContainer.addView(content);
        }
    }
}
