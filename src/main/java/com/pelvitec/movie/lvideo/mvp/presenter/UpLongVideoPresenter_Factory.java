/*
 * Builds UpLongVideoPresenter instances from seven providers. The model and view go to the
 * constructor, and five shared services are then set through HLWBasePresenter_MembersInjector. The
 * factory keeps the providers themselves and asks each one again on every get(), so whether two
 * presenters share a dependency depends on how that provider is scoped. create() only wraps the
 * providers, get() delegates to the static provideInstance(), and provideInstance() can also be
 * called directly with the same providers.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.UpLongVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UpLongVideoPresenter_Factory implements Factory<UpLongVideoPresenter> {
  /**
   * Providers are stored instead of resolved values, so nothing is looked up when the factory is
   * built and each get() resolves all seven dependencies at that moment.
   */
  private final Provider<UpLongVideoContract.Model> modelProvider;

  private final Provider<UpLongVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public UpLongVideoPresenter_Factory(Provider<UpLongVideoContract.Model> modelProvider,
      Provider<UpLongVideoContract.View> rootViewProvider,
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
  public UpLongVideoPresenter get() {
    // Passes the stored providers to the static builder, so this path and a direct
    // provideInstance() call produce presenters the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static UpLongVideoPresenter provideInstance(
      Provider<UpLongVideoContract.Model> modelProvider,
      Provider<UpLongVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The presenter must exist before its base fields can be written, so the model and view are
    // resolved and passed first. The five services below are therefore still unset while the
    // constructor runs, and constructor code cannot rely on them.
    UpLongVideoPresenter instance = new UpLongVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // Each injector call resolves one provider and sets one base-presenter field. The order is
    // error handler, application, image loader, app manager, then repository manager, and the
    // instance is returned only after all five are set.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers and resolves none of them, so a provider
   * that fails to supply its value fails later, in get(), not here.
   */
  public static UpLongVideoPresenter_Factory create(
      Provider<UpLongVideoContract.Model> modelProvider,
      Provider<UpLongVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new UpLongVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
