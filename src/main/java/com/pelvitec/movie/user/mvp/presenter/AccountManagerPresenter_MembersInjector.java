/*
 * Static setters that assign the four package-private fields of AccountManagerPresenter.
 * injectMembers does nothing, and the factory calls these setters directly after building the
 * presenter.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountManagerPresenter_MembersInjector implements MembersInjector<AccountManagerPresenter> {
  /**
   * Left empty, so injecting an existing instance through this method sets no fields.
   */
  @Override
  public void injectMembers(AccountManagerPresenter instance) {

  }

  public static void injectMErrorHandler(AccountManagerPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(AccountManagerPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(AccountManagerPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(AccountManagerPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
