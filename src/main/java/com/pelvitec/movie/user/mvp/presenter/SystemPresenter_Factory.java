/*
 * Dagger Factory that builds a SystemPresenter. It passes the model and view to the constructor,
 * then injects the error handler, application, image loader, app manager and repository manager
 * through HLWBasePresenter_MembersInjector. Because the injection happens after construction,
 * those base fields are still unset while the constructor and the field initializers run.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.SystemContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one Provider per dependency. Each is asked for a value once per built presenter.
 */
public final class SystemPresenter_Factory implements Factory<SystemPresenter> {
  private final Provider<SystemContract.Model> modelProvider;

  private final Provider<SystemContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only stores the providers; no value is fetched until get is called.
   */
  public SystemPresenter_Factory(
      Provider<SystemContract.Model> modelProvider,
      Provider<SystemContract.View> rootViewProvider,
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
   * Every call builds a new presenter from fresh provider values.
   */
  @Override
  public SystemPresenter get() {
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
   * Static form of get that takes the providers as arguments, so a presenter can be built without
   * a factory instance.
   */
  public static SystemPresenter provideInstance(
      Provider<SystemContract.Model> modelProvider,
      Provider<SystemContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    SystemPresenter result =
        new SystemPresenter(modelProvider.get(), rootViewProvider.get());
    // The five base fields are set one by one after the constructor returns. Anything the
    // constructor does cannot see them.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(result, mRepositoryManagerProvider.get());
    return result;
  }

  /**
   * Wraps the given providers in a new factory without calling any of them.
   */
  public static SystemPresenter_Factory create(
      Provider<SystemContract.Model> modelProvider,
      Provider<SystemContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new SystemPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
