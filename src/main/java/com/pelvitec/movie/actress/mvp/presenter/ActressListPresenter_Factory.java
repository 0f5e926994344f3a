/*
 * Builds ActressListPresenter for Dagger. One Provider is held per dependency, and each get call
 * pulls values from them at that moment. The presenter is constructed with the model and the view,
 * and then the five base-presenter fields are set through HLWBasePresenter_MembersInjector. create
 * only wraps the providers in a factory, while provideInstance can build an instance statically
 * without one.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.actress.mvp.contract.ActressListContract;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.player.mvp.model.VideoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * As a Factory, this class lets the Dagger component ask for a presenter through get without
 * knowing its constructor or its field injections.
 */
public final class ActressListPresenter_Factory implements Factory<ActressListPresenter> {
  /**
   * Providers are stored unresolved, so no dependency is looked up until get or provideInstance
   * runs.
   */
  private final Provider<VideoModel> modelProvider;

  private final Provider<ActressListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Keeps all seven providers in the same order that create and provideInstance take them.
   */
  public ActressListPresenter_Factory(Provider<VideoModel> modelProvider,
      Provider<ActressListContract.View> rootViewProvider,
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
  public ActressListPresenter get() {
    // Delegates to the static path, so a factory instance and a direct provideInstance call build
    // the presenter in exactly the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static ActressListPresenter provideInstance(Provider<VideoModel> modelProvider,
      Provider<ActressListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model and view go through the constructor, and the rest are assigned afterwards as fields.
    // While the constructor runs, the error handler, application, image loader, app manager and
    // repository manager are not set yet, so constructor code must not rely on them.
    ActressListPresenter instance = new ActressListPresenter(modelProvider.get(), rootViewProvider.get());
    // These fields are declared on the HLW base presenter and are injected through its injector,
    // because ActressListPresenter's own injector has nothing to set.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static ActressListPresenter_Factory create(Provider<VideoModel> modelProvider,
      Provider<ActressListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Only stores the providers; no presenter exists until get is called on the returned factory.
    return new ActressListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
