/*
 * Builds SearchHistoryPresenter instances for Dagger from seven providers. The model and view go
 * to the constructor, and the other five values are then set on the new instance through
 * HLWBasePresenter_MembersInjector. Each get asks every provider again and builds a fresh
 * presenter, so any sharing comes from how the providers themselves are scoped.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.search.mvp.contract.SearchHistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchHistoryPresenter_Factory implements Factory<SearchHistoryPresenter> {
  private final Provider<SearchHistoryContract.Model> modelProvider;

  private final Provider<SearchHistoryContract.View> rootViewProvider;

  /**
   * This provider and the four below it feed base-class fields after construction, not constructor
   * arguments.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public SearchHistoryPresenter_Factory(
      Provider<SearchHistoryContract.Model> modelProvider,
      Provider<SearchHistoryContract.View> rootViewProvider,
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
  public SearchHistoryPresenter get() {
    // Delegates to the static builder, so direct callers and Dagger run the same steps.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static SearchHistoryPresenter provideInstance(
      Provider<SearchHistoryContract.Model> modelProvider,
      Provider<SearchHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The base fields are still unset while this constructor runs; it uses only the model, the
    // view and its own service lookup.
    SearchHistoryPresenter instance = new SearchHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get is called once per build, in this order, after the instance exists.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Nothing here calls init, so multiBrandCtl and searchType stay unset until the caller invokes
    // it.
    return instance;
  }

  public static SearchHistoryPresenter_Factory create(
      Provider<SearchHistoryContract.Model> modelProvider,
      Provider<SearchHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Only stores the providers; no presenter is built until get is called.
    return new SearchHistoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
