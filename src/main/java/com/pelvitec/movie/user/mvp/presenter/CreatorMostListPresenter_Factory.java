/*
 * Supplies CreatorMostListPresenter objects to Dagger from seven providers kept in final fields.
 * Construction of the factory only records the providers. get() passes them to the static
 * provideInstance, which obtains a model and a view for the presenter constructor. It then writes
 * error handler, application, image loader, app manager and repository manager via
 * HLWBasePresenter_MembersInjector, one after another in that order. A new presenter is created on
 * every get() call; whether the injected objects are shared depends on the providers.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.CreatorMostListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps no state beyond its providers, so repeated get() calls do not interfere with one another.
 */
public final class CreatorMostListPresenter_Factory implements Factory<CreatorMostListPresenter> {
  /**
   * Resolved first during a build; Java evaluates the two constructor arguments from left to
   * right.
   */
  private final Provider<CreatorMostListContract.Model> modelProvider;

  private final Provider<CreatorMostListContract.View> rootViewProvider;

  /**
   * This provider and the four below it feed fields assigned after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * No provider is queried here; a provider that would fail only does so once get() runs.
   */
  public CreatorMostListPresenter_Factory(
      Provider<CreatorMostListContract.Model> modelProvider,
      Provider<CreatorMostListContract.View> rootViewProvider,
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
  public CreatorMostListPresenter get() {
    // Forwards to the static builder so the instance and static routes produce presenters the same
    // way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static CreatorMostListPresenter provideInstance(
      Provider<CreatorMostListContract.Model> modelProvider,
      Provider<CreatorMostListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Should the model provider throw, the view provider is not called and the exception leaves
    // get() with no presenter built.
    CreatorMostListPresenter instance = new CreatorMostListPresenter(modelProvider.get(), rootViewProvider.get());
    // Assigned only once the presenter constructor has returned, so that constructor has none of
    // these five values.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Returned after the fifth setter; if any provider throws before that, the partly set object
    // is dropped.
    return instance;
  }

  /**
   * Static factory method equivalent to the constructor, with the same seven providers in the same
   * order.
   */
  public static CreatorMostListPresenter_Factory create(
      Provider<CreatorMostListContract.Model> modelProvider,
      Provider<CreatorMostListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new CreatorMostListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
