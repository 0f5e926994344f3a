/*
 * Builds LoginConfirmPresenter for dagger from seven providers. Two providers, model and view,
 * feed the constructor. The remaining five fill inherited base-presenter fields through
 * HLWBasePresenter_MembersInjector once the object exists. Providers are held untouched until a
 * presenter is requested.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.LoginConfirmContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger Factory; the component obtains each LoginConfirmPresenter through get.
 */
public final class LoginConfirmPresenter_Factory implements Factory<LoginConfirmPresenter> {
  /**
   * Every provider field is read once per built presenter, inside provideInstance.
   */
  private final Provider<LoginConfirmContract.Model> modelProvider;

  private final Provider<LoginConfirmContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores the providers without resolving any, so construction of the factory has no side effects
   * on them.
   */
  public LoginConfirmPresenter_Factory(
      Provider<LoginConfirmContract.Model> modelProvider,
      Provider<LoginConfirmContract.View> rootViewProvider,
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
   * Builds and returns a new presenter each time it is called.
   */
  @Override
  public LoginConfirmPresenter get() {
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
   * The constructor sees only the model and view. The five base fields are set afterwards in the
   * order error handler, application, image loader, app manager, repository manager, so none of
   * them is available inside the constructor.
   */
  public static LoginConfirmPresenter provideInstance(
      Provider<LoginConfirmContract.Model> modelProvider,
      Provider<LoginConfirmContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    LoginConfirmPresenter result =
        new LoginConfirmPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(result, mRepositoryManagerProvider.get());
    return result;
  }

  /**
   * Static factory method equivalent to the constructor, keeping the same seven providers.
   */
  public static LoginConfirmPresenter_Factory create(
      Provider<LoginConfirmContract.Model> modelProvider,
      Provider<LoginConfirmContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new LoginConfirmPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
