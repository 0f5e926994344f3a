/*
 * Builds IncomeRecordPresenter objects from seven providers. The model and view providers feed the
 * presenter constructor. The remaining five set base presenter fields through
 * HLWBasePresenter_MembersInjector: error handler, application, image loader, app manager and
 * repository manager. The constructor and create just store the providers, so nothing is resolved
 * before get or provideInstance runs. Every get call goes through provideInstance, which calls
 * each provider once and returns a new presenter; sharing one presenter is left to whatever wraps
 * this factory.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.IncomeRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IncomeRecordPresenter_Factory implements Factory<IncomeRecordPresenter> {
  /**
   * Supplies the model passed first into the presenter constructor.
   */
  private final Provider<IncomeRecordContract.Model> modelProvider;

  /**
   * Supplies the view passed second into the presenter constructor.
   */
  private final Provider<IncomeRecordContract.View> rootViewProvider;

  /**
   * This and the following four providers feed base presenter fields after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores the providers untouched, so a dependency that cannot be built fails only when get runs.
   */
  public IncomeRecordPresenter_Factory(
      Provider<IncomeRecordContract.Model> modelProvider,
      Provider<IncomeRecordContract.View> rootViewProvider,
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
  public IncomeRecordPresenter get() {
    // Uses the static provideInstance with the stored providers, keeping both paths identical.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static IncomeRecordPresenter provideInstance(
      Provider<IncomeRecordContract.Model> modelProvider,
      Provider<IncomeRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model and view are resolved first. The base fields below are still unset while the presenter
    // constructor runs, so it cannot use them.
    IncomeRecordPresenter instance = new IncomeRecordPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection runs after construction in a fixed order, calling each provider exactly once. If
    // one throws, the partly injected presenter is never returned.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Returned with all five base fields set; the empty IncomeRecordPresenter_MembersInjector adds
    // nothing beyond them.
    return instance;
  }

  public static IncomeRecordPresenter_Factory create(
      Provider<IncomeRecordContract.Model> modelProvider,
      Provider<IncomeRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Static counterpart of the constructor for the same seven providers.
    return new IncomeRecordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
