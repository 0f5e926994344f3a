/*
 * Builds MyLikeLVideoPresenter instances for dependency injection. It holds one provider per
 * dependency. Each get call constructs a new presenter from the model and view providers, then
 * sets five base presenter members through HLWBasePresenter_MembersInjector: error handler,
 * application, image loader, app manager and repository manager. The static create method only
 * wraps the providers, while provideInstance can also be called directly with them.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.MyLikeLVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyLikeLVideoPresenter_Factory implements Factory<MyLikeLVideoPresenter> {
  /**
   * Providers are stored unresolved. Nothing is fetched until get runs, and every get call fetches
   * from each provider again.
   */
  private final Provider<MyLikeLVideoContract.Model> modelProvider;

  private final Provider<MyLikeLVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public MyLikeLVideoPresenter_Factory(
      Provider<MyLikeLVideoContract.Model> modelProvider,
      Provider<MyLikeLVideoContract.View> rootViewProvider,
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

  /**
   * Nothing is cached here: each call returns a separate presenter, so any scoping has to come
   * from whatever holds this factory.
   */
  @Override
  public MyLikeLVideoPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static MyLikeLVideoPresenter provideInstance(
      Provider<MyLikeLVideoContract.Model> modelProvider,
      Provider<MyLikeLVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor receives only the model and view. The five base members are set after it
    // returns, so the constructor body must not rely on them.
    MyLikeLVideoPresenter instance = new MyLikeLVideoPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The repository manager is injected last. The presenter's init passes it to the content
    // service later, once the instance is complete.
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the seven providers. No dependency is resolved until get
   * is called.
   */
  public static MyLikeLVideoPresenter_Factory create(
      Provider<MyLikeLVideoContract.Model> modelProvider,
      Provider<MyLikeLVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new MyLikeLVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
