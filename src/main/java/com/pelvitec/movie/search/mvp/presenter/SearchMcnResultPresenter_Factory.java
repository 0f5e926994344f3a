/*
 * Builds SearchMcnResultPresenter instances for Dagger. The model and view providers feed the
 * constructor, and the remaining five supply base-class fields that
 * HLWBasePresenter_MembersInjector sets on the new object. Each get builds a separate presenter
 * and calls every provider again, so sharing depends on how the providers are scoped.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.search.mvp.contract.SearchMcnResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchMcnResultPresenter_Factory implements Factory<SearchMcnResultPresenter> {

  private final Provider<SearchMcnResultContract.Model> modelProvider;
  private final Provider<SearchMcnResultContract.View> rootViewProvider;
  /**
   * This provider and the four that follow are not passed to the constructor; provideInstance uses
   * them only for the base-class fields.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public SearchMcnResultPresenter_Factory(
      Provider<SearchMcnResultContract.Model> modelProvider,
      Provider<SearchMcnResultContract.View> rootViewProvider,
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
  public SearchMcnResultPresenter get() {
    // Uses the same static builder that direct callers use, so both paths construct and inject in
    // one order.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static SearchMcnResultPresenter provideInstance(
      Provider<SearchMcnResultContract.Model> modelProvider,
      Provider<SearchMcnResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Only the model and view reach the constructor, so the five base fields are still unset while
    // it runs.
    SearchMcnResultPresenter instance = new SearchMcnResultPresenter(modelProvider.get(), rootViewProvider.get());
    // Each of the five injections calls its provider's get once, in the order written, after
    // construction.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // The instance is returned with all base fields set; nothing here runs any further setup on
    // it.
    return instance;
  }

  public static SearchMcnResultPresenter_Factory create(
      Provider<SearchMcnResultContract.Model> modelProvider,
      Provider<SearchMcnResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Stores the providers unchanged; building happens only on get.
    return new SearchMcnResultPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
