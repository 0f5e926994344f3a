/*
 * Supplies LVRecommendPresenter objects for Dagger from seven Providers stored at construction.
 * get() forwards them to the static provideInstance. provideInstance constructs the presenter with
 * model and view, then assigns five base-presenter fields via HLWBasePresenter_MembersInjector.
 * create builds a factory from the same Providers, and provideInstance can be called statically
 * without one. No result is remembered, so each get() produces a new presenter.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.LVRecommendContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LVRecommendPresenter_Factory implements Factory<LVRecommendPresenter> {
  /**
   * Yields the contract model handed to the constructor; like the other six Providers it is only
   * read inside provideInstance.
   */
  private final Provider<LVRecommendContract.Model> modelProvider;

  private final Provider<LVRecommendContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public LVRecommendPresenter_Factory(
      Provider<LVRecommendContract.Model> modelProvider,
      Provider<LVRecommendContract.View> rootViewProvider,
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
  public LVRecommendPresenter get() {
    // Every call asks all seven Providers anew, so repeated calls return separate presenters
    // unless something outside this class scopes the factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static LVRecommendPresenter provideInstance(
      Provider<LVRecommendContract.Model> modelProvider,
      Provider<LVRecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Only model and view exist while the constructor runs; the five fields below are set
    // afterwards, so the constructor and anything it calls cannot use them.
    LVRecommendPresenter instance = new LVRecommendPresenter(modelProvider.get(), rootViewProvider.get());
    // Each line takes one value from its Provider and gives it to HLWBasePresenter_MembersInjector
    // to set the matching field on this instance.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Keeps the Providers for later; no dependency is fetched until get() is invoked on the returned
   * factory.
   */
  public static LVRecommendPresenter_Factory create(
      Provider<LVRecommendContract.Model> modelProvider,
      Provider<LVRecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new LVRecommendPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
