/*
 * Builds UpInfoFragmentPresenter instances for Dagger from seven stored providers. Each get() call
 * constructs a new presenter from the model and view providers, then sets the five
 * HLWBasePresenter fields through HLWBasePresenter_MembersInjector. The static provideInstance
 * does the building, so get() and callers holding the providers share one path. The static create
 * is an alternative to the constructor.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.UpInfoFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UpInfoFragmentPresenter_Factory implements Factory<UpInfoFragmentPresenter> {
  /**
   * Providers are kept unresolved; values are drawn from them only while a presenter is being
   * built.
   */
  private final Provider<UpInfoFragmentContract.Model> modelProvider;

  private final Provider<UpInfoFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Records each provider in the given order; none is called here.
   */
  public UpInfoFragmentPresenter_Factory(
      Provider<UpInfoFragmentContract.Model> modelProvider,
      Provider<UpInfoFragmentContract.View> rootViewProvider,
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
   * A new presenter on every call, since this factory holds no built instance to return again.
   */
  @Override
  public UpInfoFragmentPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static UpInfoFragmentPresenter provideInstance(
      Provider<UpInfoFragmentContract.Model> modelProvider,
      Provider<UpInfoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor needs the model and view, so those two are fetched first; the remaining
    // fields are set on the finished instance.
    UpInfoFragmentPresenter instance =
        new UpInfoFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    // Inherited base fields are written by the base class's injector, drawing one value from each
    // provider per build.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Same result as the constructor, with the providers passed in the same order.
   */
  public static UpInfoFragmentPresenter_Factory create(
      Provider<UpInfoFragmentContract.Model> modelProvider,
      Provider<UpInfoFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new UpInfoFragmentPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
