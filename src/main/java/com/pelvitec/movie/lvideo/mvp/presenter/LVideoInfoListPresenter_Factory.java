/*
 * Dagger factory for LVideoInfoListPresenter. It creates the presenter with the model and view
 * from their providers, then sets five fields inherited from the base presenter through
 * HLWBasePresenter_MembersInjector. Each call to get builds a new instance, and the static create
 * method wires the factory.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoInfoListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LVideoInfoListPresenter_Factory implements Factory<LVideoInfoListPresenter> {
  /**
   * Providers for the constructor arguments and for the base class fields that are injected after
   * construction.
   */
  private final Provider<LVideoInfoListContract.Model> modelProvider;

  private final Provider<LVideoInfoListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public LVideoInfoListPresenter_Factory(
      Provider<LVideoInfoListContract.Model> modelProvider,
      Provider<LVideoInfoListContract.View> rootViewProvider,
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
   * Delegates to provideInstance, so every call returns a separately built presenter.
   */
  @Override
  public LVideoInfoListPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  /**
   * Field injection happens after the constructor, which only sets up the page engine and so does
   * not need those fields.
   */
  public static LVideoInfoListPresenter provideInstance(Provider<LVideoInfoListContract.Model> modelProvider, Provider<LVideoInfoListContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
    LVideoInfoListPresenter instance = new LVideoInfoListPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that captures the providers for later get calls.
   */
  public static LVideoInfoListPresenter_Factory create(Provider<LVideoInfoListContract.Model> modelProvider, Provider<LVideoInfoListContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new LVideoInfoListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
