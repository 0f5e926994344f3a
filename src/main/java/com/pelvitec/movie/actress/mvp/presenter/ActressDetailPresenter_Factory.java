/*
 * Builds ActressDetailPresenter for Dagger from seven providers. create and the constructor only
 * store the providers. Each get() calls provideInstance, which asks every provider once and
 * returns a new presenter. The presenter is constructed with the model and view first, and only
 * then are the five base-presenter fields set through HLWBasePresenter_MembersInjector. Those
 * fields are therefore still unset while the presenter's constructor runs.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.actress.mvp.contract.ActressDetailContract;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActressDetailPresenter_Factory implements Factory<ActressDetailPresenter> {
  /**
   * Providers are held, not resolved; nothing is requested from them until get runs.
   */
  private final Provider<ActressDetailContract.Model> modelProvider;

  private final Provider<ActressDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public ActressDetailPresenter_Factory(Provider<ActressDetailContract.Model> modelProvider,
      Provider<ActressDetailContract.View> rootViewProvider,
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

  @Override
  public ActressDetailPresenter get() {
    // Delegates to provideInstance, so the instance method and static callers use the same build
    // steps.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static ActressDetailPresenter provideInstance(
      Provider<ActressDetailContract.Model> modelProvider,
      Provider<ActressDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor receives only the model and view; it looks up its services by route and must
    // not rely on the fields injected below.
    ActressDetailPresenter instance = new ActressDetailPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // mRepositoryManager is set here, after construction. ActressDetailPresenter.init passes it to
    // the content service, so init has to run after this method returns.
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static ActressDetailPresenter_Factory create(
      Provider<ActressDetailContract.Model> modelProvider,
      Provider<ActressDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new ActressDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
