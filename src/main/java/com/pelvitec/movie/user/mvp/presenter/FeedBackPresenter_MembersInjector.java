/*
 * Writes FeedBackPresenter's own fields through static setters, which its factory calls after
 * constructing the presenter; injectMembers itself leaves the instance unchanged.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenter_MembersInjector implements MembersInjector<FeedBackPresenter> {
  public FeedBackPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(FeedBackPresenter instance) {
  }

  /**
   * Plain assignment, so passing null just clears the field. This works because the fields are
   * package-private and this class shares their package.
   */
  public static void injectMErrorHandler(FeedBackPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Sets the field that getMessageInfo passes to composeHasLoading.
   */
  public static void injectMApplication(FeedBackPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(FeedBackPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(FeedBackPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
