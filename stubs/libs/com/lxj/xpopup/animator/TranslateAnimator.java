// Stand-in for XPopup (animator.TranslateAnimator), not served: slides a popup's content in from the top edge
// and back out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {

    public TranslateAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    private float hiddenY() {
        int height = targetView.getHeight() > 0 ? targetView.getHeight() : targetView.getResources().getDisplayMetrics().heightPixels;
        return -(targetView.getTop() + height);
    }

    @Override
    public void initAnimator() {
        // The popupAnimation argument is ignored, and this stub always slides from the top.
        // XPopup's TranslateAnimator takes the side from popupAnimation.
        targetView.setTranslationY(hiddenY());
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(0).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationY(hiddenY()).setDuration(animationDuration).start();
    }
}
