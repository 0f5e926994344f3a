/*
 * Supplies UploadExplanationPresenter instances by combining seven providers. The presenter's
 * model and view are resolved and passed to its constructor, then five base-presenter services are
 * filled in through HLWBasePresenter_MembersInjector. No instance is cached: every get() goes back
 * through provideInstance() and calls each provider again, so sharing between presenters comes
 * only from the providers' own scoping. create() is a thin static wrapper around the constructor.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.UploadExplanationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadExplanationPresenter_Factory implements Factory<UploadExplanationPresenter> {
  /**
   * Each field holds a provider rather than a value, so resolution is deferred until a presenter
   * is actually requested and is repeated for every request.
   */
  private final Provider<UploadExplanationContract.Model> modelProvider;

  private final Provider<UploadExplanationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public UploadExplanationPresenter_Factory(
      Provider<UploadExplanationContract.Model> modelProvider,
      Provider<UploadExplanationContract.View> rootViewProvider,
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
  public UploadExplanationPresenter get() {
    // Delegates to the static builder with the stored providers, so get() and a direct
    // provideInstance() call behave alike.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static UploadExplanationPresenter provideInstance(
      Provider<UploadExplanationContract.Model> modelProvider,
      Provider<UploadExplanationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Construction comes first because the injector calls below need an existing instance. As a
    // result, the error handler, application, image loader, app manager and repository manager are
    // all unset during the constructor.
    UploadExplanationPresenter instance = new UploadExplanationPresenter(modelProvider.get(), rootViewProvider.get());
    // Five injector calls in a fixed order, each resolving one provider and writing one field
    // inherited from the base presenter. If any provider throws, the half-filled instance is never
    // returned.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them, so failures in resolving a dependency surface only
   * when get() runs.
   */
  public static UploadExplanationPresenter_Factory create(
      Provider<UploadExplanationContract.Model> modelProvider,
      Provider<UploadExplanationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new UploadExplanationPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
