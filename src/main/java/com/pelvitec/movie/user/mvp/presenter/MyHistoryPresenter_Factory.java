/*
 * Supplies MyHistoryPresenter objects to Dagger. Seven providers are captured at construction, and
 * get forwards them to the static provideInstance. That method calls the presenter constructor
 * with the model and view, then injects the error handler, application, image loader, app manager
 * and repository manager through HLWBasePresenter_MembersInjector. Since those five values arrive
 * after the constructor, the presenter can rely on them only in code that runs afterwards.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.MyHistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Modify 这个类是给 {@link MyHistoryPresenter} 创建管理类
 *
 * @see MyHistoryPresenter
 * <p>
 * ================================================
 */
public final class MyHistoryPresenter_Factory implements Factory<MyHistoryPresenter> {
  /**
   * With raw Provider fields, type checks happen as casts inside provideInstance, one per value,
   * each time a presenter is built.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  private final Provider mRepositoryManagerProvider;

  public MyHistoryPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public MyHistoryPresenter get() {
    // Creates a new presenter on every call; this factory holds no instance between calls.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static MyHistoryPresenter provideInstance(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    // Only the model and view go through the constructor; the rest are set on the finished object
    // below.
    MyHistoryPresenter instance = new MyHistoryPresenter((MyHistoryContract.Model) modelProvider.get(), (MyHistoryContract.View) rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, (IRepositoryManager) mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order that
   * provideInstance expects.
   */
  public static MyHistoryPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    return new MyHistoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
