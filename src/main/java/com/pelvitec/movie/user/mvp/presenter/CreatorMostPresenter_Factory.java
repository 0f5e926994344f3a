/*
 * Creates CreatorMostPresenter objects for Dagger from seven providers. The constructor merely
 * saves them, and get() forwards them to the static provideInstance. That method builds the
 * presenter from a model and a view. It then sets error handler, application, image loader, app
 * manager and repository manager, in that order, through HLWBasePresenter_MembersInjector. Since
 * provideInstance calls new every time, each get() returns a separate presenter, though the
 * providers may supply shared collaborators.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.CreatorMostContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only final provider fields make up its state, so it can serve presenters any number of times.
 */
public final class CreatorMostPresenter_Factory implements Factory<CreatorMostPresenter> {
  /**
   * Asked ahead of rootViewProvider because Java evaluates constructor arguments left to right.
   */
  private final Provider<CreatorMostContract.Model> modelProvider;

  private final Provider<CreatorMostContract.View> rootViewProvider;

  /**
   * The providers from here on supply values set after the presenter is built, not constructor
   * arguments.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Just records references; any provider failure is deferred until a presenter is requested.
   */
  public CreatorMostPresenter_Factory(
      Provider<CreatorMostContract.Model> modelProvider,
      Provider<CreatorMostContract.View> rootViewProvider,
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
  public CreatorMostPresenter get() {
    // Shares the static path with direct callers so both routes build presenters identically.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static CreatorMostPresenter provideInstance(
      Provider<CreatorMostContract.Model> modelProvider,
      Provider<CreatorMostContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // If the model provider fails, the view provider is skipped and get() ends with that exception
    // instead of a presenter.
    CreatorMostPresenter instance = new CreatorMostPresenter(modelProvider.get(), rootViewProvider.get());
    // Performed after the presenter constructor returns, so nothing in that constructor can use
    // these values.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Reached only when all five setters succeeded; an earlier provider exception means this
    // object never reaches a caller.
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static CreatorMostPresenter_Factory create(
      Provider<CreatorMostContract.Model> modelProvider,
      Provider<CreatorMostContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new CreatorMostPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
