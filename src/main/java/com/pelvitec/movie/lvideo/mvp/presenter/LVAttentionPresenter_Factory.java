/*
 * Supplies LVAttentionPresenter objects to the Dagger graph from seven raw javax.inject providers.
 * Each get builds a new presenter from the model and view providers, then sets five base-class
 * fields through HLWBasePresenter_MembersInjector. The constructor's page-size setup and ad data
 * manager creation therefore happen before any of those fields exist.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.LVAttentionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 短视频关注，面板
 */
public final class LVAttentionPresenter_Factory implements Factory<LVAttentionPresenter> {
  /**
   * Gives the LVAttentionContract.Model passed to the presenter constructor.
   */
  private final Provider modelProvider;

  /**
   * Gives the LVAttentionContract.View passed as the root view.
   */
  private final Provider rootViewProvider;

  /**
   * This provider and the next four supply the fields injected after construction.
   */
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  private final Provider mRepositoryManagerProvider;

  /**
   * Keeps the providers for later; none is called here.
   */
  public LVAttentionPresenter_Factory(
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
   * Makes a fresh presenter on every call through provideInstance.
   */
  @Override
  public LVAttentionPresenter get() {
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
   * Static path that builds the presenter from the seven providers, in the same order as the
   * fields.
   */
  public static LVAttentionPresenter provideInstance(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    // The presenter constructor runs here, with model and view cast from raw providers; a wrong
    // type throws ClassCastException.
    LVAttentionPresenter result =
        new LVAttentionPresenter(
            (LVAttentionContract.Model) modelProvider.get(),
            (LVAttentionContract.View) rootViewProvider.get());
    // Fields are injected after the constructor, so code in the constructor sees them unset.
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
   * Equivalent to the constructor. Since the types are raw, argument order is checked only by the
   * casts in provideInstance.
   */
  public static LVAttentionPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mRepositoryManagerProvider) {
    return new LVAttentionPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
