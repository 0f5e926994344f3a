/*
 * Builds PaymentDetailPresenter objects for Dagger from seven providers held by the factory. The
 * constructor or the static create stores the providers, and get() hands them to the static
 * provideInstance. That method calls each provider once and constructs the presenter from the
 * contract model and view. It then sets five base-presenter fields through
 * HLWBasePresenter_MembersInjector. Constructor arguments are always resolved before those fields,
 * and each get() call yields a new presenter.
 */
package com.pelvitec.movie.agent.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.agent.mvp.contract.PaymentDetailContract;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentDetailPresenter_Factory implements Factory<PaymentDetailPresenter> {
  // The model and view providers feed the presenter constructor; the five providers declared after
  // them feed field injection only.
  private final Provider<PaymentDetailContract.Model> modelProvider;

  private final Provider<PaymentDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public PaymentDetailPresenter_Factory(Provider<PaymentDetailContract.Model> modelProvider,
      Provider<PaymentDetailContract.View> rootViewProvider,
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
  public PaymentDetailPresenter get() {
    // Delegates to the static method, so code that already holds the providers can build a
    // presenter without a factory object; nothing is cached, so each call constructs again.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static PaymentDetailPresenter provideInstance(
      Provider<PaymentDetailContract.Model> modelProvider,
      Provider<PaymentDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    PaymentDetailPresenter instance = new PaymentDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // These setters run after the constructor returns, so this factory has not yet set the error
    // handler, application, image loader, app manager or repository manager while the
    // PaymentDetailPresenter constructor executes.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  // Static entry point equivalent to the public constructor; it only stores the providers and
  // resolves none of them.
  public static PaymentDetailPresenter_Factory create(
      Provider<PaymentDetailContract.Model> modelProvider,
      Provider<PaymentDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new PaymentDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
