/*
 * Creates a new FeedBackOrder2Presenter for every get() call, from seven stored providers. The
 * model and view go to the constructor. The error handler, application, image loader, app manager
 * and repository manager are then written into the base class through
 * HLWBasePresenter_MembersInjector. The static create and provideInstance methods allow building
 * the factory, or one presenter, without keeping a factory object around.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.FeedBackOrder2Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackOrder2Presenter_Factory implements Factory<FeedBackOrder2Presenter> {
  /**
   * Supplies the constructor's model argument, together with rootViewProvider; the other providers
   * serve field assignment only.
   */
  private final Provider<FeedBackOrder2Contract.Model> modelProvider;

  private final Provider<FeedBackOrder2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public FeedBackOrder2Presenter_Factory(
      Provider<FeedBackOrder2Contract.Model> modelProvider,
      Provider<FeedBackOrder2Contract.View> rootViewProvider,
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
  public FeedBackOrder2Presenter get() {
    // Each call pulls from every provider again, so whether dependencies are shared between
    // presenters depends on each provider's scoping.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static FeedBackOrder2Presenter provideInstance(
      Provider<FeedBackOrder2Contract.Model> modelProvider,
      Provider<FeedBackOrder2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The object exists before its base fields are filled, so its constructor must not use the
    // error handler, application, image loader, app manager or repository manager.
    FeedBackOrder2Presenter instance = new FeedBackOrder2Presenter(modelProvider.get(), rootViewProvider.get());
    // One get() per provider is made for each presenter built.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Returned only once all five assignments are done, so a caller of get() receives a fully
    // wired presenter.
    return instance;
  }

  public static FeedBackOrder2Presenter_Factory create(
      Provider<FeedBackOrder2Contract.Model> modelProvider,
      Provider<FeedBackOrder2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Saves the providers without calling them; work starts only when get() is invoked.
    return new FeedBackOrder2Presenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
