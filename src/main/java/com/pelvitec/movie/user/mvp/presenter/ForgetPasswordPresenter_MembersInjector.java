/*
 * Static setters that write injected values straight into the presenter's package-private fields,
 * which they can reach because they share its package.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPasswordPresenter_MembersInjector implements MembersInjector<ForgetPasswordPresenter> {
    @Override
    public void injectMembers(ForgetPasswordPresenter instance) {
    }

    /**
     * The factory calls these after the presenter's constructor; onDestroy later sets the same
     * fields back to null.
     */
    public static void injectMErrorHandler(ForgetPasswordPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(ForgetPasswordPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(ForgetPasswordPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(ForgetPasswordPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

}
