/*
 * Creates SetIconPresenter objects for the activity-scoped graph from seven stored Providers.
 * get() routes through the static provideInstance, which constructs the presenter from the model
 * and view. It then sets five base-presenter fields through HLWBasePresenter_MembersInjector. No
 * instance is retained, so each call returns a new presenter. create returns a factory around a
 * given set of providers.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.SetIconContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetIconPresenter_Factory implements Factory<SetIconPresenter> {
  /**
   * The model argument for the presenter's constructor.
   */
  private final Provider<SetIconContract.Model> modelProvider;

  /**
   * The view argument for the presenter's constructor. It also becomes the target of setSelectIcon
   * and setNormalIcon calls.
   */
  private final Provider<SetIconContract.View> rootViewProvider;

  /**
   * Start of the five providers used for field injection after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Saves each provider to its field. No dependency is created at this point.
   */
  public SetIconPresenter_Factory(
      Provider<SetIconContract.Model> modelProvider,
      Provider<SetIconContract.View> rootViewProvider,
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
   * Calls provideInstance with the saved providers, rebuilding the presenter on every call.
   */
  @Override
  public SetIconPresenter get() {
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
   * Resolves model and view, constructs the presenter, and then injects error handler,
   * application, image loader, app manager and repository manager in sequence.
   */
  public static SetIconPresenter provideInstance(
      Provider<SetIconContract.Model> modelProvider,
      Provider<SetIconContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    SetIconPresenter instance = new SetIconPresenter(modelProvider.get(), rootViewProvider.get());
    // These writes come after the constructor, so their values are unavailable inside it.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static constructor wrapper that returns a new factory and defers resolution to get().
   */
  public static SetIconPresenter_Factory create(
      Provider<SetIconContract.Model> modelProvider,
      Provider<SetIconContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new SetIconPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
