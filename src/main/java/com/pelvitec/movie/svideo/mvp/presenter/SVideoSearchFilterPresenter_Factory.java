/*
 * Dagger factory for SVideoSearchFilterPresenter. Each get() delegates to provideInstance, which
 * builds a new presenter from the model and view providers and then sets five base-presenter
 * fields through HLWBasePresenter_MembersInjector. The providers are raw types, so every value is
 * cast to its expected type when it is read; a provider returning the wrong type fails with a
 * ClassCastException at get() time, not at construction.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.svideo.mvp.contract.SVideoSearchFilterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SVideoSearchFilterPresenter_Factory implements Factory<SVideoSearchFilterPresenter> {
  /**
   * Yields the contract Model, which is cast to SVideoSearchFilterContract.Model.
   */
  private final Provider modelProvider;

  /**
   * Yields the contract View, which is cast to SVideoSearchFilterContract.View.
   */
  private final Provider rootViewProvider;

  /**
   * The next five providers feed only the base-presenter field injection.
   */
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  private final Provider mRepositoryManagerProvider;

  /**
   * Only stores the providers. None is called until get() or provideInstance runs.
   */
  public SVideoSearchFilterPresenter_Factory(Provider modelProvider,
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
  public SVideoSearchFilterPresenter get() {
    // Each call asks every provider once and returns a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static SVideoSearchFilterPresenter provideInstance(Provider modelProvider,
                                                            Provider rootViewProvider,
                                                            Provider mErrorHandlerProvider,
                                                            Provider mApplicationProvider,
                                                            Provider mImageLoaderProvider,
                                                            Provider mAppManagerProvider,
                                                            Provider mRepositoryManagerProvider) {
    // The constructor runs before any field injection, so these five fields are still unset while
    // it runs. The presenter's constructor touches only the page engine.
    SVideoSearchFilterPresenter instance = new SVideoSearchFilterPresenter((SVideoSearchFilterContract.Model) modelProvider.get(), (SVideoSearchFilterContract.View) rootViewProvider.get());
    // Each injection reads its provider right here, one per field, in this order: error handler,
    // application, image loader, app manager, repository manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, (IRepositoryManager) mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor. It is also lazy, so no provider is
   * read here.
   */
  public static SVideoSearchFilterPresenter_Factory create(Provider modelProvider,
                                                           Provider rootViewProvider,
                                                           Provider mErrorHandlerProvider,
                                                           Provider mApplicationProvider,
                                                           Provider mImageLoaderProvider,
                                                           Provider mAppManagerProvider,
                                                           Provider mRepositoryManagerProvider) {
    return new SVideoSearchFilterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
