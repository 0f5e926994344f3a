/*
 * Builds ClearCachePresenter instances for dependency injection. Each get() constructs the
 * presenter from the model and view, sets the base-presenter fields through
 * HLWBasePresenter_MembersInjector, and then sets the four fields ClearCachePresenter declares
 * itself through ClearCachePresenter_MembersInjector. The error handler, application, image loader
 * and app manager providers are therefore each read twice per instance. An unscoped Provider may
 * return a different object on each call, so the base and subclass fields can end up holding
 * different objects. create() wraps the providers, and provideInstance can be called directly.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.ClearCacheContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClearCachePresenter_Factory implements Factory<ClearCachePresenter> {
  /**
   * Only the model and view providers reach the constructor; the rest are used after construction.
   */
  private final Provider<ClearCacheContract.Model> modelProvider;

  private final Provider<ClearCacheContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public ClearCachePresenter_Factory(
      Provider<ClearCacheContract.Model> modelProvider,
      Provider<ClearCacheContract.View> rootViewProvider,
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
  public ClearCachePresenter get() {
    // Nothing is cached, so each call builds a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static ClearCachePresenter provideInstance(
      Provider<ClearCacheContract.Model> modelProvider,
      Provider<ClearCacheContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Every field injection below runs after the constructor, so those fields are unset while the
    // constructor runs.
    ClearCachePresenter instance = new ClearCachePresenter(modelProvider.get(), rootViewProvider.get());
    // The base-class injections run first, and the repository manager is supplied only here.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // The second group calls the same four providers again for ClearCachePresenter's own fields.
    // ClearCachePresenter.init and the other methods read these fields, so they must be set before
    // use.
    ClearCachePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ClearCachePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ClearCachePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ClearCachePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the seven providers unchanged. Nothing is built until get() is
   * called.
   */
  public static ClearCachePresenter_Factory create(
      Provider<ClearCacheContract.Model> modelProvider,
      Provider<ClearCacheContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new ClearCachePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
