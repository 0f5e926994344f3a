/*
 * Creates QuotaConversionPresenter instances for Dagger. The seven providers given to the
 * constructor or to create are kept, and get() passes them to provideInstance. That method builds
 * the presenter from the contract model and view and then fills five base-presenter fields through
 * HLWBasePresenter_MembersInjector. Each call resolves the providers again and returns a new
 * presenter.
 */
package com.pelvitec.movie.agent.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.agent.mvp.contract.QuotaConversionContract;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuotaConversionPresenter_Factory implements Factory<QuotaConversionPresenter> {
  // The model and view providers are constructor inputs; the other five supply fields injected
  // afterwards.
  private final Provider<QuotaConversionContract.Model> modelProvider;

  private final Provider<QuotaConversionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public QuotaConversionPresenter_Factory(Provider<QuotaConversionContract.Model> modelProvider,
      Provider<QuotaConversionContract.View> rootViewProvider,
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
  public QuotaConversionPresenter get() {
    // Static delegation lets other code build the presenter from providers alone; no result is
    // kept between calls.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static QuotaConversionPresenter provideInstance(
      Provider<QuotaConversionContract.Model> modelProvider,
      Provider<QuotaConversionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // QuotaConversionPresenter's field initializers, including its two route-path service lookups,
    // run inside this constructor call, before any field below is injected.
    QuotaConversionPresenter instance = new QuotaConversionPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The repository manager is set last; QuotaConversionPresenter.initParameter checks it for
    // null before initializing its wallet service, so that check sees it only after this line.
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  // Equivalent to calling the constructor; the providers are stored, not invoked.
  public static QuotaConversionPresenter_Factory create(
      Provider<QuotaConversionContract.Model> modelProvider,
      Provider<QuotaConversionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new QuotaConversionPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
