/*
 * Builds ChatMainPresenter objects from seven providers for dependency injection. The constructor
 * or create only stores the providers; each get passes them to provideInstance, which fetches a
 * model and a view, constructs the presenter with them, and then sets five base presenter members
 * through HLWBasePresenter_MembersInjector. Nothing is cached, so every get makes a new presenter
 * and calls each provider once for it.
 */
package com.pelvitec.movie.im.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.im.mvp.contract.ChatMainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatMainPresenter_Factory implements Factory<ChatMainPresenter> {
  /**
   * Supplies the model given to the presenter constructor; rootViewProvider supplies the view that
   * goes with it.
   */
  private final Provider<ChatMainContract.Model> modelProvider;

  private final Provider<ChatMainContract.View> rootViewProvider;

  /**
   * This and the next four providers feed only members set after construction, never the
   * constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public ChatMainPresenter_Factory(
      Provider<ChatMainContract.Model> modelProvider,
      Provider<ChatMainContract.View> rootViewProvider,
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
  public ChatMainPresenter get() {
    // Uses the stored providers and keeps no instance, so two calls yield two separate presenters.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static ChatMainPresenter provideInstance(
      Provider<ChatMainContract.Model> modelProvider,
      Provider<ChatMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model and view are fetched first because the constructor needs them, and the member setters
    // need an existing instance to write to.
    ChatMainPresenter instance =
        new ChatMainPresenter(modelProvider.get(), rootViewProvider.get());
    // These setters run after the constructor returns, so code in the presenter constructor cannot
    // yet see the injected error handler, application, image loader, app manager or repository
    // manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the public constructor; it calls none of the providers, so they are first used
   * when get runs.
   */
  public static ChatMainPresenter_Factory create(
      Provider<ChatMainContract.Model> modelProvider,
      Provider<ChatMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new ChatMainPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
