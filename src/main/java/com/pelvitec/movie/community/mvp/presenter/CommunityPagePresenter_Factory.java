/*
 * Creates CommunityPagePresenter objects for Dagger's Factory interface from seven raw providers
 * in final fields. Calls to get and to the static provideInstance construct the presenter from the
 * model and view providers, then set five base-presenter fields through
 * HLWBasePresenter_MembersInjector. Values are cast to their expected types as they are fetched.
 * The factory keeps no further state.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.CommunityPageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class CommunityPagePresenter_Factory implements Factory<CommunityPagePresenter> {
  /**
   * Feeds the presenter's first constructor argument; the next field feeds the view argument, and
   * the remaining five feed the injected base fields in declaration order.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  private final Provider mRepositoryManagerProvider;

  /**
   * No provider is fetched or null-checked here, so a null provider raises NullPointerException
   * only when get runs.
   */
  public CommunityPagePresenter_Factory(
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
   * A constructor runs on every call, so each call returns a distinct presenter; nothing is
   * cached.
   */
  @Override
  public CommunityPagePresenter get() {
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
   * Lets a caller holding providers build a presenter without a factory object.
   */
  public static CommunityPagePresenter provideInstance(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    // A provider returning an object of another type throws ClassCastException here, before any
    // base field is injected.
    CommunityPagePresenter result =
        new CommunityPagePresenter(
            (CommunityPageContract.Model) modelProvider.get(),
            (CommunityPageContract.View) rootViewProvider.get());
    // Injection happens after the constructor returns, so the constructor cannot rely on the error
    // handler, application, image loader, app manager or repository manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        result, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(
        result, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(
        result, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(
        result, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        result, (IRepositoryManager) mRepositoryManagerProvider.get());
    return result;
  }

  /**
   * Arguments follow the constructor's order; with raw providers, a swapped pair still compiles
   * and can fail at a cast.
   */
  public static CommunityPagePresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    return new CommunityPagePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
