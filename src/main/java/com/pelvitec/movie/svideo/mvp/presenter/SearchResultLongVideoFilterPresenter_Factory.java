/*
 * Builds SearchResultLongVideoFilterPresenter instances for Dagger from seven providers that the
 * factory holds. The constructor or the static create method only stores the providers. get hands
 * them to provideInstance, which reads the model and view first to call the presenter's
 * constructor, then sets five base-presenter fields through HLWBasePresenter_MembersInjector.
 * Every get call asks each provider again, so whether two presenters share a dependency depends
 * only on how that provider is scoped.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.svideo.mvp.contract.SearchResultLongVideoFilterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no state besides the seven final providers, so one factory can be asked for presenters any
 * number of times.
 */
public final class SearchResultLongVideoFilterPresenter_Factory
    implements Factory<SearchResultLongVideoFilterPresenter> {
  /**
   * Supplies the presenter's model; like the other providers it is read once per presenter built.
   */
  private final Provider<SearchResultLongVideoFilterContract.Model> modelProvider;

  private final Provider<SearchResultLongVideoFilterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores the providers without calling any of them, so nothing is resolved, and no provider can
   * fail, until get runs.
   */
  public SearchResultLongVideoFilterPresenter_Factory(
      Provider<SearchResultLongVideoFilterContract.Model> modelProvider,
      Provider<SearchResultLongVideoFilterContract.View> rootViewProvider,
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
   * Uses the same construction path as the static provideInstance, passing this factory's stored
   * providers.
   */
  @Override
  public SearchResultLongVideoFilterPresenter get() {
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
   * Constructs a new presenter on each call. The model and view go in through the constructor,
   * while the error handler, application, image loader, app manager and repository manager are set
   * afterwards as fields declared in HLWBasePresenter.
   */
  public static SearchResultLongVideoFilterPresenter provideInstance(
      Provider<SearchResultLongVideoFilterContract.Model> modelProvider,
      Provider<SearchResultLongVideoFilterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The model provider is read before the view provider, matching the constructor's parameter
    // order.
    SearchResultLongVideoFilterPresenter instance =
        new SearchResultLongVideoFilterPresenter(modelProvider.get(), rootViewProvider.get());
    // These five setters run only after the constructor returns, so the fields are still unset
    // while the presenter's constructor runs; code there must not rely on mApplication or the
    // others.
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
    return instance;
  }

  /**
   * Takes the same seven providers in the same order as the constructor and returns a new factory
   * around them.
   */
  public static SearchResultLongVideoFilterPresenter_Factory create(
      Provider<SearchResultLongVideoFilterContract.Model> modelProvider,
      Provider<SearchResultLongVideoFilterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new SearchResultLongVideoFilterPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
