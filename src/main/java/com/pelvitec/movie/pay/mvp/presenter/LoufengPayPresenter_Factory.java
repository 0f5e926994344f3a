/*
 * Builds LoufengPayPresenter instances for Dagger. The seven providers are kept from construction,
 * and each get() takes one value from every provider, builds the presenter from the model and
 * view, then passes the error handler, application, image loader, app manager and repository
 * manager to HLWBasePresenter_MembersInjector. The static provideInstance does the same work
 * without a factory object, and create is the static way to make the factory.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.LoufengPayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds nothing but its providers, so one factory can serve any number of get() calls.
 */
public final class LoufengPayPresenter_Factory implements Factory<LoufengPayPresenter> {
  /**
   * Only the model and view providers feed the constructor; the other five are applied after the
   * presenter exists.
   */
  private final Provider<LoufengPayContract.Model> modelProvider;

  private final Provider<LoufengPayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public LoufengPayPresenter_Factory(
      Provider<LoufengPayContract.Model> modelProvider,
      Provider<LoufengPayContract.View> rootViewProvider,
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
  public LoufengPayPresenter get() {
    // Delegates to the static method so both paths build presenters the same way; a new presenter
    // is made on every call and nothing is cached here.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static LoufengPayPresenter provideInstance(
      Provider<LoufengPayContract.Model> modelProvider,
      Provider<LoufengPayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model and view come in through the constructor, so they are usable there; the base-class
    // values below are set only after it returns, so the constructor cannot rely on them.
    LoufengPayPresenter instance = new LoufengPayPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() runs once per presenter, in the order of these lines.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static LoufengPayPresenter_Factory create(
      Provider<LoufengPayContract.Model> modelProvider,
      Provider<LoufengPayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Only stores the providers; none of them is queried until get() is called.
    return new LoufengPayPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
