/*
 * Dagger factory that builds PromotionVipPresenter. The constructor stores seven providers, and
 * get hands them to provideInstance. provideInstance constructs the presenter from the model and
 * view providers, then injects five base-presenter fields through
 * HLWBasePresenter_MembersInjector. Every get call asks each provider again and returns a new
 * presenter, and nothing is cached here.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.PromotionVipContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromotionVipPresenter_Factory implements Factory<PromotionVipPresenter> {
  /**
   * The providers are raw Provider types, so each value is cast in provideInstance; a provider
   * supplying the wrong type fails there with ClassCastException.
   */
  private Provider mErrorHandlerProvider;

  private Provider mApplicationProvider;

  private Provider mImageLoaderProvider;

  private Provider mAppManagerProvider;

  private Provider mRepositoryManagerProvider;

  private Provider rootViewProvider;

  private Provider modelProvider;

  /**
   * The parameter order here differs from provideInstance: the error handler comes first and the
   * model last, and callers must pass the arguments in this order.
   */
  public PromotionVipPresenter_Factory(
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider,
      Provider rootViewProvider,
      Provider modelProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
    this.rootViewProvider = rootViewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PromotionVipPresenter get() {
    // Reorders the stored providers into provideInstance's order: model and view first, then the
    // five base dependencies.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static PromotionVipPresenter provideInstance(Provider modelProvider,
      Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    // The constructor runs first and field injection follows, so the injected base fields are
    // still unset while the constructor executes.
    PromotionVipPresenter result = new PromotionVipPresenter((PromotionVipContract.Model) modelProvider.get(), (PromotionVipContract.View) rootViewProvider.get());
    // Injection order is error handler, application, image loader, app manager, repository
    // manager; each is read from its provider at this call.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(result, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(result, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(result, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(result, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(result, (IRepositoryManager) mRepositoryManagerProvider.get());
    return result;
  }
}
