/*
 * Builds CommentVIewPresenter instances from seven providers. The model and view go to the
 * constructor, and five more values are then set on fields inherited from HLWBasePresenter through
 * HLWBasePresenter_MembersInjector. get delegates to the static provideInstance, which makes a new
 * presenter on every call, and create wraps the constructor. The presenter's field initializers,
 * such as its loading dialog and popup service, run inside the constructor call, before any of the
 * five injections.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.CommentVIewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentVIewPresenter_Factory implements Factory<CommentVIewPresenter> {
  /**
   * The provider fields are not final, but nothing in this class assigns them after the
   * constructor.
   */
  private Provider<CommentVIewContract.Model> modelProvider;

  private Provider<CommentVIewContract.View> rootViewProvider;

  private Provider<RxErrorHandler> mErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> mImageLoaderProvider;

  private Provider<AppManager> mAppManagerProvider;

  private Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only stores the providers. No value is fetched here.
   */
  public CommentVIewPresenter_Factory(Provider<CommentVIewContract.Model> modelProvider, Provider<CommentVIewContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  public static CommentVIewPresenter_Factory create(Provider<CommentVIewContract.Model> modelProvider, Provider<CommentVIewContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Same arguments in the same order as the constructor.
    return new CommentVIewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  @Override
  public CommentVIewPresenter get() {
    // Every call builds a fresh presenter and calls get once on each provider.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static CommentVIewPresenter provideInstance(Provider<CommentVIewContract.Model> modelProvider, Provider<CommentVIewContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // mApplication and the other base fields are still unset during this call, which is why the
    // presenter waits until init to make network requests.
    CommentVIewPresenter instance = new CommentVIewPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection order: error handler, application, image loader, app manager, repository manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }
}
