/*
 * Provides EditingToolsPresenter objects to Dagger from seven providers held in final fields.
 * Creating the factory fetches nothing. get() forwards the providers to the static
 * provideInstance, which supplies a model and a view to the presenter constructor. It then fills
 * error handler, application, image loader, app manager and repository manager through
 * HLWBasePresenter_MembersInjector, in that order. A fresh presenter results from every get()
 * call; whether its collaborators are shared is up to the providers.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.EditingToolsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only final providers, so a single instance can build presenters repeatedly without
 * carrying anything between calls.
 */
public final class EditingToolsPresenter_Factory implements Factory<EditingToolsPresenter> {
  /**
   * Evaluated before rootViewProvider, as Java processes constructor arguments left to right.
   */
  private final Provider<EditingToolsContract.Model> modelProvider;

  private final Provider<EditingToolsContract.View> rootViewProvider;

  /**
   * From this field on, the providers supply values written after the presenter is constructed.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores references only; no provider runs here, so failures appear at get() time.
   */
  public EditingToolsPresenter_Factory(
      Provider<EditingToolsContract.Model> modelProvider,
      Provider<EditingToolsContract.View> rootViewProvider,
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
  public EditingToolsPresenter get() {
    // Reuses the static builder so the factory and direct static calls construct presenters the
    // same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static EditingToolsPresenter provideInstance(
      Provider<EditingToolsContract.Model> modelProvider,
      Provider<EditingToolsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // If the model provider throws, the view provider is not consulted and no presenter is
    // produced; the exception goes to the caller of get().
    EditingToolsPresenter instance = new EditingToolsPresenter(modelProvider.get(), rootViewProvider.get());
    // Applied after the presenter constructor returns, so these five values are unavailable inside
    // that constructor.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Only reached when every setter has run; if a provider fails partway, the half-built
    // presenter is not returned.
    return instance;
  }

  /**
   * Static alternative to the constructor, with the same seven providers in the same order.
   */
  public static EditingToolsPresenter_Factory create(
      Provider<EditingToolsContract.Model> modelProvider,
      Provider<EditingToolsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new EditingToolsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
