package com.pelvitec.movie.player.mvp.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A panel shown inside the player's PlayerDialogFrameLayout. The constructor inflates
 * getViewForRes() into contentView and runs initView, so subclass constructors can use the views.
 */
public abstract class BasePlayerDialogView<T> implements View.OnClickListener {

    protected Context mContext;

    protected View contentView;

    protected PlayerDialogCallback playerDialogCallback;

    protected T mData;

    public BasePlayerDialogView(Context context) {
        this.mContext = context;
        this.contentView = LayoutInflater.from(context).inflate(getViewForRes(), null);
        initView();
    }

    protected abstract int getViewForRes();

    protected void initView() {
    }

    /**
     * Runs each time the frame shows this panel.
     */
    protected void initData() {
    }

    public void setData(T data) {
        this.mData = data;
    }

    public View getContentView() {
        return contentView;
    }

    public void setPlayerDialogCallback(PlayerDialogCallback playerDialogCallback) {
        this.playerDialogCallback = playerDialogCallback;
    }
}
