/*
 * Builds ModifyPayPasswordPresenter instances from seven providers. The model and view providers
 * feed the constructor. The error handler, application, image loader, app manager and repository
 * manager are then set on the base presenter's fields through HLWBasePresenter_MembersInjector.
 * get() resolves every provider afresh and returns a new presenter on each call, so this class
 * does no caching.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.ModifyPayPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyPayPasswordPresenter_Factory implements Factory<ModifyPayPasswordPresenter> {
  /**
   * Providers are stored unresolved, and none is called until get or provideInstance runs.
   */
  private final Provider<ModifyPayPasswordContract.Model> modelProvider;

  private final Provider<ModifyPayPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only stores the seven providers. Arguments are positional, in the same order as
   * provideInstance and create.
   */
  public ModifyPayPasswordPresenter_Factory(Provider<ModifyPayPasswordContract.Model> modelProvider,
      Provider<ModifyPayPasswordContract.View> rootViewProvider,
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
  public ModifyPayPasswordPresenter get() {
    // Delegates to the static builder with the stored providers.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  /**
   * Shared by get and usable without a factory instance: it takes the same seven providers and
   * returns a ready presenter.
   */
  public static ModifyPayPasswordPresenter provideInstance(
      Provider<ModifyPayPasswordContract.Model> modelProvider,
      Provider<ModifyPayPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor runs before the five field injections, so the presenter's constructor cannot
    // rely on mApplication or the other injected fields.
    ModifyPayPasswordPresenter instance = new ModifyPayPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // init, which creates the countdown timer, is not called here.
    return instance;
  }

  /**
   * Static entry that wraps the providers in a new factory, the same as calling the constructor.
   */
  public static ModifyPayPasswordPresenter_Factory create(
      Provider<ModifyPayPasswordContract.Model> modelProvider,
      Provider<ModifyPayPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new ModifyPayPasswordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
