/*
 * Builds CommunityApplyMovieEditItemPresenter objects for Dagger. The constructor and create()
 * only keep seven providers, and nothing is resolved until get(). get() forwards to the static
 * provideInstance. That method asks the model and view providers for the constructor arguments. It
 * then asks five service providers for values and routes each through
 * HLWBasePresenter_MembersInjector to set the shared base-class fields. Since provideInstance
 * always calls new, every get() produces a separate presenter.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieEditItemContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityApplyMovieEditItemPresenter_Factory implements Factory<CommunityApplyMovieEditItemPresenter> {
  /**
   * Storing providers instead of values defers resolution to each get() call, not to the time the
   * factory is built.
   */
  private final Provider<CommunityApplyMovieEditItemContract.Model> modelProvider;

  private final Provider<CommunityApplyMovieEditItemContract.View> rootViewProvider;

  /**
   * This provider and the four after it supply base-class members that are assigned once the
   * presenter exists, not passed to its constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public CommunityApplyMovieEditItemPresenter_Factory(
      Provider<CommunityApplyMovieEditItemContract.Model> modelProvider,
      Provider<CommunityApplyMovieEditItemContract.View> rootViewProvider,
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
  public CommunityApplyMovieEditItemPresenter get() {
    // get() forwards to the static method so that one sequence of build steps covers both instance
    // use and direct static calls.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static CommunityApplyMovieEditItemPresenter provideInstance(
      Provider<CommunityApplyMovieEditItemContract.Model> modelProvider,
      Provider<CommunityApplyMovieEditItemContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model and view are resolved and passed to the constructor first. The five members below
    // reach the presenter only after the constructor has returned, so code in that constructor
    // cannot use them.
    CommunityApplyMovieEditItemPresenter instance = new CommunityApplyMovieEditItemPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() runs once per presenter built. Whether the same object comes back each
    // time is decided by that provider's own binding.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static CommunityApplyMovieEditItemPresenter_Factory create(
      Provider<CommunityApplyMovieEditItemContract.Model> modelProvider,
      Provider<CommunityApplyMovieEditItemContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // create() is a static entry point that only wraps the providers; any binding that fails to
    // resolve shows up later, at get().
    return new CommunityApplyMovieEditItemPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
