/*
 * Builds ShareAccessPrivilegePresenter instances for dependency injection. The factory holds seven
 * providers, and each get() constructs a new presenter from the model and view providers and then
 * fills the base presenter's fields. Construction always comes before field injection, so those
 * fields are still unset while the constructor runs.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.ShareAccessPrivilegeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShareAccessPrivilegePresenter_Factory implements Factory<ShareAccessPrivilegePresenter> {
  /**
   * The providers are raw types and provideInstance casts each result, so a provider that yields
   * the wrong type fails with ClassCastException when the presenter is built.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  private final Provider mRepositoryManagerProvider;

  public ShareAccessPrivilegePresenter_Factory(Provider modelProvider,
      Provider rootViewProvider, Provider mErrorHandlerProvider,
      Provider mApplicationProvider, Provider mImageLoaderProvider,
      Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public ShareAccessPrivilegePresenter get() {
    // Delegates to the static path, so callers that hold providers but no factory get the same
    // build steps.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  /**
   * Calls get() once on each provider per instance built. For example, two get() calls on this
   * factory produce two presenters, each filled from its own round of provider results.
   */
  public static ShareAccessPrivilegePresenter provideInstance(Provider modelProvider,
      Provider rootViewProvider, Provider mErrorHandlerProvider,
      Provider mApplicationProvider, Provider mImageLoaderProvider,
      Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    ShareAccessPrivilegePresenter instance = new ShareAccessPrivilegePresenter((ShareAccessPrivilegeContract.Model) modelProvider.get(), (ShareAccessPrivilegeContract.View) rootViewProvider.get());
    // These setters fill fields declared on HLWBasePresenter. That includes mApplication, which
    // queryShareAddr passes to composeHasLoading and to the subscriber, so skipping these calls
    // would leave such fields null when the presenter is used.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, (IRepositoryManager) mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It stores the providers without calling any of them.
   */
  public static ShareAccessPrivilegePresenter_Factory create(Provider modelProvider,
      Provider rootViewProvider, Provider mErrorHandlerProvider,
      Provider mApplicationProvider, Provider mImageLoaderProvider,
      Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    return new ShareAccessPrivilegePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
