package com.pelvitec.movie.common.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter基类
 * <p>
 * Holds the model and the view, and the app objects the factories inject. The presenter joins the
 * event bus when it is made (its @Subscriber methods hear tagged events) and leaves it on
 * onDestroy, which also ends its running calls, destroys the model and drops model and view.
 * init(Intent) and init(Bundle), called by the screen with its intent or arguments, hand them to
 * initParameter and then lead to init().
 */
public class HLWBasePresenter<M extends IModel, V extends IView> extends RxComposer implements IPresenter {

    @Inject
    protected RxErrorHandler mErrorHandler;
    @Inject
    protected Application mApplication;
    @Inject
    protected ImageLoader mImageLoader;
    @Inject
    protected AppManager mAppManager;
    @Inject
    protected IRepositoryManager mRepositoryManager;

    public M mModel;

    public V mRootView;

    public HLWBasePresenter() {
        onStart();
    }

    /** A presenter without a model of its own (community PostRecommendPresenter). */
    public HLWBasePresenter(V rootView) {
        this(null, rootView);
    }

    public HLWBasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    public void onStart() {
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void init(Intent intent) {
        initParameter(intent);
        init();
    }

    @Override
    public void init(Bundle bundle) {
        initParameter(bundle);
        init();
    }

    /** Reads the screen's intent before init(). */
    protected void initParameter(Intent intent) {
    }

    /** Reads the fragment's arguments before init(). */
    protected void initParameter(Bundle bundle) {
    }

    public void init() {
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        unDispose();
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
