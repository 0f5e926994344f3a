/*
 * Builds HistoryPresenter instances for dagger from seven providers. The model and view providers
 * feed the constructor. The other five supply base-presenter fields that are set through
 * HLWBasePresenter_MembersInjector once construction finishes. No provider is resolved until get
 * or provideInstance runs.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.HistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements dagger's Factory, so the component calls get whenever it needs a HistoryPresenter.
 */
public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  /**
   * Each provider below is queried once per built presenter, inside provideInstance.
   */
  private final Provider<HistoryContract.Model> modelProvider;

  private final Provider<HistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only stores the providers; nothing is resolved or built here.
   */
  public HistoryPresenter_Factory(
      Provider<HistoryContract.Model> modelProvider,
      Provider<HistoryContract.View> rootViewProvider,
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
   * Every call builds a new presenter; any reuse within a scope has to come from whatever holds
   * this factory.
   */
  @Override
  public HistoryPresenter get() {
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
   * Only the model and view reach the constructor, so the constructor cannot use the five injected
   * base fields. Those fields are set afterwards in a fixed order: error handler, application,
   * image loader, app manager, repository manager.
   */
  public static HistoryPresenter provideInstance(
      Provider<HistoryContract.Model> modelProvider,
      Provider<HistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    HistoryPresenter result =
        new HistoryPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(result, mRepositoryManagerProvider.get());
    return result;
  }

  /**
   * Static entry point that stores the same seven providers in a new factory.
   */
  public static HistoryPresenter_Factory create(
      Provider<HistoryContract.Model> modelProvider,
      Provider<HistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new HistoryPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
