/*
 * Sets the four @Inject fields that PromotionSharePresenter declares. injectMembers sets them all
 * at once from the stored providers. The static inject methods set them one at a time, and the
 * presenter factory calls these directly. Each static method is a plain field write on the given
 * instance.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromotionSharePresenter_MembersInjector implements MembersInjector<PromotionSharePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only holds the providers; create is the static equivalent.
   */
  public PromotionSharePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<PromotionSharePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PromotionSharePresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(PromotionSharePresenter instance) {
    // Each provider is read once per call in a fixed order, and all four fields are written even
    // when a provider returns null.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      PromotionSharePresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the package-visible field directly, which works because this class is in the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(PromotionSharePresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PromotionSharePresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * The same direct write as the other inject methods, with no provider involved.
   */
  public static void injectMAppManager(PromotionSharePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
