/*
 * Creates PromotionVipNewPresenter objects on demand. provideInstance pulls the contract model and
 * view from their providers for the constructor. It then sets the error handler, application,
 * image loader, app manager and repository manager on the base presenter through
 * HLWBasePresenter_MembersInjector, in that order. get forwards the stored providers to
 * provideInstance, and create is a static wrapper around the constructor. Because providers are
 * read at build time, each presenter gets whatever the providers return at that moment.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.PromotionVipNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromotionVipNewPresenter_Factory implements Factory<PromotionVipNewPresenter> {
  /**
   * Declared with the contract's Model interface, so the bound implementation can change without
   * changing this factory.
   */
  private final Provider<PromotionVipNewContract.Model> modelProvider;

  private final Provider<PromotionVipNewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Assigns the seven providers and calls none of them, so building the factory has no side
   * effects on its dependencies.
   */
  public PromotionVipNewPresenter_Factory(
      Provider<PromotionVipNewContract.Model> modelProvider,
      Provider<PromotionVipNewContract.View> rootViewProvider,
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
  public PromotionVipNewPresenter get() {
    // Calls provideInstance each time, so every get yields a separate presenter.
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
   * Static, so a presenter can be built straight from providers without a factory object.
   */
  public static PromotionVipNewPresenter provideInstance(
      Provider<PromotionVipNewContract.Model> modelProvider,
      Provider<PromotionVipNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor must run before any injection, because the inject calls write onto this
    // instance.
    PromotionVipNewPresenter instance =
        new PromotionVipNewPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // Base-class injection is the only member step. PromotionVipNewPresenter_MembersInjector is
    // empty, so there is nothing to call for the subclass.
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Same result as the constructor, with the providers taken in identical order.
   */
  public static PromotionVipNewPresenter_Factory create(
      Provider<PromotionVipNewContract.Model> modelProvider,
      Provider<PromotionVipNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new PromotionVipNewPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
