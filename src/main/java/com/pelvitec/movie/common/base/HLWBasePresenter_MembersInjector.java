/*
 * Sets each of HLWBasePresenter's five injected fields by plain assignment, with one static method
 * per field. This works because the class is in the presenter's package and the fields are
 * protected.
 */
package com.pelvitec.movie.common.base;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets HLWBasePresenter's injected fields; the presenter factories call the static methods.
 */
@SuppressWarnings("all")
public final class HLWBasePresenter_MembersInjector implements MembersInjector<HLWBasePresenter> {

  /**
   * Leaves the instance unchanged, so the fields are set only through the static methods below.
   */
  @Override
  public void injectMembers(HLWBasePresenter instance) {
  }

  public static void injectMErrorHandler(HLWBasePresenter instance, RxErrorHandler mErrorHandler) {
    // Overwrites any handler already set; a null argument stores null.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(HLWBasePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(HLWBasePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(HLWBasePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMRepositoryManager(HLWBasePresenter instance, IRepositoryManager mRepositoryManager) {
    instance.mRepositoryManager = mRepositoryManager;
  }
}
