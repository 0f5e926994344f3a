/*
 * Builds TitleLVideoPresenter instances for Dagger from seven stored providers. Each get() call
 * creates a new presenter from the model and view providers and then fills five HLWBasePresenter
 * fields through that class's members injector. The work lives in the static provideInstance, so
 * get() and any caller holding the providers build presenters the same way, and the static create
 * mirrors the constructor.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.TitleLVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TitleLVideoPresenter_Factory implements Factory<TitleLVideoPresenter> {
  /**
   * No provider is called until a presenter is built, so none of the dependencies exists yet while
   * this factory is only held.
   */
  private final Provider<TitleLVideoContract.Model> modelProvider;

  private final Provider<TitleLVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Keeps the providers in the order passed, without calling any of them.
   */
  public TitleLVideoPresenter_Factory(
      Provider<TitleLVideoContract.Model> modelProvider,
      Provider<TitleLVideoContract.View> rootViewProvider,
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
   * Each call yields a separate presenter; no instance is cached here between calls.
   */
  @Override
  public TitleLVideoPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static TitleLVideoPresenter provideInstance(
      Provider<TitleLVideoContract.Model> modelProvider,
      Provider<TitleLVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model and view are fetched first because the constructor needs them; the base fields can
    // only be set on an instance that already exists.
    TitleLVideoPresenter instance =
        new TitleLVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // The base-class injector writes the inherited error handler, application, image loader, app
    // manager and repository manager, asking each provider once per build.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static route to a factory, equivalent to calling the constructor with the same argument order.
   */
  public static TitleLVideoPresenter_Factory create(
      Provider<TitleLVideoContract.Model> modelProvider,
      Provider<TitleLVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new TitleLVideoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
