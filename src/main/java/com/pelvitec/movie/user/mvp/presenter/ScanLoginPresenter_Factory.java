/*
 * Supplies ScanLoginPresenter instances to the injection graph. The factory keeps seven Providers,
 * and get() hands them to the static provideInstance. provideInstance builds the presenter from
 * the model and view, then sets five base-presenter fields through
 * HLWBasePresenter_MembersInjector. Since the instance is created fresh on every call, sharing
 * depends only on what the providers return. create builds a factory object from a given set of
 * providers.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.ScanLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScanLoginPresenter_Factory implements Factory<ScanLoginPresenter> {
  /**
   * Provides the model passed first to the presenter's constructor.
   */
  private final Provider<ScanLoginContract.Model> modelProvider;

  /**
   * Provides the view passed second to the presenter's constructor.
   */
  private final Provider<ScanLoginContract.View> rootViewProvider;

  /**
   * The next five providers serve field injection that happens after the presenter exists.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores the providers as they are. Resolution is deferred to get().
   */
  public ScanLoginPresenter_Factory(
      Provider<ScanLoginContract.Model> modelProvider,
      Provider<ScanLoginContract.View> rootViewProvider,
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

  /**
   * Delegates to provideInstance, which resolves all seven providers again on each call.
   */
  @Override
  public ScanLoginPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  /**
   * Construction first, then field injection, because the inject helpers write into an already
   * created presenter.
   */
  public static ScanLoginPresenter provideInstance(
      Provider<ScanLoginContract.Model> modelProvider,
      Provider<ScanLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    ScanLoginPresenter instance =
        new ScanLoginPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are filled in this order: error handler, application, image loader, app manager,
    // repository manager. None of them is set while the constructor body runs.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static factory method that returns a new factory without resolving any provider.
   */
  public static ScanLoginPresenter_Factory create(
      Provider<ScanLoginContract.Model> modelProvider,
      Provider<ScanLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new ScanLoginPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
