/*
 * Creates RedemptionRecordPresenter instances from seven Providers held as final fields. get()
 * forwards those fields to the static provideInstance. provideInstance constructs the presenter
 * from the resolved model and view, then sets five base-presenter fields through
 * HLWBasePresenter_MembersInjector. Because no instance is kept, every call produces a separate
 * presenter. create is the static way to obtain a factory around a given set of providers.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.RedemptionRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RedemptionRecordPresenter_Factory implements Factory<RedemptionRecordPresenter> {
  /**
   * Source of the model handed to the presenter's constructor.
   */
  private final Provider<RedemptionRecordContract.Model> modelProvider;

  /**
   * Source of the view handed to the presenter's constructor.
   */
  private final Provider<RedemptionRecordContract.View> rootViewProvider;

  /**
   * This provider and the four following ones are resolved only after construction, for field
   * injection into the base presenter.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Keeps references to the providers and calls none of them, so building the factory has no side
   * effects on the dependency graph.
   */
  public RedemptionRecordPresenter_Factory(
      Provider<RedemptionRecordContract.Model> modelProvider,
      Provider<RedemptionRecordContract.View> rootViewProvider,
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
   * Each call resolves all seven providers again and builds a new presenter, so objects are reused
   * only if the providers themselves return shared instances.
   */
  @Override
  public RedemptionRecordPresenter get() {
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
   * The order matters: the presenter must exist before the injector calls can set its fields. Any
   * dependency supplied by the constructor must therefore come from the model or view.
   */
  public static RedemptionRecordPresenter provideInstance(
      Provider<RedemptionRecordContract.Model> modelProvider,
      Provider<RedemptionRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor also configures the page engine, so that setup is already done when the
    // injected fields arrive.
    RedemptionRecordPresenter instance =
        new RedemptionRecordPresenter(modelProvider.get(), rootViewProvider.get());
    // The injected fields are set in a fixed order: error handler, application, image loader, app
    // manager, then repository manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory around the given providers and resolves nothing until get() is called.
   */
  public static RedemptionRecordPresenter_Factory create(
      Provider<RedemptionRecordContract.Model> modelProvider,
      Provider<RedemptionRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new RedemptionRecordPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
