/*
 * Builds WalletWithdrawTipsPresenter instances from seven providers. The model and view go to the
 * constructor, then error handler, application, image loader, app manager and repository manager
 * are set on base-class fields through HLWBasePresenter_MembersInjector. get delegates to the
 * static provideInstance, and create only wraps the providers in a new factory. Each get call
 * builds a new presenter and calls every provider's get exactly once.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.WalletWithdrawTipsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WalletWithdrawTipsPresenter_Factory
    implements Factory<WalletWithdrawTipsPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining five feed the base-class
   * field injection.
   */
  private final Provider<WalletWithdrawTipsContract.Model> modelProvider;

  private final Provider<WalletWithdrawTipsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public WalletWithdrawTipsPresenter_Factory(
      Provider<WalletWithdrawTipsContract.Model> modelProvider,
      Provider<WalletWithdrawTipsContract.View> rootViewProvider,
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
  public WalletWithdrawTipsPresenter get() {
    // Delegates to the static method so the same construction steps work without a factory
    // instance.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static WalletWithdrawTipsPresenter provideInstance(
      Provider<WalletWithdrawTipsContract.Model> modelProvider,
      Provider<WalletWithdrawTipsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The instance is built before injection because the injector needs it. The five base fields
    // are therefore still unset while the constructor runs.
    WalletWithdrawTipsPresenter instance =
        new WalletWithdrawTipsPresenter(modelProvider.get(), rootViewProvider.get());
    // The five fields are set in a fixed order, each from a single provider get call.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same seven providers.
   */
  public static WalletWithdrawTipsPresenter_Factory create(
      Provider<WalletWithdrawTipsContract.Model> modelProvider,
      Provider<WalletWithdrawTipsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new WalletWithdrawTipsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
