/*
 * Dagger factory for MyCachePresenter. Each get call constructs a new presenter from the model and
 * view providers, then fills five base-presenter fields through HLWBasePresenter_MembersInjector.
 * create stores providers without resolving them, and provideInstance is the construction path
 * that get uses. The factory never calls init, so page setup is left to whoever receives the
 * presenter.
 */
package com.pelvitec.movie.cachemovie.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.cachemovie.mvp.contract.MyCacheContract;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCachePresenter_Factory implements Factory<MyCachePresenter> {
  /**
   * The model and view providers supply the presenter's constructor arguments.
   */
  private final Provider<MyCacheContract.Model> modelProvider;

  private final Provider<MyCacheContract.View> rootViewProvider;

  /**
   * This and the next providers supply the error handler, application, image loader, app manager
   * and repository manager, which are set after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public MyCachePresenter_Factory(
      Provider<MyCacheContract.Model> modelProvider,
      Provider<MyCacheContract.View> rootViewProvider,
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
   * No caching: each call returns a fresh presenter.
   */
  @Override
  public MyCachePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static MyCachePresenter provideInstance(
      Provider<MyCacheContract.Model> modelProvider,
      Provider<MyCacheContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Built before injection because the injector methods need the instance; init is not called
    // here, so initData waits for the caller.
    MyCachePresenter instance = new MyCachePresenter(modelProvider.get(), rootViewProvider.get());
    // Only HLWBasePresenter fields are injected, since MyCachePresenter declares no injected
    // fields of its own.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Providers are only stored here; get resolves them later.
   */
  public static MyCachePresenter_Factory create(
      Provider<MyCacheContract.Model> modelProvider,
      Provider<MyCacheContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new MyCachePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
