/*
 * Static setters that assign ShareQRPresenter's own package-visible fields; the factory calls them
 * after construction, while injectMembers itself does nothing.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareQRPresenter_MembersInjector implements MembersInjector<ShareQRPresenter> {
  @Override
  public void injectMembers(ShareQRPresenter instance) {
  }

  /**
   * Like the three setters below, this writes straight to the field with no null check, and
   * onDestroy later sets the field back to null.
   */
  public static void injectMErrorHandler(ShareQRPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ShareQRPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ShareQRPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ShareQRPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
