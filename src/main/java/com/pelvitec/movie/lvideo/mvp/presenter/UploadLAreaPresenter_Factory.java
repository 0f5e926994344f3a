/*
 * Creates UploadLAreaPresenter objects from seven providers. The model and view are resolved and
 * given to the constructor, which also sets the page size. Then five base services are written
 * through HLWBasePresenter_MembersInjector. Every get() rebuilds a presenter by calling each
 * provider again through provideInstance(), so any sharing of dependencies depends on the
 * providers, not on this class. create() simply stores the providers in a new factory.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.UploadLAreaContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadLAreaPresenter_Factory implements Factory<UploadLAreaPresenter> {
  /**
   * Keeping providers instead of values delays every lookup until a presenter is requested and
   * repeats it on each request.
   */
  private final Provider<UploadLAreaContract.Model> modelProvider;

  private final Provider<UploadLAreaContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public UploadLAreaPresenter_Factory(Provider<UploadLAreaContract.Model> modelProvider,
      Provider<UploadLAreaContract.View> rootViewProvider,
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
  public UploadLAreaPresenter get() {
    // Forwards to the static builder, so both entry points assemble presenters identically.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static UploadLAreaPresenter provideInstance(
      Provider<UploadLAreaContract.Model> modelProvider,
      Provider<UploadLAreaContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor runs with only the model and view. The five services set below, such as the
    // error handler and repository manager, are not yet available to constructor code like the
    // page-size setup.
    UploadLAreaPresenter instance = new UploadLAreaPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection order is error handler, application, image loader, app manager, repository
    // manager. Each call resolves its provider at this moment, and the presenter is returned only
    // after all five succeed.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static UploadLAreaPresenter_Factory create(
      Provider<UploadLAreaContract.Model> modelProvider,
      Provider<UploadLAreaContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Does no resolution itself, so a missing or failing dependency is noticed only when get() is
    // called.
    return new UploadLAreaPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
