/*
 * Builds SearchResultApplyMoviePresenter instances for dependency injection from seven providers.
 * The constructor and create() only keep the providers, and no dependency is requested until get()
 * or provideInstance runs. Each call resolves all seven providers and returns a new presenter,
 * since nothing is cached here. The model and view are passed to the presenter's constructor. The
 * error handler, application, image loader, app manager and repository manager are then set on it
 * through HLWBasePresenter_MembersInjector.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.search.mvp.contract.SearchResultApplyMovieContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchResultApplyMoviePresenter_Factory implements Factory<SearchResultApplyMoviePresenter> {
  private final Provider<SearchResultApplyMovieContract.Model> modelProvider;

  private final Provider<SearchResultApplyMovieContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores each provider as given; none of them is called here.
   */
  public SearchResultApplyMoviePresenter_Factory(
      Provider<SearchResultApplyMovieContract.Model> modelProvider,
      Provider<SearchResultApplyMovieContract.View> rootViewProvider,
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

  /**
   * Every call goes through provideInstance and so builds a separate presenter.
   */
  @Override
  public SearchResultApplyMoviePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  /**
   * Construction comes first, with the model and view resolved as constructor arguments. The five
   * base-presenter fields are set only afterwards, so the presenter's constructor cannot rely on
   * them.
   */
  public static SearchResultApplyMoviePresenter provideInstance(
      Provider<SearchResultApplyMovieContract.Model> modelProvider,
      Provider<SearchResultApplyMovieContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    SearchResultApplyMoviePresenter instance = new SearchResultApplyMoviePresenter(modelProvider
        .get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor with the same arguments; it returns a factory that has
   * not yet resolved anything.
   */
  public static SearchResultApplyMoviePresenter_Factory create(
      Provider<SearchResultApplyMovieContract.Model> modelProvider,
      Provider<SearchResultApplyMovieContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new SearchResultApplyMoviePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
