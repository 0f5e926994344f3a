/*
 * Makes CommunityEditListPresenter objects for Dagger from seven providers stored in final fields.
 * The constructor and create() only store them, and resolution waits for get(). get() delegates to
 * the static provideInstance. That method builds the presenter from the model and view providers.
 * It then resolves five framework services and sets each on base-class fields via
 * HLWBasePresenter_MembersInjector. Every get() returns a distinct presenter, since
 * provideInstance always uses new.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.CommunityEditListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityEditListPresenter_Factory implements Factory<CommunityEditListPresenter> {
  /**
   * Providers are stored rather than values, so each dependency is resolved anew on every get()
   * call.
   */
  private final Provider<CommunityEditListContract.Model> modelProvider;

  private final Provider<CommunityEditListContract.View> rootViewProvider;

  /**
   * This provider and the four after it supply base-class members assigned after construction, not
   * constructor arguments.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public CommunityEditListPresenter_Factory(
      Provider<CommunityEditListContract.Model> modelProvider,
      Provider<CommunityEditListContract.View> rootViewProvider,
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
  public CommunityEditListPresenter get() {
    // get() delegates so the static method holds the only copy of the build steps, shared with
    // direct static callers.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static CommunityEditListPresenter provideInstance(
      Provider<CommunityEditListContract.Model> modelProvider,
      Provider<CommunityEditListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The constructor receives just the model and view. The five members set below arrive only
    // after it returns, so the constructor must not use them.
    CommunityEditListPresenter instance = new CommunityEditListPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is asked once per presenter built. Whether it hands back a shared object
    // depends on how that binding is provided.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  public static CommunityEditListPresenter_Factory create(
      Provider<CommunityEditListContract.Model> modelProvider,
      Provider<CommunityEditListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // create() is a static creation point that stores the providers without resolving them;
    // failures surface at get().
    return new CommunityEditListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
