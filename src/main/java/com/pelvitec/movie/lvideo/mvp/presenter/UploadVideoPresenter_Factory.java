/*
 * Builds UploadVideoPresenter instances by pulling the model and view from their providers for the
 * constructor, then setting five base-presenter services through HLWBasePresenter_MembersInjector.
 * The seven providers are stored once and called again on each get(), which routes through the
 * static provideInstance(). Whether dependencies are shared therefore depends on how each provider
 * is scoped. create() is a static wrapper that stores the providers in a new factory.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.UploadVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadVideoPresenter_Factory implements Factory<UploadVideoPresenter> {
  /**
   * Providers, not values, are kept so that each request resolves its own dependencies at request
   * time.
   */
  private final Provider<UploadVideoContract.Model> modelProvider;

  private final Provider<UploadVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public UploadVideoPresenter_Factory(Provider<UploadVideoContract.Model> modelProvider,
      Provider<UploadVideoContract.View> rootViewProvider,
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
  public UploadVideoPresenter get() {
    // Uses the same static builder that callers can invoke directly, so both paths yield
    // identically wired presenters.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static UploadVideoPresenter provideInstance(
      Provider<UploadVideoContract.Model> modelProvider,
      Provider<UploadVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Construction happens before injection because the injector needs an instance to write to.
    // During the constructor, the error handler, application, image loader, app manager and
    // repository manager fields are still unset.
    UploadVideoPresenter instance = new UploadVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // Each injector line resolves its provider here and sets one inherited field. If a provider
    // throws partway, the presenter is not returned.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static UploadVideoPresenter_Factory create(
      Provider<UploadVideoContract.Model> modelProvider,
      Provider<UploadVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Stores the providers without calling them, so any failure to supply a dependency appears
    // only when get() runs.
    return new UploadVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
