/*
 * Builds a new FeedBackHistoryPresenter each time get() is called. It holds one Provider per
 * dependency. The presenter is first constructed from the model and view. Its five base-class
 * fields (error handler, application, image loader, app manager and repository manager) are then
 * assigned through HLWBasePresenter_MembersInjector. The static create and provideInstance methods
 * let other code build the factory, or a presenter, without keeping a factory object.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.FeedBackHistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackHistoryPresenter_Factory implements Factory<FeedBackHistoryPresenter> {
  /**
   * The model and view providers feed the constructor, and the other five providers feed field
   * assignment after it.
   */
  private final Provider<FeedBackHistoryContract.Model> modelProvider;

  private final Provider<FeedBackHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public FeedBackHistoryPresenter_Factory(
      Provider<FeedBackHistoryContract.Model> modelProvider,
      Provider<FeedBackHistoryContract.View> rootViewProvider,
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
  public FeedBackHistoryPresenter get() {
    // Every call asks each provider again, so whether presenters share a dependency depends on
    // that provider's own scoping, not on this factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static FeedBackHistoryPresenter provideInstance(
      Provider<FeedBackHistoryContract.Model> modelProvider,
      Provider<FeedBackHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor runs before any field assignment, so inside it the error handler,
    // application, image loader, app manager and repository manager are still unset.
    FeedBackHistoryPresenter instance = new FeedBackHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() is called once per presenter built here.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // The presenter is returned only after all five fields are set, so a caller of get() receives
    // it fully wired.
    return instance;
  }

  public static FeedBackHistoryPresenter_Factory create(
      Provider<FeedBackHistoryContract.Model> modelProvider,
      Provider<FeedBackHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Only stores the seven providers; none of them is called until get() runs.
    return new FeedBackHistoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
