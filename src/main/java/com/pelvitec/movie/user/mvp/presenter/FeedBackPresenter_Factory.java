/*
 * Builds a new FeedBackPresenter on each get() call. After construction, the error handler,
 * application, image loader and app manager are each assigned twice: once into the base class
 * through HLWBasePresenter_MembersInjector, and again into FeedBackPresenter's own same-named
 * fields through FeedBackPresenter_MembersInjector. The repository manager goes only to the base
 * class. The static create and provideInstance methods let callers build the factory, or one
 * presenter, without keeping a factory object.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.FeedBackContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  /**
   * This provider and rootViewProvider serve the constructor; the others serve the assignments
   * that follow.
   */
  private final Provider<FeedBackContract.Model> modelProvider;

  private final Provider<FeedBackContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public FeedBackPresenter_Factory(
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> rootViewProvider,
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
  public FeedBackPresenter get() {
    // Every call queries all providers again, so sharing between presenters depends on each
    // provider's scope.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static FeedBackPresenter provideInstance(
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Construction happens before any field is set, so the constructor cannot rely on injected
    // values.
    FeedBackPresenter instance = new FeedBackPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // FeedBackPresenter declares its own mErrorHandler, mApplication, mImageLoader and
    // mAppManager, separate from the base-class fields set above. getMessageInfo reads its own
    // mApplication, so without these four calls that field would stay null. Each provider is asked
    // a second time here, so the base and subclass fields hold the same object only when the
    // provider returns the same one on every call.
    FeedBackPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FeedBackPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FeedBackPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    FeedBackPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The repository manager has no subclass counterpart, so it is set once, above.
    return instance;
  }

  public static FeedBackPresenter_Factory create(
      Provider<FeedBackContract.Model> modelProvider,
      Provider<FeedBackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Only stores the seven providers; none is called until get() runs.
    return new FeedBackPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
