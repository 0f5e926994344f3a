/*
 * Produces UploadLVideoPresenter instances from seven providers held by the factory. The model and
 * view are resolved first and passed to the constructor, after which
 * HLWBasePresenter_MembersInjector sets five inherited services on the new object. get() and the
 * static provideInstance() follow the same path, and each call resolves every provider anew. There
 * is no caching here, so sharing depends on the providers' scoping. create() is a static shortcut
 * for building the factory.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.UploadLVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadLVideoPresenter_Factory implements Factory<UploadLVideoPresenter> {
  /**
   * Holds providers rather than resolved objects, deferring all lookups to the moment a presenter
   * is requested.
   */
  private final Provider<UploadLVideoContract.Model> modelProvider;

  private final Provider<UploadLVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public UploadLVideoPresenter_Factory(Provider<UploadLVideoContract.Model> modelProvider,
      Provider<UploadLVideoContract.View> rootViewProvider,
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
  public UploadLVideoPresenter get() {
    // Hands the stored providers to the static builder, keeping a single construction path for
    // both entry points.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static UploadLVideoPresenter provideInstance(
      Provider<UploadLVideoContract.Model> modelProvider,
      Provider<UploadLVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The instance must exist before fields can be injected into it, so the model and view are
    // resolved first. Code in the presenter's constructor cannot yet use the five services set
    // afterwards.
    UploadLVideoPresenter instance = new UploadLVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // Each of the five calls resolves one provider and assigns one base-presenter field, always in
    // this order: error handler, application, image loader, app manager, repository manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static UploadLVideoPresenter_Factory create(
      Provider<UploadLVideoContract.Model> modelProvider,
      Provider<UploadLVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Only stores the providers in a new factory, so nothing is resolved and no presenter exists
    // until get() is called.
    return new UploadLVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
