/*
 * Supplies MakeMoneyPresenter instances to Dagger. Seven providers are held from construction, and
 * get() hands them to the static provideInstance. That method creates the presenter from a model
 * and a view, then sets error handler, application, image loader, app manager and repository
 * manager through HLWBasePresenter_MembersInjector. Since no result is stored, each get() produces
 * a separate presenter.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.MakeMoneyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MakeMoneyPresenter_Factory implements Factory<MakeMoneyPresenter> {
  // Only this provider and rootViewProvider reach the presenter constructor. The five below are
  // used afterwards for base-class field injection.
  private final Provider<MakeMoneyContract.Model> modelProvider;

  private final Provider<MakeMoneyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public MakeMoneyPresenter_Factory(Provider<MakeMoneyContract.Model> modelProvider,
      Provider<MakeMoneyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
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
  public MakeMoneyPresenter get() {
    // No caching happens here, so two get() calls yield two presenters, each with its own model
    // and view pulled from the providers.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static MakeMoneyPresenter provideInstance(
      Provider<MakeMoneyContract.Model> modelProvider, Provider<MakeMoneyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Construction comes first, so anything in the MakeMoneyPresenter constructor that relied on
    // the five injected base fields would see them unset.
    MakeMoneyPresenter instance = new MakeMoneyPresenter(modelProvider.get(), rootViewProvider.get());
    // Each base field is set by a static helper with a value pulled from its provider at this
    // moment, in the order error handler, application, image loader, app manager, repository
    // manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  // Static entry point that builds the factory with the seven providers in constructor order.
  public static MakeMoneyPresenter_Factory create(
      Provider<MakeMoneyContract.Model> modelProvider, Provider<MakeMoneyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new MakeMoneyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
