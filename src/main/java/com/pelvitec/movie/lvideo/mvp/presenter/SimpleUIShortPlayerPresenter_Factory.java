/*
 * Produces SimpleUIShortPlayerPresenter objects for Dagger. get() passes the seven stored
 * providers to the static provideInstance. That method creates the presenter from its contract
 * model and view, then injects five base-presenter fields through
 * HLWBasePresenter_MembersInjector. create offers a static way to build the factory, and
 * provideInstance can be called directly when only providers are at hand.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.SimpleUIShortPlayerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SimpleUIShortPlayerPresenter_Factory implements Factory<SimpleUIShortPlayerPresenter> {
  /**
   * These two providers supply the presenter's constructor arguments. The five that follow supply
   * fields set after construction.
   */
  private final Provider<SimpleUIShortPlayerContract.Model> modelProvider;

  private final Provider<SimpleUIShortPlayerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public SimpleUIShortPlayerPresenter_Factory(
      Provider<SimpleUIShortPlayerContract.Model> modelProvider,
      Provider<SimpleUIShortPlayerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Providers are kept unresolved, so building the factory does not create any dependency.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public SimpleUIShortPlayerPresenter get() {
    // Every invocation constructs a separate SimpleUIShortPlayerPresenter. Whether its
    // collaborators are shared depends on what the providers return.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static SimpleUIShortPlayerPresenter provideInstance(
      Provider<SimpleUIShortPlayerContract.Model> modelProvider,
      Provider<SimpleUIShortPlayerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The model and view are resolved in that order for the constructor. Base-class fields are
    // written only after it returns, so the constructor cannot rely on them.
    SimpleUIShortPlayerPresenter instance = new SimpleUIShortPlayerPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection order is error handler, application, image loader, app manager, then repository
    // manager. A throwing provider ends the build without returning the instance.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static SimpleUIShortPlayerPresenter_Factory create(
      Provider<SimpleUIShortPlayerContract.Model> modelProvider,
      Provider<SimpleUIShortPlayerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Delegates straight to the constructor with the same providers.
    return new SimpleUIShortPlayerPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
