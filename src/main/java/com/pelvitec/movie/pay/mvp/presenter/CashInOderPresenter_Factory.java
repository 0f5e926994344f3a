/*
 * Builds CashInOderPresenter objects from seven providers. The model and view providers supply the
 * presenter constructor. The remaining five set base presenter fields through
 * HLWBasePresenter_MembersInjector: error handler, application, image loader, app manager and
 * repository manager. The constructor and create only hold on to the providers, so no dependency
 * is resolved until get or provideInstance runs. Every get call goes through provideInstance,
 * which calls each provider once and returns a new presenter; any sharing of one presenter is up
 * to what wraps this factory.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.CashInOderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CashInOderPresenter_Factory implements Factory<CashInOderPresenter> {
  /**
   * Supplies the model passed first to the presenter constructor.
   */
  private final Provider<CashInOderContract.Model> modelProvider;

  /**
   * Supplies the view passed second to the presenter constructor.
   */
  private final Provider<CashInOderContract.View> rootViewProvider;

  /**
   * This and the next four providers feed base presenter fields set after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Keeps the providers without calling any, so a dependency that cannot be built only fails once
   * get runs.
   */
  public CashInOderPresenter_Factory(
      Provider<CashInOderContract.Model> modelProvider,
      Provider<CashInOderContract.View> rootViewProvider,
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
  public CashInOderPresenter get() {
    // Same path as the static provideInstance, using the stored providers.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static CashInOderPresenter provideInstance(
      Provider<CashInOderContract.Model> modelProvider,
      Provider<CashInOderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model and view are resolved before anything else. The five base fields are still unset
    // during the constructor, so code there cannot use them.
    CashInOderPresenter instance = new CashInOderPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are injected after construction in a fixed order, each provider called exactly once.
    // If one throws, the partly injected presenter is never returned.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Returned with all five base fields set; the empty CashInOderPresenter_MembersInjector adds
    // nothing beyond them.
    return instance;
  }

  public static CashInOderPresenter_Factory create(
      Provider<CashInOderContract.Model> modelProvider,
      Provider<CashInOderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Static equivalent of the constructor for the same seven providers.
    return new CashInOderPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
