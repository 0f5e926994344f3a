/*
 * Provides SearchResultShortVideoPresenter objects to Dagger. The seven providers captured by the
 * constructor are handed by get() to the static provideInstance. That method creates the presenter
 * with its contract model and view, then injects five shared base-presenter dependencies through
 * HLWBasePresenter_MembersInjector. The static create wraps the constructor, and provideInstance
 * can also be used on its own with any set of providers.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.SearchResultShortVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchResultShortVideoPresenter_Factory implements Factory<SearchResultShortVideoPresenter> {
  /**
   * The model and view providers supply the constructor arguments. The other five feed the
   * base-class injection done after construction.
   */
  private final Provider<SearchResultShortVideoContract.Model> modelProvider;

  private final Provider<SearchResultShortVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public SearchResultShortVideoPresenter_Factory(
      Provider<SearchResultShortVideoContract.Model> modelProvider,
      Provider<SearchResultShortVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The providers are saved without being invoked, leaving all resolution to get().
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public SearchResultShortVideoPresenter get() {
    // A fresh SearchResultShortVideoPresenter is built on every call. Sharing of the underlying
    // collaborators is decided by the providers' bindings, not by this factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static SearchResultShortVideoPresenter provideInstance(
      Provider<SearchResultShortVideoContract.Model> modelProvider,
      Provider<SearchResultShortVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model is fetched before view. The object has to exist before the injector can set its
    // inherited fields, so those fields are null or unset during the constructor.
    SearchResultShortVideoPresenter instance = new SearchResultShortVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // Inherited fields are set in this fixed order: error handler, application, image loader, app
    // manager, repository manager. An exception from any provider leaves the instance unreturned.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static SearchResultShortVideoPresenter_Factory create(
      Provider<SearchResultShortVideoContract.Model> modelProvider,
      Provider<SearchResultShortVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // A static path to the constructor that passes the providers through unchanged.
    return new SearchResultShortVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
