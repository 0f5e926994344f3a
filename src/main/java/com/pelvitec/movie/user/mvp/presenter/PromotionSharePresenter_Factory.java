/*
 * Builds a new PromotionSharePresenter on every get, using the model and view providers for its
 * constructor. It then sets members in two passes. The first pass uses
 * HLWBasePresenter_MembersInjector for the base-class members, including the repository manager.
 * The second pass uses PromotionSharePresenter_MembersInjector for the subclass's own error
 * handler, application, image loader and app manager. The seven providers are stored at
 * construction and read only inside provideInstance.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.PromotionShareContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromotionSharePresenter_Factory implements Factory<PromotionSharePresenter> {
  private final Provider<PromotionShareContract.Model> modelProvider;

  private final Provider<PromotionShareContract.View> rootViewProvider;

  /**
   * Both the base-class and the subclass injection read this provider, so its get runs twice for
   * each presenter; the same holds for the application, image loader and app manager providers.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public PromotionSharePresenter_Factory(
      Provider<PromotionShareContract.Model> modelProvider,
      Provider<PromotionShareContract.View> rootViewProvider,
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
  public PromotionSharePresenter get() {
    // No caching here, so each call returns a distinct presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  /**
   * Public and static, so a presenter can be built from providers without a factory instance.
   */
  public static PromotionSharePresenter provideInstance(
      Provider<PromotionShareContract.Model> modelProvider,
      Provider<PromotionShareContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Construction comes first because every injector call below needs an existing instance.
    PromotionSharePresenter instance =
        new PromotionSharePresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // Only the base class receives the repository manager; the subclass has no field for it.
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    // These writes fill the fields declared in PromotionSharePresenter itself, which its request
    // methods read. Each provider get here is a separate call, so the subclass fields hold
    // whatever that second call returns.
    PromotionSharePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    PromotionSharePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    PromotionSharePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    PromotionSharePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static PromotionSharePresenter_Factory create(
      Provider<PromotionShareContract.Model> modelProvider,
      Provider<PromotionShareContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new PromotionSharePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
