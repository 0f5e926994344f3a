/*
 * Produces CreationCenterPresenter instances for Dagger from seven stored providers. Nothing is
 * fetched when the factory is made. get() forwards the providers to the static provideInstance,
 * which builds the presenter from a model and a view. It then fills five further fields through
 * HLWBasePresenter_MembersInjector: error handler, application, image loader, app manager,
 * repository manager. Because provideInstance always calls new, two get() calls yield two distinct
 * presenters, whatever the providers themselves hand back.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.CreationCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds nothing but final providers, so a single factory can be asked for presenters repeatedly.
 */
public final class CreationCenterPresenter_Factory implements Factory<CreationCenterPresenter> {
  /**
   * Asked before rootViewProvider on each build, since constructor arguments are evaluated left to
   * right.
   */
  private final Provider<CreationCenterContract.Model> modelProvider;

  private final Provider<CreationCenterContract.View> rootViewProvider;

  /**
   * From here down, the providers supply values assigned after the presenter exists rather than
   * passed to its constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores the providers without calling get() on any of them, so errors in a provider appear only
   * when a presenter is requested.
   */
  public CreationCenterPresenter_Factory(
      Provider<CreationCenterContract.Model> modelProvider,
      Provider<CreationCenterContract.View> rootViewProvider,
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
  public CreationCenterPresenter get() {
    // Uses the same static path that outside callers can reach directly, keeping both ways of
    // building identical.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static CreationCenterPresenter provideInstance(
      Provider<CreationCenterContract.Model> modelProvider,
      Provider<CreationCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // A throw from the model provider stops the build before the view provider is asked; either
    // failure leaves the caller with an exception and no presenter.
    CreationCenterPresenter instance = new CreationCenterPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after the constructor has finished, so the presenter constructor body cannot rely on
    // these five values.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Reached only if all five setters ran; a provider that fails midway means the half-filled
    // presenter is not returned.
    return instance;
  }

  /**
   * Static alternative to the public constructor with identical parameters and order.
   */
  public static CreationCenterPresenter_Factory create(
      Provider<CreationCenterContract.Model> modelProvider,
      Provider<CreationCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new CreationCenterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
