/*
 * Supplies CommunityApplyMoviePresenter objects to Dagger from seven providers kept in fields.
 * Neither the constructor nor create() resolves anything. get() passes the providers to the static
 * provideInstance. That method first builds the presenter from the model and view. It then
 * resolves five services and sets each through HLWBasePresenter_MembersInjector on base-class
 * fields. Each get() call returns a new presenter, since provideInstance always uses new.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.CommunityApplyMovieContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityApplyMoviePresenter_Factory implements Factory<CommunityApplyMoviePresenter> {
  /**
   * The factory keeps providers, not values, so every dependency is looked up again on each get()
   * call.
   */
  private final Provider<CommunityApplyMovieContract.Model> modelProvider;

  private final Provider<CommunityApplyMovieContract.View> rootViewProvider;

  /**
   * This provider and the four below feed base-class fields set after construction rather than
   * constructor arguments.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public CommunityApplyMoviePresenter_Factory(
      Provider<CommunityApplyMovieContract.Model> modelProvider,
      Provider<CommunityApplyMovieContract.View> rootViewProvider,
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
  public CommunityApplyMoviePresenter get() {
    // get() delegates so that instance calls and direct static calls follow the same construction
    // steps.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static CommunityApplyMoviePresenter provideInstance(
      Provider<CommunityApplyMovieContract.Model> modelProvider,
      Provider<CommunityApplyMovieContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor takes only the model and view. The five members injected next arrive after
    // it returns, so the constructor cannot depend on them.
    CommunityApplyMoviePresenter instance = new CommunityApplyMoviePresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is queried once per presenter. Whether its value is shared depends on that
    // provider's binding.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static CommunityApplyMoviePresenter_Factory create(
      Provider<CommunityApplyMovieContract.Model> modelProvider,
      Provider<CommunityApplyMovieContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // create() is a static entry point that wraps the providers without resolving them; resolution
    // failures appear only at get().
    return new CommunityApplyMoviePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
