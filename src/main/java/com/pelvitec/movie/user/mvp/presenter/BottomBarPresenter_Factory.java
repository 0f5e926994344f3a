/*
 * Builds BottomBarPresenter instances for dependency injection. The factory keeps seven providers.
 * Each get() call asks every provider for a value, constructs the presenter from the model and
 * view, and then sets the five base-presenter fields through HLWBasePresenter_MembersInjector.
 * create() wraps a set of providers in a factory. provideInstance can also be called on its own
 * with the same providers. Because construction comes before field injection, those five fields
 * are still unset while the BottomBarPresenter constructor runs.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.BottomBarContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BottomBarPresenter_Factory implements Factory<BottomBarPresenter> {
  /**
   * Only the model and view providers feed the constructor; the other five feed field injection
   * after construction.
   */
  private final Provider<BottomBarContract.Model> modelProvider;

  private final Provider<BottomBarContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public BottomBarPresenter_Factory(
      Provider<BottomBarContract.Model> modelProvider,
      Provider<BottomBarContract.View> rootViewProvider,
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
  public BottomBarPresenter get() {
    // Nothing is cached here, so each call builds a new presenter and pulls a fresh value from
    // every provider. Any reuse has to come from whoever wraps or scopes this factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static BottomBarPresenter provideInstance(
      Provider<BottomBarContract.Model> modelProvider,
      Provider<BottomBarContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The model and view are passed to the constructor, so they are the only dependencies
    // available during construction.
    BottomBarPresenter instance = new BottomBarPresenter(modelProvider.get(), rootViewProvider.get());
    // The injections run after the constructor returns, in this fixed order. Code in the
    // presenter's constructor therefore cannot rely on the error handler, application, image
    // loader, app manager or repository manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the seven providers unchanged. No instance is built until get()
   * is called.
   */
  public static BottomBarPresenter_Factory create(
      Provider<BottomBarContract.Model> modelProvider,
      Provider<BottomBarContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The providers are kept by reference, and each one is read only when get() or provideInstance
    // runs.
    return new BottomBarPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
