/*
 * Produces GameCenterSecondSmallPicListPresenter instances for Dagger. A factory holds seven
 * providers and reads none of them until get(). get() then constructs the presenter from the
 * contract's model and view and sets the five HLWBasePresenter fields through
 * HLWBasePresenter_MembersInjector. The base-class fields are assigned only after the constructor
 * returns, so the constructor must not use the error handler, application, image loader, app
 * manager or repository manager.
 */
package com.pelvitec.movie.game.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondSmallPicListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The providers are kept in final fields and reused on each request from a Dagger component.
 */
public final class GameCenterSecondSmallPicListPresenter_Factory
    implements Factory<GameCenterSecondSmallPicListPresenter> {
  /**
   * Read before the view provider when a presenter is built.
   */
  private final Provider<GameCenterSecondSmallPicListContract.Model> modelProvider;

  private final Provider<GameCenterSecondSmallPicListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores references only; none of the seven providers is called during construction.
   */
  public GameCenterSecondSmallPicListPresenter_Factory(
      Provider<GameCenterSecondSmallPicListContract.Model> modelProvider,
      Provider<GameCenterSecondSmallPicListContract.View> rootViewProvider,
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
   * Forwards to provideInstance, so every call returns a newly constructed presenter.
   */
  @Override
  public GameCenterSecondSmallPicListPresenter get() {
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
   * Static, so a presenter can be assembled from providers without holding a factory.
   */
  public static GameCenterSecondSmallPicListPresenter provideInstance(
      Provider<GameCenterSecondSmallPicListContract.Model> modelProvider,
      Provider<GameCenterSecondSmallPicListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model then view are resolved and passed in; field injection happens only on the returned
    // object.
    GameCenterSecondSmallPicListPresenter instance =
        new GameCenterSecondSmallPicListPresenter(modelProvider.get(), rootViewProvider.get());
    // Setters follow in this order: error handler, application, image loader, app manager,
    // repository manager, with one provider read each.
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
    // GameCenterSecondSmallPicListPresenter_MembersInjector has no fields, so only these five
    // inherited ones are set.
    return instance;
  }

  /**
   * Static helper that creates the factory from the providers without resolving any dependency.
   */
  public static GameCenterSecondSmallPicListPresenter_Factory create(
      Provider<GameCenterSecondSmallPicListContract.Model> modelProvider,
      Provider<GameCenterSecondSmallPicListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new GameCenterSecondSmallPicListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
