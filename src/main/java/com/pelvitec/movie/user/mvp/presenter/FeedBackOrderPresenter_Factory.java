/*
 * Makes a new FeedBackOrderPresenter on each get() call, using one stored Provider per dependency.
 * The model and view are passed to the constructor. The error handler, application, image loader,
 * app manager and repository manager are then set on the base class through
 * HLWBasePresenter_MembersInjector. The static create and provideInstance methods let callers
 * obtain the factory, or a single presenter, without holding a factory instance.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.FeedBackOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackOrderPresenter_Factory implements Factory<FeedBackOrderPresenter> {
  /**
   * The constructor reads this provider and rootViewProvider; the remaining five are read only for
   * the field assignments that follow.
   */
  private final Provider<FeedBackOrderContract.Model> modelProvider;

  private final Provider<FeedBackOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public FeedBackOrderPresenter_Factory(
      Provider<FeedBackOrderContract.Model> modelProvider,
      Provider<FeedBackOrderContract.View> rootViewProvider,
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
  public FeedBackOrderPresenter get() {
    // Providers are asked again on each call, so whether presenters share a dependency is up to
    // each provider's scope.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static FeedBackOrderPresenter provideInstance(
      Provider<FeedBackOrderContract.Model> modelProvider,
      Provider<FeedBackOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Construction precedes injection, so code in the constructor sees the five injected fields
    // still unset.
    FeedBackOrderPresenter instance = new FeedBackOrderPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() is called a single time per presenter built here.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // The presenter is only returned after every assignment, so get() hands back a fully wired
    // instance.
    return instance;
  }

  public static FeedBackOrderPresenter_Factory create(
      Provider<FeedBackOrderContract.Model> modelProvider,
      Provider<FeedBackOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Keeps the seven providers; none is called until get() runs.
    return new FeedBackOrderPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
