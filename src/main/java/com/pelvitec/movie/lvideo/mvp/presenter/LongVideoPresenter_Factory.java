/*
 * Creates LongVideoPresenter objects for Dagger. It keeps one Provider per dependency, and get()
 * hands them all to provideInstance. That method builds the presenter from the model and view,
 * then sets five base-presenter fields through HLWBasePresenter_MembersInjector. Each get() builds
 * a new presenter and calls get() on every provider, because nothing is cached here.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.LongVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LongVideoPresenter_Factory implements Factory<LongVideoPresenter> {
  /**
   * Model and view are the only values passed to the constructor.
   */
  private final Provider<LongVideoContract.Model> modelProvider;

  private final Provider<LongVideoContract.View> rootViewProvider;

  /**
   * This and the next four providers are used only after construction, for field injection.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public LongVideoPresenter_Factory(Provider<LongVideoContract.Model> modelProvider,
      Provider<LongVideoContract.View> rootViewProvider,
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
  public LongVideoPresenter get() {
    // Delegates so that code holding the providers can build an instance through the static method
    // without a factory object.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static LongVideoPresenter provideInstance(
      Provider<LongVideoContract.Model> modelProvider,
      Provider<LongVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor runs before any injection, so the error handler, application, image loader,
    // app manager and repository manager are still unset inside it.
    LongVideoPresenter instance = new LongVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // Five setter calls fill base-presenter fields; the order among them has no dependency visible
    // here.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // The presenter returned is fully wired; LongVideoPresenter_MembersInjector adds nothing.
    return instance;
  }

  public static LongVideoPresenter_Factory create(
      Provider<LongVideoContract.Model> modelProvider,
      Provider<LongVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Static entry point that wraps the seven providers in a new factory.
    return new LongVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
