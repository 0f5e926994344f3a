/*
 * Setters that write the four injected fields straight into a TestPresenter, which works because
 * both classes share a package. TestPresenter_Factory calls them after construction, once the
 * base-class fields are set.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TestPresenter_MembersInjector implements MembersInjector<TestPresenter> {

  public static void injectMErrorHandler(TestPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(TestPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(TestPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(TestPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The body is empty, so injecting a presenter through this interface sets no field; only the
   * static setters above do.
   */
  @Override
  public void injectMembers(TestPresenter instance) {
  }
}
