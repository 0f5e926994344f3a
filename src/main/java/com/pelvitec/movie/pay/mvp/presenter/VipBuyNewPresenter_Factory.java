/*
 * Creates VipBuyNewPresenter objects for Dagger. get() forwards the seven stored providers to the
 * static provideInstance(). That method builds the presenter with the model and view, then assigns
 * five base-presenter fields through HLWBasePresenter_MembersInjector. create() is a static
 * shortcut for the constructor. The factory keeps no instance, so each get() yields a new
 * presenter.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.VipBuyNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipBuyNewPresenter_Factory implements Factory<VipBuyNewPresenter> {
  /**
   * The model and view providers feed constructor injection; the remaining five feed field
   * injection after construction.
   */
  private final Provider<VipBuyNewContract.Model> modelProvider;

  private final Provider<VipBuyNewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Holds the providers without resolving them, so creating the factory triggers no dependency
   * lookup.
   */
  public VipBuyNewPresenter_Factory(
      Provider<VipBuyNewContract.Model> modelProvider,
      Provider<VipBuyNewContract.View> rootViewProvider,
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
  public VipBuyNewPresenter get() {
    // Forwards the stored providers unchanged, keeping get() and provideInstance() identical in
    // effect.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static VipBuyNewPresenter provideInstance(
      Provider<VipBuyNewContract.Model> modelProvider,
      Provider<VipBuyNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The model is obtained before the view, and both are bound by the presenter's constructor
    // before any field is set.
    VipBuyNewPresenter instance =
        new VipBuyNewPresenter(modelProvider.get(), rootViewProvider.get());
    // These setters run only after the constructor returns, so constructor code cannot use the
    // error handler or the other four injected fields.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Returned without caching, so two get() calls produce two distinct presenters.
    return instance;
  }

  /**
   * Equivalent to the public constructor; exists so callers can build the factory through a static
   * method.
   */
  public static VipBuyNewPresenter_Factory create(
      Provider<VipBuyNewContract.Model> modelProvider,
      Provider<VipBuyNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new VipBuyNewPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
