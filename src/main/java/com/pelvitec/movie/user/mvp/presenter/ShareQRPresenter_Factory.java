/*
 * Builds ShareQRPresenter instances. Each one is constructed from the model and view providers,
 * gets its base presenter fields filled, and then gets the four same-named fields the subclass
 * declares. Both rounds are needed because the subclass fields hide the base ones, so methods such
 * as queryShareAddr and copyText read only the second set.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.ShareQRContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareQRPresenter_Factory implements Factory<ShareQRPresenter> {
  /**
   * Kept as raw Provider types and cast on use, so a mismatched provider throws ClassCastException
   * during provideInstance.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  private final Provider mRepositoryManagerProvider;

  public ShareQRPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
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
  public ShareQRPresenter get() {
    // Returns a fresh presenter on every call; the factory keeps no instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static ShareQRPresenter provideInstance(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    // The constructor runs before any injection, so none of the injected fields is set while it
    // executes.
    ShareQRPresenter instance = new ShareQRPresenter((ShareQRContract.Model) modelProvider.get(), (ShareQRContract.View) rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, (IRepositoryManager) mRepositoryManagerProvider.get());
    // Each of these four providers is asked a second time here. The subclass field gets whatever
    // that second get() returns, which matches the base field only if the provider returns the
    // same object. Without these lines, mApplication inside ShareQRPresenter would stay null, and
    // composeHasLoading and the clipboard copy would receive null.
    ShareQRPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    ShareQRPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    ShareQRPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    ShareQRPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor. None of the providers is called until get() or provideInstance
   * runs.
   */
  public static ShareQRPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    return new ShareQRPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
