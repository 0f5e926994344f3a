/*
 * Assembles SearchActressPresenter for Dagger. Seven providers are stored, and every get resolves
 * the video model and the view for the constructor call. It then resolves five further values and
 * sets them as base-presenter fields through HLWBasePresenter_MembersInjector. create yields a
 * factory over the providers, and provideInstance does the construction and injection in one
 * static call.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.actress.mvp.contract.SearchActressContract;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.player.mvp.model.VideoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Factory so the component obtains SearchActressPresenter through get alone.
 */
public final class SearchActressPresenter_Factory implements Factory<SearchActressPresenter> {
  /**
   * Dependencies stay behind providers and are fetched at build time, not when the factory is
   * created.
   */
  private final Provider<VideoModel> modelProvider;

  private final Provider<SearchActressContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Records the seven providers, kept in the parameter order that create and provideInstance also
   * use.
   */
  public SearchActressPresenter_Factory(Provider<VideoModel> modelProvider,
      Provider<SearchActressContract.View> rootViewProvider,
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
  public SearchActressPresenter get() {
    // Goes through the static builder, so a factory instance and a direct provideInstance call
    // produce the same setup.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static SearchActressPresenter provideInstance(Provider<VideoModel> modelProvider,
      Provider<SearchActressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Only the video model and the view pass through the constructor; the error handler,
    // application, image loader, app manager and repository manager arrive after it returns.
    SearchActressPresenter instance = new SearchActressPresenter(modelProvider.get(), rootViewProvider.get());
    // These five values fill fields declared on the HLW base presenter, which is why
    // SearchActressPresenter's own injector stays empty.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static SearchActressPresenter_Factory create(Provider<VideoModel> modelProvider,
      Provider<SearchActressContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Builds only the factory around the providers; each presenter is created later by get.
    return new SearchActressPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
