/*
 * Builds a SystemMessagePresenter on request from seven stored providers, as a Dagger Factory.
 * get() hands all providers to the static provideInstance, which first calls the constructor with
 * the model and view, and only then fills fields on the finished object. Fields are filled in two
 * passes: the HLWBasePresenter injector sets five values, then the presenter's own injector sets
 * four values with the same names. create is a static way to build the factory itself; no
 * presenter exists until get() runs.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.SystemMessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SystemMessagePresenter_Factory
    implements Factory<SystemMessagePresenter> {
  /**
   * Every provider here is stored without a null check, so a null provider fails with a
   * NullPointerException only when get() calls it, not when the factory is built.
   */
  private final Provider<SystemMessageContract.Model> modelProvider;

  private final Provider<SystemMessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public SystemMessagePresenter_Factory(
      Provider<SystemMessageContract.Model> modelProvider,
      Provider<SystemMessageContract.View> rootViewProvider,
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
  public SystemMessagePresenter get() {
    // Each call builds a new presenter, because provideInstance always calls the constructor and
    // never caches the result.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static SystemMessagePresenter provideInstance(
      Provider<SystemMessageContract.Model> modelProvider,
      Provider<SystemMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor must run first: the injector calls below write fields on an existing
    // instance, so the model and view are the only values present while the constructor runs.
    SystemMessagePresenter instance =
        new SystemMessagePresenter(modelProvider.get(), rootViewProvider.get());
    // This first pass sets five fields. The repository manager is set only here; nothing later in
    // this method sets it again.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    // This second pass asks the same four providers for values again. Provider.get() may hand back
    // a new object on each call, so these values are not guaranteed to match the ones passed in
    // the first pass.
    SystemMessagePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SystemMessagePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    SystemMessagePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    SystemMessagePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * This only wraps the providers. It calls none of them, so a presenter and its dependencies are
   * created later, on each get().
   */
  public static SystemMessagePresenter_Factory create(
      Provider<SystemMessageContract.Model> modelProvider,
      Provider<SystemMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new SystemMessagePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
