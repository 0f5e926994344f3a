/*
 * Builds SearchGamePresenter objects for Dagger. The factory stores seven providers; get()
 * constructs a presenter from the SearchGameContract model and view and then assigns the five
 * HLWBasePresenter fields through HLWBasePresenter_MembersInjector. Construction comes before
 * field assignment, so those fields are unset inside the constructor.
 */
package com.pelvitec.movie.game.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.game.mvp.contract.SearchGameContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Factory with providers fixed at construction and reused for every presenter it
 * builds.
 */
public final class SearchGamePresenter_Factory implements Factory<SearchGamePresenter> {
  /**
   * Provides the first constructor argument and is resolved before the view.
   */
  private final Provider<SearchGameContract.Model> modelProvider;

  private final Provider<SearchGameContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only records the providers; lookups wait until get().
   */
  public SearchGamePresenter_Factory(
      Provider<SearchGameContract.Model> modelProvider,
      Provider<SearchGameContract.View> rootViewProvider,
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

  /**
   * Routes through provideInstance, so each call creates a separate SearchGamePresenter.
   */
  @Override
  public SearchGamePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  /**
   * Static builder usable with bare providers.
   */
  public static SearchGamePresenter provideInstance(
      Provider<SearchGameContract.Model> modelProvider,
      Provider<SearchGameContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor receives the model and view; the inherited fields below are assigned after
    // it finishes.
    SearchGamePresenter instance =
        new SearchGamePresenter(modelProvider.get(), rootViewProvider.get());
    // Error handler, application, image loader, app manager and repository manager are set in that
    // order, one provider read each.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    // SearchGamePresenter_MembersInjector injects nothing of its own, so these five fields are all
    // that is set.
    return instance;
  }

  /**
   * Static way to obtain a factory; no provider is called here.
   */
  public static SearchGamePresenter_Factory create(
      Provider<SearchGameContract.Model> modelProvider,
      Provider<SearchGameContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new SearchGamePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
