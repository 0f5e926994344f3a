/*
 * Builds LVideoInfoPresenter instances for Dagger from seven providers. The constructor and create
 * only store the providers, and nothing is resolved until get runs. get hands the providers to
 * provideInstance, which calls each provider once and passes the model and view to the presenter
 * constructor. It then fills the base presenter's error handler, application, image loader, app
 * manager and repository manager through HLWBasePresenter_MembersInjector. No instance is cached,
 * so every get yields a new presenter.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LVideoInfoPresenter_Factory implements Factory<LVideoInfoPresenter> {
  /**
   * The model and view providers feed the constructor; the other five feed the inherited fields
   * that are injected afterwards.
   */
  private final Provider<LVideoInfoContract.Model> modelProvider;

  private final Provider<LVideoInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public LVideoInfoPresenter_Factory(
      Provider<LVideoInfoContract.Model> modelProvider,
      Provider<LVideoInfoContract.View> rootViewProvider,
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
  public LVideoInfoPresenter get() {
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
   * Because it is static, it can be called with any set of providers, not only the ones a factory
   * stores.
   */
  public static LVideoInfoPresenter provideInstance(
      Provider<LVideoInfoContract.Model> modelProvider,
      Provider<LVideoInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor runs first, so the five base fields set below are not yet filled by these
    // calls while it executes.
    LVideoInfoPresenter instance =
        new LVideoInfoPresenter(modelProvider.get(), rootViewProvider.get());
    // Each injection fetches its provider value once; a provider that builds a new object on each
    // get gives this presenter a separate one.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling get on any of them, so dependency lookup waits until the
   * factory's get.
   */
  public static LVideoInfoPresenter_Factory create(
      Provider<LVideoInfoContract.Model> modelProvider,
      Provider<LVideoInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new LVideoInfoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
