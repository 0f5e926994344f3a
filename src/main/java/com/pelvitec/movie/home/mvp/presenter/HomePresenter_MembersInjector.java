/*
 * Sets the five base-presenter members on a HomePresenter that already exists, using stored
 * providers. injectMembers calls each provider once per call and hands the value to
 * HLWBasePresenter_MembersInjector, in the same order the factory uses.
 */
package com.pelvitec.movie.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The providers are raw and their values are cast, so these warnings are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  // The providers are only stored here; their values are read in injectMembers.
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  private final Provider mRepositoryManagerProvider;

  public HomePresenter_MembersInjector(Provider mErrorHandlerProvider,
      Provider mApplicationProvider, Provider mImageLoaderProvider,
      Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  // Static shortcut to the constructor.
  public static MembersInjector<HomePresenter> create(Provider mErrorHandlerProvider,
      Provider mApplicationProvider, Provider mImageLoaderProvider,
      Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    return new HomePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Each call fetches values from the providers again, so injecting twice sets the members again
    // from whatever the providers then return.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, (IRepositoryManager) mRepositoryManagerProvider.get());
  }
}
