/*
 * Supplies ModifyPasswordPresenter instances to Dagger. The constructor stores seven providers,
 * and every get() call reads each one once: model and view go into the presenter's constructor,
 * then the five shared values are handed to HLWBasePresenter_MembersInjector. provideInstance lets
 * callers do the same build straight from providers, and create wraps them in a factory.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.ModifyPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The providers are its only state, so repeated get() calls need no reset.
 */
public final class ModifyPasswordPresenter_Factory implements Factory<ModifyPasswordPresenter> {
  /**
   * Only the model and view providers reach the constructor; the remaining five are applied
   * afterwards.
   */
  private final Provider<ModifyPasswordContract.Model> modelProvider;

  private final Provider<ModifyPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public ModifyPasswordPresenter_Factory(
      Provider<ModifyPasswordContract.Model> modelProvider,
      Provider<ModifyPasswordContract.View> rootViewProvider,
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
  public ModifyPasswordPresenter get() {
    // Every call builds a separate presenter; this class keeps no instance between calls.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static ModifyPasswordPresenter provideInstance(
      Provider<ModifyPasswordContract.Model> modelProvider,
      Provider<ModifyPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The presenter is built before the base-class values are applied, so its constructor cannot
    // read the error handler, application, image loader, app manager or repository manager.
    ModifyPasswordPresenter instance = new ModifyPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    // Providers are queried in this fixed order, one value each per presenter built.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static ModifyPasswordPresenter_Factory create(
      Provider<ModifyPasswordContract.Model> modelProvider,
      Provider<ModifyPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // No provider is read here; values are drawn only when get() runs.
    return new ModifyPasswordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
