/*
 * Creates GameCenterSecondBigPicListPresenter instances for Dagger. The factory holds seven
 * providers; get() hands them to provideInstance, which calls new with the contract's model and
 * view. The five HLWBasePresenter fields are assigned afterwards through
 * HLWBasePresenter_MembersInjector. That ordering means the constructor cannot rely on the error
 * handler, application, image loader, app manager or repository manager.
 */
package com.pelvitec.movie.game.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondBigPicListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger asks this Factory for presenters; its providers are fixed at construction and reused on
 * every request.
 */
public final class GameCenterSecondBigPicListPresenter_Factory
    implements Factory<GameCenterSecondBigPicListPresenter> {
  /**
   * Queried once per presenter, before the view provider.
   */
  private final Provider<GameCenterSecondBigPicListContract.Model> modelProvider;

  private final Provider<GameCenterSecondBigPicListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Assignment only; no provider is invoked here, so creating the factory triggers no dependency
   * lookups.
   */
  public GameCenterSecondBigPicListPresenter_Factory(
      Provider<GameCenterSecondBigPicListContract.Model> modelProvider,
      Provider<GameCenterSecondBigPicListContract.View> rootViewProvider,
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
   * Each call goes through provideInstance and so yields a distinct presenter object.
   */
  @Override
  public GameCenterSecondBigPicListPresenter get() {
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
   * Static, so it can be called with providers directly, without a factory object.
   */
  public static GameCenterSecondBigPicListPresenter provideInstance(
      Provider<GameCenterSecondBigPicListContract.Model> modelProvider,
      Provider<GameCenterSecondBigPicListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model and view are fetched in that order and passed to the constructor; the base-class
    // fields are filled only after it returns.
    GameCenterSecondBigPicListPresenter instance =
        new GameCenterSecondBigPicListPresenter(modelProvider.get(), rootViewProvider.get());
    // Error handler first, then application, image loader, app manager and repository manager,
    // each provider read once.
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
    // No further injection follows, since GameCenterSecondBigPicListPresenter_MembersInjector
    // injects nothing of its own.
    return instance;
  }

  /**
   * Static factory method; it stores the providers through the constructor and calls none of them.
   */
  public static GameCenterSecondBigPicListPresenter_Factory create(
      Provider<GameCenterSecondBigPicListContract.Model> modelProvider,
      Provider<GameCenterSecondBigPicListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new GameCenterSecondBigPicListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
