/*
 * Sets the four fields that FeedBackDetailPresenter declares itself, one static setter each, and
 * the factory calls them after the base fields. Each setter assigns directly with no check, so a
 * null argument leaves the field null until onDestroy clears it anyway.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackDetailPresenter_MembersInjector
  implements MembersInjector<FeedBackDetailPresenter>
{
  public static void injectMErrorHandler(FeedBackDetailPresenter instance, RxErrorHandler mErrorHandler)
  {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(FeedBackDetailPresenter instance, Application mApplication)
  {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(FeedBackDetailPresenter instance, ImageLoader mImageLoader)
  {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(FeedBackDetailPresenter instance, AppManager mAppManager)
  {
    instance.mAppManager = mAppManager;
  }

  // The component injects the presenter; this class's own members are set by its factory.
  @Override
  public void injectMembers(FeedBackDetailPresenter instance) {
  }
}
