/*
 * Builds AvatarPresenter instances for Dagger from seven Providers held by the constructor. get
 * delegates to the static provideInstance, which creates the presenter from the model and view and
 * then fills the inherited fields through HLWBasePresenter_MembersInjector. Unlike the account
 * presenter's factory, it makes no second injection pass, since AvatarPresenter_MembersInjector
 * offers no setters.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.AvatarContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarPresenter_Factory implements Factory<AvatarPresenter> {
  private final Provider<AvatarContract.Model> modelProvider;

  private final Provider<AvatarContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Passed on to the base class, which takes a repository manager that AvatarPresenter does not
   * declare itself.
   */
  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public AvatarPresenter_Factory(
      Provider<AvatarContract.Model> modelProvider,
      Provider<AvatarContract.View> rootViewProvider,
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
  public AvatarPresenter get() {
    // Each call returns a new presenter; any reuse within a scope has to come from whatever wraps
    // this factory.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static AvatarPresenter provideInstance(Provider<AvatarContract.Model> modelProvider, Provider<AvatarContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor runs before any field is injected, so the ARouter lookups in
    // AvatarPresenter's field initializer and constructor cannot use mApplication or the other
    // injected fields.
    AvatarPresenter instance = new AvatarPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The repository manager is set last; nothing after construction depends on the order of these
    // five calls.
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static entry taking providers in the constructor's order; two providers of the same type
   * swapped by mistake would compile.
   */
  public static AvatarPresenter_Factory create(
      Provider<AvatarContract.Model> modelProvider,
      Provider<AvatarContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new AvatarPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
