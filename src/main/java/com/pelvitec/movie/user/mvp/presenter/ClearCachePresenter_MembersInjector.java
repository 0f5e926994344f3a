/*
 * Stores injected dependencies on a ClearCachePresenter by direct field assignment: each static
 * method writes one of four fields. injectMembers leaves the instance untouched, so these fields
 * get values only when a caller invokes the static methods.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClearCachePresenter_MembersInjector implements MembersInjector<ClearCachePresenter> {
  // Members are set through the static inject methods below.
  @Override
  public void injectMembers(ClearCachePresenter instance) {
  }

  /**
   * The presenter is passed in rather than held, so one static call can fill any instance, and
   * calling again overwrites the field.
   */
  public static void injectMErrorHandler(ClearCachePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ClearCachePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ClearCachePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ClearCachePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
