/*
 * Creates NewerHomePresenter instances for dependency injection from seven raw javax.inject
 * providers. get hands off to provideInstance, which passes the model and view from the first two
 * providers to the constructor, then sets the error handler, application, image loader, app
 * manager and repository manager through HLWBasePresenter_MembersInjector. Every get call returns
 * a new presenter and reads each provider once. create is a static way to build the factory.
 */
package com.pelvitec.movie.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.home.mvp.contract.NewerHomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Raw providers with casts on their results are why these warnings are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewerHomePresenter_Factory implements Factory<NewerHomePresenter> {
  // The model and view providers feed the constructor.
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  // These five providers feed the base-presenter members set after construction.
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  private final Provider mRepositoryManagerProvider;

  public NewerHomePresenter_Factory(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public NewerHomePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static NewerHomePresenter provideInstance(Provider modelProvider,
      Provider rootViewProvider, Provider mErrorHandlerProvider,
      Provider mApplicationProvider, Provider mImageLoaderProvider,
      Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    // The constructor runs before any member is injected, so it cannot rely on those members.
    NewerHomePresenter instance = new NewerHomePresenter((NewerHomeContract.Model) modelProvider.get(), (NewerHomeContract.View) rootViewProvider.get());
    // Same order as NewerHomePresenter_MembersInjector; if a provider throws, no presenter is
    // returned.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, (IRepositoryManager) mRepositoryManagerProvider.get());
    return instance;
  }

  // Wraps the providers without calling any of them.
  public static NewerHomePresenter_Factory create(Provider modelProvider,
      Provider rootViewProvider, Provider mErrorHandlerProvider,
      Provider mApplicationProvider, Provider mImageLoaderProvider,
      Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    return new NewerHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
