/*
 * Static setters that assign each of the presenter's four package-private fields directly.
 * injectMembers does nothing, so the fields are set only when the factory calls these setters. A
 * null argument is stored as null.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SVideoSingleClassifyListPresenter_MembersInjector implements MembersInjector<SVideoSingleClassifyListPresenter> {
  /**
   * Plain field assignment; calling it again overwrites the earlier value.
   */
  public static void injectMErrorHandler(SVideoSingleClassifyListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SVideoSingleClassifyListPresenter instance,
                                        Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SVideoSingleClassifyListPresenter instance,
                                        ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SVideoSingleClassifyListPresenter instance,
                                       AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @Override
  public void injectMembers(SVideoSingleClassifyListPresenter instance) {}
}
