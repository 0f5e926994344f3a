// Stand-in for XPopup (core.CenterPopupView), not served: a popup whose content sits in the middle of the window,
// at most 80% of its width unless getMaxWidth says otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new MaxSizeFrameLayout(context);
        addView(centerPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
            LayoutParams params = new LayoutParams(content.getLayoutParams());
            params.gravity = Gravity.CENTER;
            centerPopupContainer.addView(content, params);
        }
    }

    @Override
    protected int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f) : popupInfo.maxWidth;
    }
}
