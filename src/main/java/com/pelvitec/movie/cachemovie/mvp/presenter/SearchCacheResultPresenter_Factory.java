/*
 * Builds SearchCacheResultPresenter for Dagger. The seven providers passed to create or the
 * constructor are stored, and each get call hands them to provideInstance. provideInstance builds
 * a new presenter from the model and view, then fills the five base-presenter fields through
 * HLWBasePresenter_MembersInjector. Nothing is cached, so each get returns a fresh presenter and
 * calls every provider exactly once.
 */
package com.pelvitec.movie.cachemovie.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.cachemovie.mvp.contract.SearchCacheResultContract;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchCacheResultPresenter_Factory implements Factory<SearchCacheResultPresenter> {
  /**
   * Fields hold providers rather than values, so each dependency is fetched from its provider on
   * every get, not once at construction.
   */
  private final Provider<SearchCacheResultContract.Model> modelProvider;

  private final Provider<SearchCacheResultContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only stores the providers; no provider is called until get runs.
   */
  public SearchCacheResultPresenter_Factory(
      Provider<SearchCacheResultContract.Model> modelProvider,
      Provider<SearchCacheResultContract.View> rootViewProvider,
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
  public SearchCacheResultPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  /**
   * Static so callers already holding the providers can build a presenter without a factory
   * instance; get delegates here with its stored fields.
   */
  public static SearchCacheResultPresenter provideInstance(
      Provider<SearchCacheResultContract.Model> modelProvider,
      Provider<SearchCacheResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Constructor injection comes first because the field injections below need an existing
    // instance. They run in a fixed order: error handler, application, image loader, app manager,
    // repository manager.
    SearchCacheResultPresenter instance = new SearchCacheResultPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the providers in a new factory; no dependency is resolved
   * here.
   */
  public static SearchCacheResultPresenter_Factory create(
      Provider<SearchCacheResultContract.Model> modelProvider,
      Provider<SearchCacheResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new SearchCacheResultPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
