/*
 * Builds AttentionAndFanPresenter instances from seven providers. The model and view go to the
 * constructor, and the other five values are then written into fields inherited from
 * HLWBasePresenter through HLWBasePresenter_MembersInjector. get forwards the stored providers to
 * the static provideInstance, and create is a static wrapper around the constructor. Nothing is
 * cached, so each get builds a new presenter and calls get once on every provider.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.AttentionAndFanContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AttentionAndFanPresenter_Factory implements Factory<AttentionAndFanPresenter> {
  /**
   * Providers are kept instead of their values, so each value is fetched only when a presenter is
   * built.
   */
  private final Provider<AttentionAndFanContract.Model> modelProvider;

  private final Provider<AttentionAndFanContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only keeps the providers. No value is fetched until get is called.
   */
  public AttentionAndFanPresenter_Factory(
      Provider<AttentionAndFanContract.Model> modelProvider,
      Provider<AttentionAndFanContract.View> rootViewProvider,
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

  @Override
  public AttentionAndFanPresenter get() {
    // Each call returns a new presenter, so a caller that needs one shared instance has to keep
    // it.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static AttentionAndFanPresenter provideInstance(
      Provider<AttentionAndFanContract.Model> modelProvider,
      Provider<AttentionAndFanContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor receives only the model and view. The five base fields below are still unset
    // while it runs, so code that needs them belongs in init rather than in the constructor.
    AttentionAndFanPresenter instance = new AttentionAndFanPresenter(modelProvider.get(), rootViewProvider.get());
    // The injections run in a fixed order: error handler, application, image loader, app manager,
    // then repository manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static AttentionAndFanPresenter_Factory create(
      Provider<AttentionAndFanContract.Model> modelProvider,
      Provider<AttentionAndFanContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Takes the same arguments in the same order as the constructor and only wraps them.
    return new AttentionAndFanPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
