// Stand-in for XPopup (core.AttachPopupView), not served: a popup whose content opens under the view given to the
// Builder's atView (above it when there is no room below), kept inside the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new MaxSizeFrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
            attachPopupContainer.addView(content);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        // Without an atView, this stub leaves the content at the top left. XPopup's
        // AttachPopupView throws here unless a touch point was set instead.
        if (anchor == null) {
            return;
        }
        int[] anchorAt = new int[2];
        int[] selfAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        getLocationInWindow(selfAt);
        int x = anchorAt[0] - selfAt[0];
        int y = anchorAt[1] - selfAt[1] + anchor.getHeight();
        int width = attachPopupContainer.getWidth();
        int height = attachPopupContainer.getHeight();
        if (y + height > getHeight() && anchorAt[1] - selfAt[1] - height >= 0) {
            y = anchorAt[1] - selfAt[1] - height;
        }
        x = Math.max(0, Math.min(x, getWidth() - width));
        attachPopupContainer.setTranslationX(x);
        attachPopupContainer.setTranslationY(y);
    }

    @Override
    protected boolean isOnContent(float x, float y) {
        View content = attachPopupContainer;
        float left = content.getLeft() + content.getTranslationX();
        float top = content.getTop() + content.getTranslationY();
        return x >= left && x < left + content.getWidth() && y >= top && y < top + content.getHeight();
    }
}
