/*
 * Produces ScanIdentifyCardPresenter objects for the injection graph. Seven Providers are stored
 * at construction. On each request, the model and view are resolved for the presenter's
 * constructor, and five further collaborators are resolved and written into base-presenter fields
 * via HLWBasePresenter_MembersInjector. The static provideInstance holds this build sequence so it
 * can run without a factory instance, while create returns a factory around a given set of
 * providers.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.ScanIdentifyCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScanIdentifyCardPresenter_Factory implements Factory<ScanIdentifyCardPresenter> {
  /**
   * Resolved into the first constructor argument of the presenter.
   */
  private final Provider<ScanIdentifyCardContract.Model> modelProvider;

  /**
   * Resolved into the second constructor argument of the presenter.
   */
  private final Provider<ScanIdentifyCardContract.View> rootViewProvider;

  /**
   * First of five providers used only for post-construction field injection.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Assigns each provider to its field. Nothing is resolved yet, so a missing binding shows up
   * only once get() runs.
   */
  public ScanIdentifyCardPresenter_Factory(
      Provider<ScanIdentifyCardContract.Model> modelProvider,
      Provider<ScanIdentifyCardContract.View> rootViewProvider,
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

  /**
   * Forwards the stored providers to provideInstance. Each call yields a new presenter object.
   */
  @Override
  public ScanIdentifyCardPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  /**
   * Resolves model and view, constructs the presenter, and then injects the error handler,
   * application, image loader, app manager and repository manager in that order.
   */
  public static ScanIdentifyCardPresenter provideInstance(
      Provider<ScanIdentifyCardContract.Model> modelProvider,
      Provider<ScanIdentifyCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    ScanIdentifyCardPresenter instance =
        new ScanIdentifyCardPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after the constructor, so none of these injected values is available while the
    // presenter is being constructed.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static wrapper that builds a factory from the given providers and defers all resolution to
   * get().
   */
  public static ScanIdentifyCardPresenter_Factory create(
      Provider<ScanIdentifyCardContract.Model> modelProvider,
      Provider<ScanIdentifyCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new ScanIdentifyCardPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
