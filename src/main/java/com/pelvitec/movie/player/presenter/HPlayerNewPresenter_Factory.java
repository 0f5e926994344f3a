/*
 * Builds HPlayerNewPresenter instances for Dagger. It holds one Provider per dependency,
 * constructs the presenter from the model and view, and then sets five base-presenter fields
 * through HLWBasePresenter_MembersInjector. Because field injection happens after the constructor
 * returns, the constructor cannot use the repository manager, which is why the presenter defers
 * that wiring to init. Each call to get builds a new presenter and asks every provider again.
 */
package com.pelvitec.movie.player.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.player.mvp.contract.HPlayerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HPlayerNewPresenter_Factory implements Factory<HPlayerNewPresenter> {
  // Providers are stored rather than resolved, so dependencies are fetched on each get and not
  // when the factory is created.
  private Provider<HPlayerContract.Model> modelProvider;

  private Provider<HPlayerContract.View> rootViewProvider;

  private Provider<RxErrorHandler> mErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> mImageLoaderProvider;

  private Provider<AppManager> mAppManagerProvider;

  private Provider<IRepositoryManager> mRepositoryManagerProvider;

  public HPlayerNewPresenter_Factory(Provider<HPlayerContract.Model> modelProvider,
      Provider<HPlayerContract.View> rootViewProvider,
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

  // Static entry point equivalent to the constructor, with no extra work.
  public static HPlayerNewPresenter_Factory create(
      Provider<HPlayerContract.Model> modelProvider,
      Provider<HPlayerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new HPlayerNewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  @Override
  public HPlayerNewPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static HPlayerNewPresenter provideInstance(
      Provider<HPlayerContract.Model> modelProvider,
      Provider<HPlayerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor arguments are resolved first, then the base fields are set in this order;
    // the instance is returned only after all five are in place.
    HPlayerNewPresenter instance = new HPlayerNewPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // mRepositoryManager is the field that init later passes to the wallet and long-video
    // services.
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  // Builds a presenter from the model and view alone, leaving the base fields uninjected, so the
  // caller must supply them before calling init.
  public static HPlayerNewPresenter newHPlayerNewPresenter(HPlayerContract.Model model,
      HPlayerContract.View rootView) {
    return new HPlayerNewPresenter(model, rootView);
  }
}
