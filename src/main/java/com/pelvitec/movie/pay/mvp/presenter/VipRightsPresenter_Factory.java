/*
 * Produces VipRightsPresenter objects for Dagger from seven stored providers. get() forwards to
 * the static provideInstance(). That method builds the presenter with the model and view, then
 * sets the error handler, application, image loader, app manager and repository manager through
 * HLWBasePresenter_MembersInjector. create() wraps the providers in a new factory, and the factory
 * keeps no presenter between calls.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.VipRightsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipRightsPresenter_Factory implements Factory<VipRightsPresenter> {
  /**
   * The model and view providers are consumed by the constructor; the next five by field injection
   * afterwards.
   */
  private final Provider<VipRightsContract.Model> modelProvider;

  private final Provider<VipRightsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only records the providers; calling none of them keeps factory creation free of side effects
   * from dependencies.
   */
  public VipRightsPresenter_Factory(
      Provider<VipRightsContract.Model> modelProvider,
      Provider<VipRightsContract.View> rootViewProvider,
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
  public VipRightsPresenter get() {
    // Delegates so the instance method and the static method build presenters identically.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static VipRightsPresenter provideInstance(
      Provider<VipRightsContract.Model> modelProvider,
      Provider<VipRightsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The model and view are obtained first and bound by the constructor before any base field is
    // assigned.
    VipRightsPresenter instance =
        new VipRightsPresenter(modelProvider.get(), rootViewProvider.get());
    // Field setters run after construction, so constructor code cannot rely on these five injected
    // values.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Returned without caching, so each get() gives a distinct presenter.
    return instance;
  }

  /**
   * Static alternative to the public constructor, taking the providers in the same order.
   */
  public static VipRightsPresenter_Factory create(
      Provider<VipRightsContract.Model> modelProvider,
      Provider<VipRightsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new VipRightsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
