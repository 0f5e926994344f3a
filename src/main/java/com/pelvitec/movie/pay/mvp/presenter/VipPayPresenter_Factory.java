/*
 * Assembles VipPayPresenter objects for Dagger. get() passes the seven stored providers to the
 * static provideInstance(). That method creates the presenter from the model and view and then
 * injects five base-presenter fields through HLWBasePresenter_MembersInjector. create() offers a
 * static way to build the factory. Nothing is cached, so every get() produces a fresh presenter.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.VipPayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipPayPresenter_Factory implements Factory<VipPayPresenter> {
  /**
   * The model and view providers serve constructor injection; the other five serve the field
   * setters.
   */
  private final Provider<VipPayContract.Model> modelProvider;

  private final Provider<VipPayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Keeps the providers without calling them, so dependency resolution waits for the first get().
   */
  public VipPayPresenter_Factory(
      Provider<VipPayContract.Model> modelProvider,
      Provider<VipPayContract.View> rootViewProvider,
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
  public VipPayPresenter get() {
    // Forwards the stored providers so factory and static callers follow one assembly path.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static VipPayPresenter provideInstance(
      Provider<VipPayContract.Model> modelProvider,
      Provider<VipPayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Construction comes first because the field setters below need an instance; the model is
    // requested before the view.
    VipPayPresenter instance = new VipPayPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after the constructor, so the presenter's constructor sees the error handler and the
    // other four fields still unset.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // No caching happens here; any sharing of presenters would have to come from whatever wraps
    // this factory.
    return instance;
  }

  /**
   * Same result as the public constructor with the same seven providers.
   */
  public static VipPayPresenter_Factory create(
      Provider<VipPayContract.Model> modelProvider,
      Provider<VipPayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new VipPayPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
