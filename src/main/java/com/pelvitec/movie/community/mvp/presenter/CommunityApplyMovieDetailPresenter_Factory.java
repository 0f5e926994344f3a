/*
 * Builds CommunityApplyMovieDetailPresenter objects for Dagger from seven providers. The
 * constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() hands off to the static provideInstance. That method pulls the model and view to construct
 * the presenter. It then pulls five framework services and passes each to
 * HLWBasePresenter_MembersInjector so the base-class fields are filled. Because provideInstance
 * always uses new, every get() call yields a distinct presenter object.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityApplyMovieDetailPresenter_Factory implements Factory<CommunityApplyMovieDetailPresenter> {
  /**
   * The factory keeps providers rather than their values, so each dependency is resolved on every
   * get() call and not once when the factory is built.
   */
  private final Provider<CommunityApplyMovieDetailContract.Model> modelProvider;

  private final Provider<CommunityApplyMovieDetailContract.View> rootViewProvider;

  /**
   * This provider and the four below feed base-class fields that are set after construction; they
   * are not constructor arguments.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public CommunityApplyMovieDetailPresenter_Factory(
      Provider<CommunityApplyMovieDetailContract.Model> modelProvider,
      Provider<CommunityApplyMovieDetailContract.View> rootViewProvider,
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
  public CommunityApplyMovieDetailPresenter get() {
    // get() delegates so that the same build steps serve both this instance path and callers that
    // invoke the static method directly.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static CommunityApplyMovieDetailPresenter provideInstance(
      Provider<CommunityApplyMovieDetailContract.Model> modelProvider,
      Provider<CommunityApplyMovieDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor runs first, with only the model and view. The members injected below are
    // handed over after it returns, so the constructor cannot rely on them.
    CommunityApplyMovieDetailPresenter instance = new CommunityApplyMovieDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is asked once per presenter. Whether it returns a shared or a fresh object
    // depends on how that binding is provided elsewhere.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static CommunityApplyMovieDetailPresenter_Factory create(
      Provider<CommunityApplyMovieDetailContract.Model> modelProvider,
      Provider<CommunityApplyMovieDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // create() is the static creation point; it wraps the providers without resolving any of them,
    // so a failing binding surfaces only at get().
    return new CommunityApplyMovieDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
