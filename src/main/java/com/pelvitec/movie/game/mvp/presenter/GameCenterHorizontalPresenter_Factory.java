/*
 * Builds GameCenterHorizontalPresenter objects for Dagger. The factory keeps one Provider per
 * dependency, and each get() constructs a new presenter from the model and view. It then fills the
 * five inherited HLWBasePresenter fields through HLWBasePresenter_MembersInjector. Constructor
 * arguments are resolved first and the setters run afterwards, so those five fields are still
 * unset while the presenter's constructor runs.
 */
package com.pelvitec.movie.game.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.game.mvp.contract.GameCenterHorizontalContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All fields are final and assigned once in the constructor, so the same providers serve every
 * get() call.
 */
public final class GameCenterHorizontalPresenter_Factory
    implements Factory<GameCenterHorizontalPresenter> {
  /**
   * Read first in provideInstance, ahead of the view provider.
   */
  private final Provider<GameCenterHorizontalContract.Model> modelProvider;

  private final Provider<GameCenterHorizontalContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only stores the seven providers and calls none of them, so nothing is resolved until get().
   */
  public GameCenterHorizontalPresenter_Factory(
      Provider<GameCenterHorizontalContract.Model> modelProvider,
      Provider<GameCenterHorizontalContract.View> rootViewProvider,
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
   * Passes the stored providers to provideInstance, so each call builds a new presenter instead of
   * returning a cached one.
   */
  @Override
  public GameCenterHorizontalPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static GameCenterHorizontalPresenter provideInstance(
      Provider<GameCenterHorizontalContract.Model> modelProvider,
      Provider<GameCenterHorizontalContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The model and view become constructor arguments; everything after this line is set on the
    // finished object.
    GameCenterHorizontalPresenter instance =
        new GameCenterHorizontalPresenter(modelProvider.get(), rootViewProvider.get());
    // The five setters run in a fixed order: error handler, application, image loader, app
    // manager, repository manager. Each provider's get() is called exactly once.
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
    // GameCenterHorizontalPresenter_MembersInjector has no fields of its own, so these five
    // inherited fields are all that is injected.
    return instance;
  }

  /**
   * Static entry point that wraps the providers in a new factory and, like the constructor,
   * resolves none of them.
   */
  public static GameCenterHorizontalPresenter_Factory create(
      Provider<GameCenterHorizontalContract.Model> modelProvider,
      Provider<GameCenterHorizontalContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new GameCenterHorizontalPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
