/*
 * Builds a new FeedBackNewPresenter on every get() call, from one Provider per dependency.
 * Construction takes the model and view. Afterwards HLWBasePresenter_MembersInjector assigns the
 * error handler, application, image loader, app manager and repository manager into the base
 * class. The static create and provideInstance methods let callers make the factory, or a
 * presenter, directly without holding a factory instance.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.FeedBackNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackNewPresenter_Factory implements Factory<FeedBackNewPresenter> {
  /**
   * Only this provider and rootViewProvider are used by the constructor; the remaining five are
   * read afterwards for field assignment.
   */
  private final Provider<FeedBackNewContract.Model> modelProvider;

  private final Provider<FeedBackNewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public FeedBackNewPresenter_Factory(
      Provider<FeedBackNewContract.Model> modelProvider,
      Provider<FeedBackNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public FeedBackNewPresenter get() {
    // Providers are queried anew on each call, so sharing of dependencies between presenters is
    // decided by how each provider is scoped.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static FeedBackNewPresenter provideInstance(
      Provider<FeedBackNewContract.Model> modelProvider,
      Provider<FeedBackNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Construction comes first, so the presenter's constructor cannot rely on any of the five
    // fields injected below.
    FeedBackNewPresenter instance = new FeedBackNewPresenter(modelProvider.get(), rootViewProvider.get());
    // Every provider's get() is invoked exactly once for each presenter built.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // The instance is handed back only after the last assignment, so callers of get() receive it
    // fully wired.
    return instance;
  }

  public static FeedBackNewPresenter_Factory create(
      Provider<FeedBackNewContract.Model> modelProvider,
      Provider<FeedBackNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Just keeps the seven providers; no provider is consulted before get().
    return new FeedBackNewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
