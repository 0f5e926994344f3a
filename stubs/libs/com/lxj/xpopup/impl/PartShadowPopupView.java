// Stand-in for XPopup (impl.PartShadowPopupView), not served: a drop-down popup whose content spans the window's
// width right under the Builder's atView, shading only the window below that view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;
    private final View shadowView;

    public PartShadowPopupView(Context context) {
        super(context);
        attachPopupContainer = new MaxSizeFrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        shadowView = new View(context);
        addView(shadowView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getPopupContentView() {
        return attachPopupContainer;
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
            attachPopupContainer.addView(content);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        shadowView.setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        setBackgroundColor(0);
    }

    /**
     * Puts the content right below atView every time, or at the window's top when atView is null.
     * XPopup's PartShadowPopupView instead opens above the anchor when the anchor sits low in the
     * window.
     */
    private int anchorBottom() {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return 0;
        }
        int[] anchorAt = new int[2];
        int[] selfAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        getLocationInWindow(selfAt);
        return anchorAt[1] - selfAt[1] + anchor.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int y = anchorBottom();
        attachPopupContainer.setTranslationY(y);
        shadowView.setTranslationY(y);
    }

    @Override
    protected boolean isOnContent(float x, float y) {
        float top = attachPopupContainer.getTop() + attachPopupContainer.getTranslationY();
        return y >= top && y < top + attachPopupContainer.getHeight();
    }
}
