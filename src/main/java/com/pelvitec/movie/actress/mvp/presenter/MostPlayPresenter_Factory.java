/*
 * Creates MostPlayPresenter for Dagger from seven stored providers. Each get call resolves the
 * model and the view to call the constructor, and then resolves five more values that
 * HLWBasePresenter_MembersInjector assigns as base-presenter fields. The static create returns a
 * factory over the providers, and the static provideInstance performs the actual build.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.actress.mvp.contract.MostPlayContract;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.player.mvp.model.VideoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * As the Factory for MostPlayPresenter, this class hides its construction steps behind a single
 * get call.
 */
public final class MostPlayPresenter_Factory implements Factory<MostPlayPresenter> {
  /**
   * Holds each Provider rather than a value, so every build fetches its dependencies at the time
   * of the call.
   */
  private final Provider<VideoModel> modelProvider;

  private final Provider<MostPlayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores the seven providers in the parameter order shared with create and provideInstance.
   */
  public MostPlayPresenter_Factory(Provider<VideoModel> modelProvider,
      Provider<MostPlayContract.View> rootViewProvider,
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
  public MostPlayPresenter get() {
    // Reuses the static build path, so both ways of creating the presenter produce the same setup.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static MostPlayPresenter provideInstance(Provider<VideoModel> modelProvider,
      Provider<MostPlayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor receives the model and the view only. It already uses mPageEngine and
    // resolves the content service, but it runs before the five fields below are assigned.
    MostPlayPresenter instance = new MostPlayPresenter(modelProvider.get(), rootViewProvider.get());
    // Each of the five base fields gets its own provider call, and they are declared on the HLW
    // base presenter rather than on MostPlayPresenter.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static MostPlayPresenter_Factory create(Provider<VideoModel> modelProvider,
      Provider<MostPlayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Returns a factory that only holds the providers; nothing is built until get runs.
    return new MostPlayPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
