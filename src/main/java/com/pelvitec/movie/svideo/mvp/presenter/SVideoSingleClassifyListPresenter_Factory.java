/*
 * Dagger factory for SVideoSingleClassifyListPresenter. provideInstance constructs the presenter,
 * sets five base fields through HLWBasePresenter_MembersInjector, then sets four of the subclass's
 * own fields through SVideoSingleClassifyListPresenter_MembersInjector. Each of those four
 * providers is read twice, once per injector, so a provider that returns a new object on each call
 * leaves the base copy and the subclass copy pointing at different objects. Each get() returns a
 * new presenter.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.svideo.mvp.contract.SVideoSingleClassifyListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SVideoSingleClassifyListPresenter_Factory implements Factory<SVideoSingleClassifyListPresenter> {
  /**
   * Yields the contract Model, which is cast to SVideoSingleClassifyListContract.Model.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  /**
   * Used only for the base field, because the subclass has no repository manager field.
   */
  private final Provider mRepositoryManagerProvider;

  /**
   * Stores the providers only; they are read at get() time.
   */
  public SVideoSingleClassifyListPresenter_Factory(Provider modelProvider,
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
  public SVideoSingleClassifyListPresenter get() {
    // Delegates to the static builder with the stored providers.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static SVideoSingleClassifyListPresenter provideInstance(Provider modelProvider,
                                                                  Provider rootViewProvider,
                                                                  Provider mErrorHandlerProvider,
                                                                  Provider mApplicationProvider,
                                                                  Provider mImageLoaderProvider,
                                                                  Provider mAppManagerProvider,
                                                                  Provider mRepositoryManagerProvider) {
    // Construction comes first, so none of the injected fields below exists while the constructor
    // runs.
    SVideoSingleClassifyListPresenter instance = new SVideoSingleClassifyListPresenter((SVideoSingleClassifyListContract.Model) modelProvider.get(), (SVideoSingleClassifyListContract.View) rootViewProvider.get());
    // Base-class fields come first, in the order error handler, application, image loader, app
    // manager, repository manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, (IRepositoryManager) mRepositoryManagerProvider.get());
    // The subclass's own four fields follow. Each provider.get() here is a second read, separate
    // from the one used above.
    SVideoSingleClassifyListPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    SVideoSingleClassifyListPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    SVideoSingleClassifyListPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    SVideoSingleClassifyListPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }

  /**
   * Builds the factory without reading any provider.
   */
  public static SVideoSingleClassifyListPresenter_Factory create(Provider modelProvider,
                                                                 Provider rootViewProvider,
                                                                 Provider mErrorHandlerProvider,
                                                                 Provider mApplicationProvider,
                                                                 Provider mImageLoaderProvider,
                                                                 Provider mAppManagerProvider,
                                                                 Provider mRepositoryManagerProvider) {
    return new SVideoSingleClassifyListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
