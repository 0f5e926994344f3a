/*
 * Supplies SvPlayerPresenter objects for Dagger: seven providers are stored by the constructor or
 * by create, and get delegates to provideInstance. That method builds the presenter from the model
 * and view, then assigns the base-presenter fields. The presenter's own constructor also resolves
 * its search service, which happens before any of these fields are set.
 */
package com.pelvitec.movie.svideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.svideo.mvp.contract.SvPlayerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps only the seven final providers; every get call builds a new presenter from them.
 */
public final class SvPlayerPresenter_Factory implements Factory<SvPlayerPresenter> {
  /**
   * Model handed to the SvPlayerPresenter constructor.
   */
  private final Provider<SvPlayerContract.Model> modelProvider;

  /**
   * View handed to the SvPlayerPresenter constructor.
   */
  private final Provider<SvPlayerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Saves the providers without invoking them.
   */
  public SvPlayerPresenter_Factory(
      Provider<SvPlayerContract.Model> modelProvider,
      Provider<SvPlayerContract.View> rootViewProvider,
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
   * Builds from this factory's own providers through provideInstance.
   */
  @Override
  public SvPlayerPresenter get() {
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
   * Each call reads every provider once and returns a new presenter. The five base-presenter
   * dependencies are set after the constructor runs.
   */
  public static SvPlayerPresenter provideInstance(
      Provider<SvPlayerContract.Model> modelProvider,
      Provider<SvPlayerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // SvPlayerPresenter's constructor also looks up its FileCacheService here, before mApplication
    // and the other fields below are set.
    SvPlayerPresenter instance = new SvPlayerPresenter(modelProvider.get(), rootViewProvider.get());
    // SvPlayerPresenter reads mApplication and mRootView later, in initLikeData, so these
    // assignments must complete before that method is called.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Same seven providers and order as the constructor.
   */
  public static SvPlayerPresenter_Factory create(
      Provider<SvPlayerContract.Model> modelProvider,
      Provider<SvPlayerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new SvPlayerPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
