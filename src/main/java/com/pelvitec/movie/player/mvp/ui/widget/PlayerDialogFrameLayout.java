package com.pelvitec.movie.player.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layer over the player that shows one BasePlayerDialogView at a time: a side panel (or, with
 * showFull or addChildFullView, the whole area). A touch outside the panel closes it when
 * setCanceledOnTouchOutside(true) was set, and the callback then restores the controls.
 */
public class PlayerDialogFrameLayout extends FrameLayout {

    /**
     * Told when the layer closes without the panel having closed it itself.
     */
    public interface CallbackListener {
        void showControlWidget();
    }

    public interface Callback extends CallbackListener {
    }

    private BasePlayerDialogView contentView;
    private CallbackListener callback;
    private boolean canceledOnTouchOutside;
    private boolean full;
    private boolean land;

    public PlayerDialogFrameLayout(Context context) {
        this(context, null);
    }

    public PlayerDialogFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (canceledOnTouchOutside) {
                dismissView(true);
            }
        });
    }

    public PlayerDialogFrameLayout addContentView(BasePlayerDialogView view) {
        removeAllViews();
        contentView = view;
        full = false;
        View child = view.getContentView();
        // A click on the panel itself must not reach the layer, which would close it.
        child.setClickable(true);
        addView(child, panelParams());
        return this;
    }

    public PlayerDialogFrameLayout addChildFullView(BasePlayerDialogView view) {
        addContentView(view);
        return showFull();
    }

    public PlayerDialogFrameLayout showFull() {
        full = true;
        if (contentView != null) {
            contentView.getContentView().setLayoutParams(panelParams());
        }
        return this;
    }

    public PlayerDialogFrameLayout hasNoTitle() {
        return this;
    }

    public PlayerDialogFrameLayout setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public PlayerDialogFrameLayout setCallback(CallbackListener callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        if (contentView != null) {
            contentView.initData();
        }
        setVisibility(VISIBLE);
        bringToFront();
    }

    /**
     * The panel takes the right side, as wide in portrait as in landscape, so a tap beside it closes it.
     */
    public void displayInScreenOrientation(boolean land) {
        this.land = land;
        if (contentView != null) {
            contentView.getContentView().setLayoutParams(panelParams());
        }
    }

    public BasePlayerDialogView getContentView() {
        return contentView;
    }

    public void dismissView() {
        dismissView(false);
    }

    /**
     * Hides the layer and drops its panel; with notify the callback is told (a touch outside).
     */
    public void dismissView(boolean notify) {
        boolean wasShown = getVisibility() == VISIBLE;
        setVisibility(GONE);
        removeAllViews();
        contentView = null;
        if (notify && wasShown && callback != null) {
            callback.showControlWidget();
        }
    }

    private LayoutParams panelParams() {
        if (full) {
            return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        DisplayMetrics screen = getResources().getDisplayMetrics();
        return new LayoutParams((land ? screen.widthPixels : screen.heightPixels) * 2 / 5,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
    }
}
