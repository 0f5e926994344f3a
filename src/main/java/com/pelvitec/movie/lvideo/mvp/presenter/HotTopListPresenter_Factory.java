/*
 * Supplies HotTopListPresenter objects to the Dagger graph. It holds seven raw javax.inject
 * providers. On each get it builds the presenter from the model and view providers, then sets five
 * base-class fields through HLWBasePresenter_MembersInjector. Nothing is cached, so every get
 * yields a new presenter, and sharing depends only on the providers passed in.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.HotTopListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 小视频上传日和用户日。点赞榜和粉丝榜榜单页面
 */
public final class HotTopListPresenter_Factory implements Factory<HotTopListPresenter> {
  /**
   * Gives the HotTopListContract.Model handed to the presenter constructor.
   */
  private final Provider modelProvider;

  /**
   * Gives the HotTopListContract.View handed to the constructor as the root view.
   */
  private final Provider rootViewProvider;

  /**
   * This provider and the four below feed fields set after construction: error handler,
   * application, image loader, app manager and repository manager.
   */
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  private final Provider mRepositoryManagerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public HotTopListPresenter_Factory(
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
   * Delegates to provideInstance with the stored providers in declaration order.
   */
  @Override
  public HotTopListPresenter get() {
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
   * Can be called without a factory instance, given the same seven providers in the same order.
   */
  public static HotTopListPresenter provideInstance(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    // Runs the constructor first because the base class receives model and view there. A provider
    // of the wrong type fails at these casts with ClassCastException.
    HotTopListPresenter result =
        new HotTopListPresenter(
            (HotTopListContract.Model) modelProvider.get(),
            (HotTopListContract.View) rootViewProvider.get());
    // These fields are set only after construction. The rule field is not injected; init fills it
    // later from the Bundle.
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
   * Same as the constructor. Since the types are raw, a swapped argument compiles and fails only
   * inside provideInstance.
   */
  public static HotTopListPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    return new HotTopListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
