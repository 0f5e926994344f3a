/*
 * Builds MyRebuildNewPresenter objects for a Dagger graph. The constructor stores seven providers,
 * and get() passes them to provideInstance. provideInstance constructs the presenter from the
 * model and view providers and then sets five base-presenter fields through
 * HLWBasePresenter_MembersInjector. Each get() makes a new presenter and asks each provider once,
 * while newMyRebuildNewPresenter builds one from ready objects with no field injection.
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

public final class MyRebuildNewPresenter_Factory implements Factory<MyRebuildNewPresenter> {

  /**
   * Raw providers: only the casts in provideInstance check types, so a mismatch surfaces as
   * ClassCastException on get(), not at construction.
   */
  private Provider modelProvider;
  private Provider rootViewProvider;
  private Provider mErrorHandlerProvider;
  private Provider mApplicationProvider;
  private Provider mImageLoaderProvider;
  private Provider mAppManagerProvider;
  private Provider mRepositoryManagerProvider;

  public MyRebuildNewPresenter_Factory(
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

  @Override
  public MyRebuildNewPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static MyRebuildNewPresenter provideInstance(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    // The constructor needs only the model and view; the five inherited fields are assigned after
    // it returns, so the constructor cannot rely on them.
    MyRebuildNewPresenter instance =
        new MyRebuildNewPresenter(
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

  /**
   * Only calls the constructor, so the error handler, application, image loader, app manager and
   * repository manager fields stay unset unless the caller injects them separately.
   */
  public static MyRebuildNewPresenter newMyRebuildNewPresenter(
      MyNewContract.Model model, MyNewContract.View rootView) {
    return new MyRebuildNewPresenter(model, rootView);
  }
}
