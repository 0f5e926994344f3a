/*
 * Builds WorkOrderChatPresenter objects from seven providers for dependency injection. The
 * constructor or create only stores the providers; each get hands them to provideInstance, which
 * fetches a model and a view, constructs the presenter with them, and then sets five base
 * presenter members through HLWBasePresenter_MembersInjector. No instance is cached, so every get
 * makes a new presenter and calls each provider once for it.
 */
package com.pelvitec.movie.im.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.im.mvp.contract.WorkOrderChatContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkOrderChatPresenter_Factory implements Factory<WorkOrderChatPresenter> {
  /**
   * Supplies the model passed as the first constructor argument; rootViewProvider supplies the
   * view passed as the second.
   */
  private final Provider<WorkOrderChatContract.Model> modelProvider;

  private final Provider<WorkOrderChatContract.View> rootViewProvider;

  /**
   * This and the next four providers are used only for members set after the presenter exists,
   * never for its constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public WorkOrderChatPresenter_Factory(
      Provider<WorkOrderChatContract.Model> modelProvider,
      Provider<WorkOrderChatContract.View> rootViewProvider,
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
  public WorkOrderChatPresenter get() {
    // Passes the stored providers along; since nothing is kept, each call returns a different
    // presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static WorkOrderChatPresenter provideInstance(
      Provider<WorkOrderChatContract.Model> modelProvider,
      Provider<WorkOrderChatContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model and view must be fetched before anything else because the constructor takes them and
    // the setters below need the finished instance.
    WorkOrderChatPresenter instance =
        new WorkOrderChatPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in this order after construction, so the presenter constructor cannot rely
    // on the error handler, application, image loader, app manager or repository manager being
    // injected yet.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Same effect as the public constructor; no provider is called until get runs.
   */
  public static WorkOrderChatPresenter_Factory create(
      Provider<WorkOrderChatContract.Model> modelProvider,
      Provider<WorkOrderChatContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new WorkOrderChatPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
