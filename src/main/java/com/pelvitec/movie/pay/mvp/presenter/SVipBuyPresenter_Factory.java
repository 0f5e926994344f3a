/*
 * Creates SVipBuyPresenter objects for dependency injection. get() forwards the seven providers to
 * provideInstance, which builds the presenter from a model and a view and then assigns five
 * base-presenter fields through HLWBasePresenter_MembersInjector. create() builds a factory around
 * the same providers. Each get() call returns a new presenter and calls every provider once.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.SVipBuyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SVipBuyPresenter_Factory implements Factory<SVipBuyPresenter> {
  /**
   * The model and view providers serve the constructor; the other five serve fields set once the
   * object exists.
   */
  private final Provider<SVipBuyContract.Model> modelProvider;

  private final Provider<SVipBuyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Keeps the providers unresolved; their get() methods are called only when a presenter is
   * requested.
   */
  public SVipBuyPresenter_Factory(Provider<SVipBuyContract.Model> modelProvider,
      Provider<SVipBuyContract.View> rootViewProvider,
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

  /**
   * Forwards to the static builder so that the same steps are available without a factory
   * instance.
   */
  @Override
  public SVipBuyPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  /**
   * Two steps: construct, then inject. Anything the SVipBuyPresenter constructor does cannot yet
   * see mRepositoryManager or the other base fields.
   */
  public static SVipBuyPresenter provideInstance(Provider<SVipBuyContract.Model> modelProvider,
      Provider<SVipBuyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The view and model are fixed at construction, before any base field is set.
    SVipBuyPresenter instance = new SVipBuyPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows construction. Methods called afterwards, such as init, are where
    // these fields are first usable.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * A static factory method matching the constructor's argument order.
   */
  public static SVipBuyPresenter_Factory create(Provider<SVipBuyContract.Model> modelProvider,
      Provider<SVipBuyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new SVipBuyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
