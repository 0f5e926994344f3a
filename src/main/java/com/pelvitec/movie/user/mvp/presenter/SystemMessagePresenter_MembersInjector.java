/*
 * Sets four fields of a SystemMessagePresenter that already exists: the error handler,
 * application, image loader and app manager. The instance form, injectMembers, reads one value
 * from each stored provider and passes it to the matching static setter. The static setters can
 * also be called directly with ready values, as SystemMessagePresenter_Factory does after running
 * the constructor.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemMessagePresenter_MembersInjector
    implements MembersInjector<SystemMessagePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SystemMessagePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * The setters run in a fixed order, and each provider is called exactly once per injection. A
   * provider that throws leaves the fields before it already set and the fields after it
   * untouched.
   */
  @Override
  public void injectMembers(SystemMessagePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Each setter writes the field directly and does no check, so a null argument is stored as null.
   */
  public static void injectMErrorHandler(
      SystemMessagePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      SystemMessagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      SystemMessagePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      SystemMessagePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
