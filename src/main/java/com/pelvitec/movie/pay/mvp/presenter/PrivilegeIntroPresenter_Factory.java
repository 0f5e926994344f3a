/*
 * Builds PrivilegeIntroPresenter instances for dependency injection. get() passes the stored
 * providers to provideInstance, which constructs the presenter from a model and a view and then
 * fills five inherited base-presenter fields through HLWBasePresenter_MembersInjector. create()
 * wraps the seven providers in a new factory. Each get() yields a new presenter and queries each
 * provider once.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.PrivilegeIntroContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrivilegeIntroPresenter_Factory implements Factory<PrivilegeIntroPresenter> {
  /**
   * Two providers feed the constructor (model and view); the remaining five feed fields set after
   * construction.
   */
  private final Provider<PrivilegeIntroContract.Model> modelProvider;

  private final Provider<PrivilegeIntroContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores the providers without calling them, so any resolution error appears only at get() time.
   */
  public PrivilegeIntroPresenter_Factory(Provider<PrivilegeIntroContract.Model> modelProvider,
      Provider<PrivilegeIntroContract.View> rootViewProvider,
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
   * Delegates to provideInstance so that the build steps live in one static method shared with
   * other callers.
   */
  @Override
  public PrivilegeIntroPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  /**
   * Construction and field setting are separate steps. During the PrivilegeIntroPresenter
   * constructor the error handler, application, image loader, app manager and repository manager
   * are still unset.
   */
  public static PrivilegeIntroPresenter provideInstance(
      Provider<PrivilegeIntroContract.Model> modelProvider,
      Provider<PrivilegeIntroContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The model and view providers are resolved first, in argument order.
    PrivilegeIntroPresenter instance = new PrivilegeIntroPresenter(modelProvider.get(), rootViewProvider.get());
    // The base fields are set one by one after the instance exists. Later lifecycle calls such as
    // init can use them; the constructor cannot.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * A static equivalent of the constructor, taking the providers in the same order.
   */
  public static PrivilegeIntroPresenter_Factory create(
      Provider<PrivilegeIntroContract.Model> modelProvider,
      Provider<PrivilegeIntroContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new PrivilegeIntroPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
