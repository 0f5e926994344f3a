/*
 * Dagger factory for SVideoSearchResultPresenter. get() hands its stored providers to
 * provideInstance, which constructs a new presenter from the cast model and view and then injects
 * five base fields through HLWBasePresenter_MembersInjector. The factory offers no static create
 * method.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.svideo.mvp.contract.SVideoSearchResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SVideoSearchResultPresenter_Factory implements Factory<SVideoSearchResultPresenter> {
  /**
   * Provider fields are non-final, and each is assigned once by the constructor.
   */
  private Provider modelProvider;

  private Provider rootViewProvider;

  private Provider mErrorHandlerProvider;

  private Provider mApplicationProvider;

  private Provider mImageLoaderProvider;

  private Provider mAppManagerProvider;

  private Provider mRepositoryManagerProvider;

  /**
   * Stores the seven providers without reading any of them.
   */
  public SVideoSearchResultPresenter_Factory(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public SVideoSearchResultPresenter get() {
    // A new presenter is built on every call.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static SVideoSearchResultPresenter provideInstance(Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    // The model and view are cast to the SVideoSearchResultContract types. A provider of another
    // type fails here with a ClassCastException.
    SVideoSearchResultPresenter instance =
        new SVideoSearchResultPresenter(
            (SVideoSearchResultContract.Model) modelProvider.get(),
            (SVideoSearchResultContract.View) rootViewProvider.get());
    // Injection runs after construction, so init and later calls see these fields but the
    // constructor does not.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, (IRepositoryManager) mRepositoryManagerProvider.get());
    return instance;
  }
}
