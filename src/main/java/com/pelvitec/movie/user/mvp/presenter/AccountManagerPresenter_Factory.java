/*
 * Builds AccountManagerPresenter instances for Dagger from seven Providers held by the
 * constructor. get delegates to the static provideInstance, which creates the presenter from the
 * model and view, then fills the base class's fields through HLWBasePresenter_MembersInjector. It
 * then fills the presenter's own fields of the same names through
 * AccountManagerPresenter_MembersInjector. create is the static entry that wraps a set of
 * providers in a new factory.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.AccountManagerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountManagerPresenter_Factory implements Factory<AccountManagerPresenter> {
  private final Provider<AccountManagerContract.Model> modelProvider;

  private final Provider<AccountManagerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Used only for the base-class injection, since AccountManagerPresenter declares no repository
   * manager field of its own.
   */
  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public AccountManagerPresenter_Factory(
      Provider<AccountManagerContract.Model> modelProvider,
      Provider<AccountManagerContract.View> rootViewProvider,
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
  public AccountManagerPresenter get() {
    // Each call builds a new presenter; nothing here caches or reuses an earlier instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  /**
   * Static so callers holding providers can build a presenter without a factory object; field
   * injection happens after the constructor, so the constructor cannot rely on these fields.
   */
  public static AccountManagerPresenter provideInstance(Provider<AccountManagerContract.Model> modelProvider, Provider<AccountManagerContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
    AccountManagerPresenter instance = new AccountManagerPresenter(modelProvider.get(), rootViewProvider.get());
    // Sets the base class's fields first; every provider's get is called once here and again below
    // for the subclass.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // AccountManagerPresenter declares fields with the same names as the ones set above, so they
    // must be filled separately. Because get is called a second time, the subclass and base copies
    // may hold different objects if a provider returns a new one on each call.
    AccountManagerPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AccountManagerPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AccountManagerPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AccountManagerPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Takes providers in the same order as the constructor; swapping two providers of the same type
   * would not be caught by the compiler.
   */
  public static AccountManagerPresenter_Factory create(
      Provider<AccountManagerContract.Model> modelProvider,
      Provider<AccountManagerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new AccountManagerPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
