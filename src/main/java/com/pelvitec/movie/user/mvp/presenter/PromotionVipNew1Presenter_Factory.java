/*
 * Produces PromotionVipNew1Presenter instances. The stored providers supply the contract model and
 * view to the constructor. After that, five base-presenter members, ending with the repository
 * manager, are set through HLWBasePresenter_MembersInjector. get hands the stored providers to the
 * static provideInstance, and create wraps the constructor, so a presenter can be built with or
 * without a factory object. Providers are not touched until a presenter is built, and every build
 * calls each provider again.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.PromotionVipNew1Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromotionVipNew1Presenter_Factory implements Factory<PromotionVipNew1Presenter> {
  /**
   * Typed as the contract's Model interface, so any implementation bound to that interface can be
   * supplied.
   */
  private final Provider<PromotionVipNew1Contract.Model> modelProvider;

  private final Provider<PromotionVipNew1Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Keeps the seven providers in fields, in the same order that create and provideInstance use.
   */
  public PromotionVipNew1Presenter_Factory(
      Provider<PromotionVipNew1Contract.Model> modelProvider,
      Provider<PromotionVipNew1Contract.View> rootViewProvider,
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
  public PromotionVipNew1Presenter get() {
    // A new presenter per call, since nothing is cached here.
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
   * Static, so code holding the providers can build a presenter without a factory instance.
   */
  public static PromotionVipNew1Presenter provideInstance(
      Provider<PromotionVipNew1Contract.Model> modelProvider,
      Provider<PromotionVipNew1Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The model and view come first because the constructor needs them; injection then writes onto
    // the finished object.
    PromotionVipNew1Presenter instance =
        new PromotionVipNew1Presenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // Only base-class members are injected. PromotionVipNew1Presenter_MembersInjector does
    // nothing, so no subclass step follows.
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut to the constructor with the same parameter order.
   */
  public static PromotionVipNew1Presenter_Factory create(
      Provider<PromotionVipNew1Contract.Model> modelProvider,
      Provider<PromotionVipNew1Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new PromotionVipNew1Presenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
