/*
 * Builds MyNewPresenter objects for a Dagger graph from seven providers. The constructor and the
 * static create method only store the providers. Each get() passes them to provideInstance, which
 * builds a new presenter from the model and view providers and then fills five base-presenter
 * fields through HLWBasePresenter_MembersInjector. Every get() asks each provider once and returns
 * a new presenter, while whether the injected objects are shared depends on the providers given.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.MyNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyNewPresenter_Factory implements Factory<MyNewPresenter> {

  /**
   * Raw providers: the element types are fixed only by the casts in provideInstance, so a provider
   * that yields the wrong type fails there with ClassCastException, not when the factory is built.
   */
  private Provider modelProvider;
  private Provider rootViewProvider;
  private Provider mErrorHandlerProvider;
  private Provider mApplicationProvider;
  private Provider mImageLoaderProvider;
  private Provider mAppManagerProvider;
  private Provider mRepositoryManagerProvider;

  public MyNewPresenter_Factory(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  /**
   * Same as calling the constructor; no provider is called here, so a null provider is accepted
   * and only fails when get() dereferences it.
   */
  public static MyNewPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    return new MyNewPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  /**
   * Delegates to the static provideInstance with the stored providers, so each call yields a new
   * presenter.
   */
  @Override
  public MyNewPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static MyNewPresenter provideInstance(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    // Construction comes first because the model and view are constructor arguments; the five
    // fields below are assigned only after the constructor returns, so the presenter's constructor
    // cannot rely on them.
    MyNewPresenter instance =
        new MyNewPresenter(
            (MyNewContract.Model) modelProvider.get(),
            (MyNewContract.View) rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        instance, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(
        instance, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(
        instance, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(
        instance, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, (IRepositoryManager) mRepositoryManagerProvider.get());
    return instance;
  }
}
