/*
 * Constructs VideoCutPresenter instances from seven providers. The model and view are resolved
 * first and passed to the constructor, and five services inherited from the base presenter are
 * then set through HLWBasePresenter_MembersInjector. Every get() goes through the static
 * provideInstance() and calls each provider again without caching, so sharing between presenters
 * depends only on provider scoping. create() just places the providers into a new factory.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.VideoCutContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoCutPresenter_Factory implements Factory<VideoCutPresenter> {
  /**
   * Stores providers so that dependency lookup is deferred to, and repeated on, every presenter
   * request.
   */
  private final Provider<VideoCutContract.Model> modelProvider;

  private final Provider<VideoCutContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public VideoCutPresenter_Factory(Provider<VideoCutContract.Model> modelProvider,
      Provider<VideoCutContract.View> rootViewProvider,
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
  public VideoCutPresenter get() {
    // Calls the static builder with the stored providers, so direct calls and get() wire
    // presenters the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static VideoCutPresenter provideInstance(
      Provider<VideoCutContract.Model> modelProvider,
      Provider<VideoCutContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The presenter is created with only the model and view. The remaining five services are
    // written afterwards, so the constructor cannot depend on them.
    VideoCutPresenter instance = new VideoCutPresenter(modelProvider.get(), rootViewProvider.get());
    // Five assignments in a fixed order: error handler, application, image loader, app manager,
    // repository manager. Each one resolves its provider at this point.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static VideoCutPresenter_Factory create(Provider<VideoCutContract.Model> modelProvider,
      Provider<VideoCutContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Nothing is resolved here, so errors in supplying dependencies surface only later, in get().
    return new VideoCutPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
