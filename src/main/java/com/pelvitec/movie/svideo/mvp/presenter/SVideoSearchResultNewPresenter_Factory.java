/*
 * Dagger factory for SVideoSearchResultNewPresenter. get() calls provideInstance, which reads the
 * model and view providers, casts them to the SVideoSearchResultContract types, constructs the
 * presenter, then sets five base fields through HLWBasePresenter_MembersInjector. Each get()
 * returns a new instance. newSVideoSearchResultNewPresenter builds one without any field
 * injection.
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

public final class SVideoSearchResultNewPresenter_Factory implements Factory<SVideoSearchResultNewPresenter> {
  /**
   * Unlike the other factories here, these provider fields are not final.
   */
  private Provider modelProvider;

  private Provider rootViewProvider;

  private Provider mErrorHandlerProvider;

  private Provider mApplicationProvider;

  private Provider mImageLoaderProvider;

  private Provider mAppManagerProvider;

  private Provider mRepositoryManagerProvider;

  /**
   * Stores the providers only; none is read before get().
   */
  public SVideoSearchResultNewPresenter_Factory(Provider modelProvider,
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

  /**
   * Builds the factory without reading any provider.
   */
  public static SVideoSearchResultNewPresenter_Factory create(Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    return new SVideoSearchResultNewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  @Override
  public SVideoSearchResultNewPresenter get() {
    // Every call reads each provider once and constructs a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static SVideoSearchResultNewPresenter provideInstance(Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    // The constructor runs first, so the injected base fields below are unset during construction.
    SVideoSearchResultNewPresenter instance =
        new SVideoSearchResultNewPresenter((SVideoSearchResultContract.Model) modelProvider.get(),(SVideoSearchResultContract.View) rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager,
    // repository manager, each from a fresh provider read.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, (IRepositoryManager) mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Returns a presenter whose base fields such as mApplication stay unset unless the caller
   * injects them separately.
   */
  public static SVideoSearchResultNewPresenter newSVideoSearchResultNewPresenter(SVideoSearchResultContract.Model model, SVideoSearchResultContract.View rootView) {
    return new SVideoSearchResultNewPresenter(model, rootView);
  }
}
