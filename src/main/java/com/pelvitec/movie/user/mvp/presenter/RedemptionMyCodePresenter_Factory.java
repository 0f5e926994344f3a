/*
 * Builds RedemptionMyCodePresenter objects for dependency injection from seven stored Providers.
 * Each get() call resolves the model and view, passes them to the presenter's constructor, and
 * then resolves five base-presenter collaborators. Those five are set on the new object through
 * HLWBasePresenter_MembersInjector. Construction has to come first because the inject calls need
 * an existing instance. The static provideInstance builds a presenter straight from providers
 * without a factory object, and create wraps the same providers in a new factory. Nothing is
 * cached here, so every get() constructs a new presenter.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.RedemptionMyCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RedemptionMyCodePresenter_Factory implements Factory<RedemptionMyCodePresenter> {
  /**
   * Supplies the contract model, which becomes the presenter's first constructor argument.
   */
  private final Provider<RedemptionMyCodeContract.Model> modelProvider;

  /**
   * Supplies the contract view, which becomes the second constructor argument.
   */
  private final Provider<RedemptionMyCodeContract.View> rootViewProvider;

  /**
   * This provider and the four after it feed base-presenter fields that are set after construction
   * rather than passed to the constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() or provideInstance runs.
   */
  public RedemptionMyCodePresenter_Factory(
      Provider<RedemptionMyCodeContract.Model> modelProvider,
      Provider<RedemptionMyCodeContract.View> rootViewProvider,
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
   * Delegates to provideInstance with the stored providers, so each call resolves every provider
   * once and returns a freshly built presenter.
   */
  @Override
  public RedemptionMyCodePresenter get() {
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
   * Resolves model and view first and constructs the presenter. It then resolves the remaining
   * providers one by one in this order: error handler, application, image loader, app manager,
   * repository manager.
   */
  public static RedemptionMyCodePresenter provideInstance(
      Provider<RedemptionMyCodeContract.Model> modelProvider,
      Provider<RedemptionMyCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    RedemptionMyCodePresenter instance =
        new RedemptionMyCodePresenter(modelProvider.get(), rootViewProvider.get());
    // These fields are set only after the constructor returns, so the constructor body cannot see
    // any of these injected values.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given providers in a new factory without resolving any of
   * them.
   */
  public static RedemptionMyCodePresenter_Factory create(
      Provider<RedemptionMyCodeContract.Model> modelProvider,
      Provider<RedemptionMyCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new RedemptionMyCodePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
