/*
 * Creates SearchResultLongVideoPresenter objects for Dagger in two steps: constructor injection of
 * the model and view, then field injection of the shared base-presenter dependencies. The seven
 * providers are stored by the constructor or by create, and they are not touched until get
 * delegates to provideInstance. Each presenter built this way pulls a value from every provider
 * anew, so sharing between presenters follows the scoping of those providers.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.svideo.mvp.contract.SearchResultLongVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its only state is the seven final providers, so repeated get calls always draw on the same
 * sources.
 */
public final class SearchResultLongVideoPresenter_Factory
    implements Factory<SearchResultLongVideoPresenter> {
  /**
   * Source of the model passed to the presenter's constructor.
   */
  private final Provider<SearchResultLongVideoContract.Model> modelProvider;

  /**
   * Source of the view passed to the presenter's constructor.
   */
  private final Provider<SearchResultLongVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only keeps references to the providers; a failing provider surfaces on the first get, not
   * here.
   */
  public SearchResultLongVideoPresenter_Factory(
      Provider<SearchResultLongVideoContract.Model> modelProvider,
      Provider<SearchResultLongVideoContract.View> rootViewProvider,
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
   * Passes this factory's providers into the static provideInstance, which does the actual
   * building.
   */
  @Override
  public SearchResultLongVideoPresenter get() {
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
   * Returns a fresh presenter each time. The model and view arrive through the constructor; the
   * remaining five dependencies are assigned afterwards to fields inherited from HLWBasePresenter.
   */
  public static SearchResultLongVideoPresenter provideInstance(
      Provider<SearchResultLongVideoContract.Model> modelProvider,
      Provider<SearchResultLongVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The model is resolved before the view, in constructor parameter order.
    SearchResultLongVideoPresenter instance =
        new SearchResultLongVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // Field assignment follows construction, so inside the presenter's constructor these five
    // fields are not yet set.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor and takes the same parameter order.
   */
  public static SearchResultLongVideoPresenter_Factory create(
      Provider<SearchResultLongVideoContract.Model> modelProvider,
      Provider<SearchResultLongVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new SearchResultLongVideoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
