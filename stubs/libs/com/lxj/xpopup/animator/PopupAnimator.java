// Stand-in for XPopup (animator.PopupAnimator), not served: animates a popup's content in on show and out on dismiss.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {
    public View targetView;
    public PopupAnimation popupAnimation;
    /** Milliseconds each animation takes; set by the popup from its getAnimationDuration(). */
    public int animationDuration = 300;

    public PopupAnimator(View target, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.popupAnimation = popupAnimation;
    }

    /** Puts the target where the show animation starts. */
    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
