/*
 * Creates BindVNBankPresenter objects from seven injected providers. create() or the constructor
 * stores them, and get() hands them to the static provideInstance. That method builds the
 * presenter from a BindVNBankContract model and view, then fills five base-presenter dependencies
 * via HLWBasePresenter_MembersInjector, one provider get() each. A new presenter is returned on
 * every call.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.BindVNBankContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindVNBankPresenter_Factory implements Factory<BindVNBankPresenter> {
  /**
   * Fields hold the providers unresolved; none is called until get(), and then each exactly once
   * per presenter built.
   */
  private final Provider<BindVNBankContract.Model> modelProvider;

  private final Provider<BindVNBankContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only stores the providers. No provider is called at construction time, so creating the factory
   * has no side effects on them.
   */
  public BindVNBankPresenter_Factory(Provider<BindVNBankContract.Model> modelProvider, Provider<BindVNBankContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public BindVNBankPresenter get() {
    // Passes the fields in the exact order of provideInstance's parameters, which matches the
    // field and constructor order.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static BindVNBankPresenter provideInstance(Provider<BindVNBankContract.Model> modelProvider, Provider<BindVNBankContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The two constructor arguments must come from providers first. The five injector calls then
    // run on the built instance, so those dependencies are absent during the constructor and
    // present once provideInstance returns.
    BindVNBankPresenter instance = new BindVNBankPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor with identical argument order; it performs no validation
   * of the providers.
   */
  public static BindVNBankPresenter_Factory create(Provider<BindVNBankContract.Model> modelProvider, Provider<BindVNBankContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new BindVNBankPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
