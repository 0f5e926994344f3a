package com.pelvitec.movie.actress.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.actress.mvp.contract.MovieListContract;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces MovieListPresenter for Dagger. The providers for the contract model, the view and five
 * base dependencies are kept until get is called. The build calls the constructor with the model
 * and the view, then assigns the remaining values to base-presenter fields through
 * HLWBasePresenter_MembersInjector. create builds a factory, and provideInstance builds a
 * presenter directly.
 */
public final class MovieListPresenter_Factory implements Factory<MovieListPresenter> {
  /**
   * Unlike the other presenters here, the model type is the contract's own Model interface rather
   * than VideoModel.
   */
  private final Provider<MovieListContract.Model> modelProvider;

  /**
   * Each field stores a Provider, so dependencies are resolved per build and not when the factory
   * is created.
   */
  private final Provider<MovieListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Takes all seven providers in the same order as create and provideInstance.
   */
  public MovieListPresenter_Factory(Provider<MovieListContract.Model> modelProvider,
      Provider<MovieListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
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
  public MovieListPresenter get() {
    // Hands the stored providers to the static builder, so the instance and static paths cannot
    // diverge.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static MovieListPresenter provideInstance(
      Provider<MovieListContract.Model> modelProvider,
      Provider<MovieListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Only the model and the view reach the constructor; the five values below are not set while
    // it runs.
    MovieListPresenter instance = new MovieListPresenter(modelProvider.get(), rootViewProvider.get());
    // The five assignments target fields of the HLW base presenter, because MovieListPresenter's
    // own injector sets nothing.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static MovieListPresenter_Factory create(
      Provider<MovieListContract.Model> modelProvider,
      Provider<MovieListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Wraps the providers in a new factory and performs no construction itself.
    return new MovieListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
