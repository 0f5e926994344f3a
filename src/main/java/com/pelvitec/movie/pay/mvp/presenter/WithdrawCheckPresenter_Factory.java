/*
 * Builds WithdrawCheckPresenter instances from seven providers. The model and view go to the
 * constructor, which also resolves the popup service. Then error handler, application, image
 * loader, app manager and repository manager are set on base-class fields through
 * HLWBasePresenter_MembersInjector. get delegates to the static provideInstance, and create wraps
 * the providers. Each get builds a new presenter.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.WithdrawCheckContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawCheckPresenter_Factory implements Factory<WithdrawCheckPresenter> {
  /**
   * The model and view providers feed the constructor; the other five feed the base-class field
   * injection.
   */
  private final Provider<WithdrawCheckContract.Model> modelProvider;

  private final Provider<WithdrawCheckContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public WithdrawCheckPresenter_Factory(
      Provider<WithdrawCheckContract.Model> modelProvider,
      Provider<WithdrawCheckContract.View> rootViewProvider,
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
  public WithdrawCheckPresenter get() {
    // Delegates to the static method so the construction steps also work without a factory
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

  public static WithdrawCheckPresenter provideInstance(
      Provider<WithdrawCheckContract.Model> modelProvider,
      Provider<WithdrawCheckContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Construction precedes injection. The constructor shown uses only its arguments and the route
    // lookup, not the five base fields set afterwards.
    WithdrawCheckPresenter instance =
        new WithdrawCheckPresenter(modelProvider.get(), rootViewProvider.get());
    // The five fields are set in a fixed order, each from one provider get call.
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
  public static WithdrawCheckPresenter_Factory create(
      Provider<WithdrawCheckContract.Model> modelProvider,
      Provider<WithdrawCheckContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new WithdrawCheckPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
