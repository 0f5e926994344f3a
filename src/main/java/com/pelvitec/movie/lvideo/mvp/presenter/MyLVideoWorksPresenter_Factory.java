/*
 * Creates MyLVideoWorksPresenter objects for Dagger from seven Providers. get() delegates to
 * provideInstance, which constructs the presenter from the model and view and then injects five
 * base-presenter fields. A new instance comes out of every call. Because injection follows
 * construction, the route lookups in the constructor run before mRepositoryManager is set, and the
 * presenter's init uses it later.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.MyLVideoWorksContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyLVideoWorksPresenter_Factory implements Factory<MyLVideoWorksPresenter> {
  /**
   * Model and view go to the constructor; the other providers feed field injection.
   */
  private final Provider<MyLVideoWorksContract.Model> modelProvider;

  private final Provider<MyLVideoWorksContract.View> rootViewProvider;

  /**
   * Supplies the error handler that is injected after the presenter is constructed.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public MyLVideoWorksPresenter_Factory(
      Provider<MyLVideoWorksContract.Model> modelProvider,
      Provider<MyLVideoWorksContract.View> rootViewProvider,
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
  public MyLVideoWorksPresenter get() {
    // Delegates to the static builder so both paths create instances the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static MyLVideoWorksPresenter provideInstance(
      Provider<MyLVideoWorksContract.Model> modelProvider,
      Provider<MyLVideoWorksContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor resolves both services before any base field is injected.
    MyLVideoWorksPresenter instance =
        new MyLVideoWorksPresenter(modelProvider.get(), rootViewProvider.get());
    // These five setters fill the base-presenter fields that the constructor could not see.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Returned fully wired; MyLVideoWorksPresenter_MembersInjector adds nothing.
    return instance;
  }

  public static MyLVideoWorksPresenter_Factory create(
      Provider<MyLVideoWorksContract.Model> modelProvider,
      Provider<MyLVideoWorksContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Static entry point that wraps the seven providers in a new factory.
    return new MyLVideoWorksPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
