/*
 * Creates LVideoSingleVideoPresenter objects for Dagger. The seven providers passed to create or
 * the constructor are stored untouched, and values are fetched only when get calls
 * provideInstance. That method builds the presenter from the model and view, whose own field
 * initialisers and constructor create the service lookup and ad data manager. Only afterwards does
 * it set the five HLWBasePresenter fields via HLWBasePresenter_MembersInjector. Every get returns
 * a new presenter, and none is cached.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoSingleVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LVideoSingleVideoPresenter_Factory
    implements Factory<LVideoSingleVideoPresenter> {
  /**
   * The model and view values go to the constructor; the other five providers fill inherited
   * fields after it returns.
   */
  private final Provider<LVideoSingleVideoContract.Model> modelProvider;

  private final Provider<LVideoSingleVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public LVideoSingleVideoPresenter_Factory(
      Provider<LVideoSingleVideoContract.Model> modelProvider,
      Provider<LVideoSingleVideoContract.View> rootViewProvider,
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
  public LVideoSingleVideoPresenter get() {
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
   * Static, so it works with any providers, not just the stored ones.
   */
  public static LVideoSingleVideoPresenter provideInstance(
      Provider<LVideoSingleVideoContract.Model> modelProvider,
      Provider<LVideoSingleVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The presenter's own constructor code runs here, before any of the injected base fields below
    // are assigned.
    LVideoSingleVideoPresenter instance =
        new LVideoSingleVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get is called once per presenter, in the fixed order error handler,
    // application, image loader, app manager, repository manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Keeps the providers without resolving them; the first lookup happens on get.
   */
  public static LVideoSingleVideoPresenter_Factory create(
      Provider<LVideoSingleVideoContract.Model> modelProvider,
      Provider<LVideoSingleVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new LVideoSingleVideoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
