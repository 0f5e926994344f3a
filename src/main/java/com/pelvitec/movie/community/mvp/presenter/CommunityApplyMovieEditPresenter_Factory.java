/*
 * Creates CommunityApplyMovieEditPresenter objects for Dagger from seven stored providers.
 * Construction of the factory, whether through the constructor or create(), resolves nothing.
 * get() calls the static provideInstance, which resolves the model and view for the presenter's
 * constructor. provideInstance then resolves five framework services and sets them through
 * HLWBasePresenter_MembersInjector on the base-class fields. Every get() builds a new presenter,
 * because provideInstance always uses new.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityApplyMovieEditPresenter_Factory implements Factory<CommunityApplyMovieEditPresenter> {
  /**
   * Providers are held instead of resolved values, so lookup happens on each get() call and not
   * when the factory is created.
   */
  private final Provider<CommunityApplyMovieEditContract.Model> modelProvider;

  private final Provider<CommunityApplyMovieEditContract.View> rootViewProvider;

  /**
   * This provider and the four following it supply base-class members assigned after construction,
   * not constructor parameters.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public CommunityApplyMovieEditPresenter_Factory(
      Provider<CommunityApplyMovieEditContract.Model> modelProvider,
      Provider<CommunityApplyMovieEditContract.View> rootViewProvider,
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
  public CommunityApplyMovieEditPresenter get() {
    // get() delegates to the static method, so the build order lives in one place for both
    // instance and static callers.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static CommunityApplyMovieEditPresenter provideInstance(
      Provider<CommunityApplyMovieEditContract.Model> modelProvider,
      Provider<CommunityApplyMovieEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor receives only the model and view. The members injected below are handed over
    // after it returns, so they are not available inside that constructor.
    CommunityApplyMovieEditPresenter instance = new CommunityApplyMovieEditPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() is called once per presenter. Sharing or freshness of the returned
    // object depends on how that binding is provided.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static CommunityApplyMovieEditPresenter_Factory create(
      Provider<CommunityApplyMovieEditContract.Model> modelProvider,
      Provider<CommunityApplyMovieEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // create() is a static factory method that stores the providers unresolved; a failing binding
    // surfaces only when get() is called.
    return new CommunityApplyMovieEditPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
