/*
 * Supplies GameCenterSecondListPresenter objects to Dagger. The seven stored providers are read
 * only when get() runs. The presenter is then built with the contract's model and view, and the
 * five HLWBasePresenter fields are set on it through HLWBasePresenter_MembersInjector. Because the
 * setters run after construction, the presenter's constructor sees none of those five base-class
 * dependencies.
 */
package com.pelvitec.movie.game.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Final provider fields set once in the constructor let repeated get() calls draw on the same
 * providers.
 */
public final class GameCenterSecondListPresenter_Factory
    implements Factory<GameCenterSecondListPresenter> {
  /**
   * Its value is the first constructor argument and is fetched before the view.
   */
  private final Provider<GameCenterSecondListContract.Model> modelProvider;

  private final Provider<GameCenterSecondListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Just keeps references to the providers; resolution is deferred to get().
   */
  public GameCenterSecondListPresenter_Factory(
      Provider<GameCenterSecondListContract.Model> modelProvider,
      Provider<GameCenterSecondListContract.View> rootViewProvider,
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
   * Delegates to provideInstance, which always uses new, so no two calls return the same
   * presenter.
   */
  @Override
  public GameCenterSecondListPresenter get() {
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
   * Static builder that other code can use with providers alone.
   */
  public static GameCenterSecondListPresenter provideInstance(
      Provider<GameCenterSecondListContract.Model> modelProvider,
      Provider<GameCenterSecondListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Constructor injection comes first, so the inherited fields set below are still null during
    // the constructor.
    GameCenterSecondListPresenter instance =
        new GameCenterSecondListPresenter(modelProvider.get(), rootViewProvider.get());
    // Order of the five setters: error handler, application, image loader, app manager, repository
    // manager. Each reads its provider once.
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
    // Fully injected at this point, since GameCenterSecondListPresenter_MembersInjector adds no
    // fields.
    return instance;
  }

  /**
   * Static creation path that wraps the providers in a factory without resolving any of them.
   */
  public static GameCenterSecondListPresenter_Factory create(
      Provider<GameCenterSecondListContract.Model> modelProvider,
      Provider<GameCenterSecondListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new GameCenterSecondListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
