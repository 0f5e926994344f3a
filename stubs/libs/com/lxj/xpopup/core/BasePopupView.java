// Stand-in for XPopup (core.BasePopupView), not served: a popup laid over the activity's window. show() adds it
// to the window and builds its content once (init, onCreate), dismiss() takes it off; Back and taps outside
// the content dismiss it as its PopupInfo says, and its callback is told.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;
    private PopupAnimator animator;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Whether the content moves up over the soft keyboard (this stand-in's popup never moves: it lies over the whole window). */
    public void setKeyboardUp(boolean keyboardUp) {
        popupInfo.isMoveUpToKeyboard = keyboardUp;
    }

    /** The layout of the popup's own content; 0 when it has none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The widest the content may be; 0 for no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** The tallest the content may be; 0 for no limit. */
    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected int getAnimationDuration() {
        return 300;
    }

    /** The view holding the content: the first child. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** Adds the content; each kind of popup puts it in its own container. */
    protected void initPopupContent() {
    }

    /** Runs on each show: builds the content the first time. */
    protected void init() {
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        showing = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        window.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        init();
        focusAndProcessBackPress();
        animator = getPopupAnimator();
        if (animator != null) {
            animator.animationDuration = getAnimationDuration();
            post(() -> {
                animator.initAnimator();
                animator.animateShow();
            });
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(this);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        hideSoftInput();
        if (animator != null) {
            animator.animateDismiss();
            postDelayed(this::afterDismiss, getAnimationDuration());
        } else {
            afterDismiss();
        }
    }

    private void afterDismiss() {
        clearAnimation();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy();
        }
    }

    /** Takes the popup off its window at once, whether or not a dismiss is still animating, and releases it. */
    public void destroy() {
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDestroy();
    }

    /** Shows the popup when it is dismissed, else dismisses it. */
    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    /** Hides the soft keyboard if an input of the popup has it, else dismisses. */
    public void dismissOrHideSoftInput() {
        View focused = findFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused instanceof EditText && imm.isActive(focused)) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
            onSoftInputHide();
        } else {
            dismiss();
        }
    }

    /** The popup's input gave the soft keyboard back. */
    protected void onSoftInputHide() {
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void focusAndProcessBackPress() {
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyNewListener();
        processEditTexts(this);
    }

    private void processEditTexts(View view) {
        if (view instanceof EditText) {
            setOnKeyNewListener((EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                processEditTexts(group.getChildAt(i));
            }
        }
    }

    /** Sets the Back key handling of the popup itself. */
    protected void setOnKeyNewListener() {
        setOnKeyListener(new BackPressListener());
    }

    /** Sets the Back key handling of an input inside the popup. */
    protected void setOnKeyNewListener(EditText et) {
        et.setOnKeyListener(new BackPressListener());
    }

    private class BackPressListener implements OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (popupInfo.isDismissOnBackPressed
                        && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed())) {
                    dismissOrHideSoftInput();
                }
                return true;
            }
            return false;
        }
    }

    /** Whether a touch at (x, y) of this view falls on the content. */
    protected boolean isOnContent(float x, float y) {
        View content = getPopupContentView();
        if (content == null) {
            return false;
        }
        Rect rect = new Rect();
        content.getHitRect(rect);
        return rect.contains((int) x, (int) y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = !isOnContent(event.getX(), event.getY());
        if (popupInfo.isClickThrough) {
            // the touch goes on to the views under the popup
            if (event.getAction() == MotionEvent.ACTION_DOWN && outside && popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && outside && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    /** Limits the size of a content container to the popup's maximum width and height. */
    protected class MaxSizeFrameLayout extends FrameLayout {
        public MaxSizeFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxWidth = getMaxWidth();
            int maxHeight = getMaxHeight();
            if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
            }
            if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec));
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
