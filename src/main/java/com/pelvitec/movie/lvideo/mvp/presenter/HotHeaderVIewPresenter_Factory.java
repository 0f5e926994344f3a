/*
 * Supplies HotHeaderVIewPresenter objects to the Dagger graph from seven javax.inject providers
 * kept as raw Provider fields. get and the static provideInstance share one path: build the
 * presenter from the model and view providers, then set five base-class fields through
 * HLWBasePresenter_MembersInjector, then return it. Each get reads every provider again and makes
 * a new presenter.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.HotHeaderVIewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// 热榜 头部presenter
public final class HotHeaderVIewPresenter_Factory implements Factory<HotHeaderVIewPresenter> {
  /**
   * Gives the HotHeaderVIewContract.Model that is passed to the presenter constructor.
   */
  private Provider modelProvider;

  private Provider rootViewProvider;

  /**
   * This provider and the next four feed the fields that are set after construction.
   */
  private Provider mErrorHandlerProvider;

  private Provider mApplicationProvider;

  private Provider mImageLoaderProvider;

  private Provider mAppManagerProvider;

  private Provider mRepositoryManagerProvider;

  /**
   * Only stores the providers; none of them is called until get.
   */
  public HotHeaderVIewPresenter_Factory(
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
   * Takes the same arguments in the same order as the constructor. Because the types are raw,
   * swapping two arguments compiles and fails only at a cast in provideInstance.
   */
  public static HotHeaderVIewPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    return new HotHeaderVIewPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  /**
   * There is no caching here: each call goes through provideInstance and returns a new presenter.
   */
  @Override
  public HotHeaderVIewPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static HotHeaderVIewPresenter provideInstance(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    // Model and view go in through the constructor because super(model, rootView) needs them. A
    // provider that gives the wrong type throws ClassCastException at these casts.
    HotHeaderVIewPresenter result =
        new HotHeaderVIewPresenter(
            (HotHeaderVIewContract.Model) modelProvider.get(),
            (HotHeaderVIewContract.View) rootViewProvider.get());
    // The five fields are set only after the constructor returns, so the constructor cannot rely
    // on them. The presenter's own MembersInjector is not called here.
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
}
