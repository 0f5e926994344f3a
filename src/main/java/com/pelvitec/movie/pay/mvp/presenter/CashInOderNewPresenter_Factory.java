/*
 * Builds CashInOderNewPresenter objects from seven providers. The model and view providers feed
 * the presenter constructor. The other five set fields of the base presenter through
 * HLWBasePresenter_MembersInjector: error handler, application, image loader, app manager and
 * repository manager. The constructor and create only store the providers, so nothing is resolved
 * until get or provideInstance runs. Each get call goes through provideInstance, which calls every
 * provider once and returns a new presenter, so whether one presenter is shared depends on
 * whatever wraps this factory.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.CashInOderNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CashInOderNewPresenter_Factory implements Factory<CashInOderNewPresenter> {
  /**
   * Supplies the model passed as the first presenter constructor argument.
   */
  private final Provider<CashInOderNewContract.Model> modelProvider;

  /**
   * Supplies the view passed as the second presenter constructor argument.
   */
  private final Provider<CashInOderNewContract.View> rootViewProvider;

  /**
   * This and the four providers below feed base presenter fields after construction, not the
   * constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores the providers as given and calls none of them, so a dependency that cannot be built
   * fails only when get runs.
   */
  public CashInOderNewPresenter_Factory(
      Provider<CashInOderNewContract.Model> modelProvider,
      Provider<CashInOderNewContract.View> rootViewProvider,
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
  public CashInOderNewPresenter get() {
    // Delegates to the static provideInstance with the stored providers, so the instance path and
    // the static path build presenters the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static CashInOderNewPresenter provideInstance(
      Provider<CashInOderNewContract.Model> modelProvider,
      Provider<CashInOderNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model and view are resolved first. The five base fields below are still unset while the
    // presenter constructor runs, so constructor code cannot rely on them.
    CashInOderNewPresenter instance = new CashInOderNewPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows construction in a fixed order, and each provider is called exactly
    // once. If one throws, the partly injected presenter is never returned.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Returned with all five base fields set; the empty CashInOderNewPresenter_MembersInjector
    // adds nothing beyond them.
    return instance;
  }

  public static CashInOderNewPresenter_Factory create(
      Provider<CashInOderNewContract.Model> modelProvider,
      Provider<CashInOderNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Static way to build the factory; same effect as calling the constructor with the same seven
    // providers.
    return new CashInOderNewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
