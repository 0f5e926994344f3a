/*
 * Dagger factory that builds a TestPresenter each time get() is called. provideInstance first
 * constructs the presenter from the model and view providers. It then sets the base-class fields
 * through HLWBasePresenter_MembersInjector, and finally this class's own fields through
 * TestPresenter_MembersInjector. The providers are raw types, so each value is cast when it is
 * read.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.TestContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TestPresenter_Factory implements Factory<TestPresenter> {
  /**
   * Each provider is kept unresolved here; nothing is fetched until get() runs.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  private final Provider mRepositoryManagerProvider;

  public TestPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public TestPresenter get() {
    // Delegates to the static builder, so every call yields a new presenter rather than a cached
    // one.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static TestPresenter provideInstance(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    // The constructor gets only the model and view, so every injected field is still null here and
    // during TestPresenter's own field initializers.
    TestPresenter instance = new TestPresenter((TestContract.Model) modelProvider.get(), (TestContract.View) rootViewProvider.get());

    // Base-class fields are set before the subclass fields, and the repository manager is set only
    // on the base class.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler)mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, (Application)mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader)mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, (AppManager)mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, (IRepositoryManager)mRepositoryManagerProvider.get());
    // The error handler, application, image loader and app manager providers are each asked a
    // second time for the subclass copies. Both fields therefore hold the same object only if the
    // provider returns the same instance on each get().
    TestPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler)mErrorHandlerProvider.get());
    TestPresenter_MembersInjector.injectMApplication(instance, (Application)mApplicationProvider.get());
    TestPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader)mImageLoaderProvider.get());
    TestPresenter_MembersInjector.injectMAppManager(instance, (AppManager)mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor; it fetches nothing from the providers.
   */
  public static TestPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    return new TestPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
