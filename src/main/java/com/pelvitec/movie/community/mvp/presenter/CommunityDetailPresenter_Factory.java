/*
 * Produces CommunityDetailPresenter objects for Dagger from seven providers held in final fields.
 * No provider is resolved by the constructor or create(), only by get(). get() forwards to the
 * static provideInstance. That method constructs the presenter from the model and view. It then
 * resolves five framework services and applies each through HLWBasePresenter_MembersInjector to
 * base-class fields. Each get() yields a separate presenter, since provideInstance always uses
 * new.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.CommunityDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityDetailPresenter_Factory implements Factory<CommunityDetailPresenter> {
  /**
   * Holding providers defers every lookup until get() is called, and repeats it for each presenter
   * built.
   */
  private final Provider<CommunityDetailContract.Model> modelProvider;

  private final Provider<CommunityDetailContract.View> rootViewProvider;

  /**
   * This provider and the next four supply base-class members set after the presenter exists, not
   * constructor inputs.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public CommunityDetailPresenter_Factory(
      Provider<CommunityDetailContract.Model> modelProvider,
      Provider<CommunityDetailContract.View> rootViewProvider,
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

  @Override
  public CommunityDetailPresenter get() {
    // get() delegates to the static method so that one build sequence serves both instance and
    // static callers.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static CommunityDetailPresenter provideInstance(
      Provider<CommunityDetailContract.Model> modelProvider,
      Provider<CommunityDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor gets only the model and view. The members injected below are set after it
    // returns and cannot be used inside it.
    CommunityDetailPresenter instance = new CommunityDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is called once per presenter. Whether its result is shared depends on that
    // binding's provision.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static CommunityDetailPresenter_Factory create(
      Provider<CommunityDetailContract.Model> modelProvider,
      Provider<CommunityDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // create() is a static creator that keeps the providers unresolved; errors from a binding
    // appear only at get().
    return new CommunityDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
