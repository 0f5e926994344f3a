/*
 * Builds BindInfoPresenter instances for Dagger from seven Providers kept in final fields. get
 * delegates to the static provideInstance, which constructs the presenter from the model and view
 * providers. It then sets five inherited fields through HLWBasePresenter_MembersInjector. create
 * wraps a given set of providers in a new factory.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.BindInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindInfoPresenter_Factory implements Factory<BindInfoPresenter> {
  /**
   * Supplies the model passed to the BindInfoPresenter constructor.
   */
  private final Provider<BindInfoContract.Model> modelProvider;

  /**
   * Supplies the view passed to the BindInfoPresenter constructor together with the model.
   */
  private final Provider<BindInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Used only for the base-class setter below; no injection step specific to BindInfoPresenter is
   * made.
   */
  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get runs.
   */
  public BindInfoPresenter_Factory(
      Provider<BindInfoContract.Model> modelProvider,
      Provider<BindInfoContract.View> rootViewProvider,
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
  public BindInfoPresenter get() {
    // Every call creates a fresh presenter by calling each provider again.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  /**
   * Usable without a factory instance; field injection runs only after the constructor returns, so
   * the constructor cannot read these fields.
   */
  public static BindInfoPresenter provideInstance(Provider<BindInfoContract.Model> modelProvider, Provider<BindInfoContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
    BindInfoPresenter instance = new BindInfoPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get is called exactly once here, and the result goes to the matching
    // inherited field.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Parameters follow the constructor's order; swapping two of the same type would still compile.
   */
  public static BindInfoPresenter_Factory create(
      Provider<BindInfoContract.Model> modelProvider,
      Provider<BindInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new BindInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
