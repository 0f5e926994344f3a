/*
 * Builds PromotionsPresenter objects for Dagger from seven stored providers. get() forwards the
 * providers to the static provideInstance. That method resolves the PromotionsContract model and
 * view for the constructor, then pushes five shared dependencies into the instance through
 * HLWBasePresenter_MembersInjector. The order is fixed: construction first, field injection
 * second. No instance is cached, so repeated get() calls return distinct presenters.
 */
package com.pelvitec.movie.agent.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.agent.mvp.contract.PromotionsContract;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionsPresenter_Factory implements Factory<PromotionsPresenter> {
  // Only the model and view providers are used as constructor arguments; the remaining five are
  // resolved after construction and set as base-presenter fields.
  private final Provider<PromotionsContract.Model> modelProvider;

  private final Provider<PromotionsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public PromotionsPresenter_Factory(Provider<PromotionsContract.Model> modelProvider,
      Provider<PromotionsContract.View> rootViewProvider,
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
  public PromotionsPresenter get() {
    // Each call resolves every provider again through provideInstance, so scoping, if any, comes
    // from the providers passed in rather than from this factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static PromotionsPresenter provideInstance(
      Provider<PromotionsContract.Model> modelProvider,
      Provider<PromotionsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    PromotionsPresenter instance = new PromotionsPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows construction, so the PromotionsPresenter constructor cannot rely on
    // these five fields having been set by this factory.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  // Static alternative to the constructor; it stores the providers without calling any of them.
  public static PromotionsPresenter_Factory create(
      Provider<PromotionsContract.Model> modelProvider,
      Provider<PromotionsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new PromotionsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
