/*
 * Builds CreationCenterNewPresenter objects for Dagger from seven providers that the factory
 * holds. The constructor only stores the providers. get() hands them to the static
 * provideInstance, which first asks for the model and view to pass to the presenter constructor.
 * It then assigns error handler, application, image loader, app manager and repository manager
 * through HLWBasePresenter_MembersInjector, in that fixed order. Every get() call runs new, so
 * callers receive a fresh presenter each time, while the objects the providers return may or may
 * not be shared.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.CreationCenterNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its only state is the seven final provider fields, so one factory can serve any number of get()
 * calls.
 */
public final class CreationCenterNewPresenter_Factory implements Factory<CreationCenterNewPresenter> {
  /**
   * Queried first when a presenter is built, because Java evaluates constructor arguments left to
   * right, before rootViewProvider.
   */
  private final Provider<CreationCenterNewContract.Model> modelProvider;

  private final Provider<CreationCenterNewContract.View> rootViewProvider;

  /**
   * This and the four providers after it feed fields set after construction, not constructor
   * arguments.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only keeps references and asks no provider for anything, so a failing provider shows up later,
   * inside get().
   */
  public CreationCenterNewPresenter_Factory(
      Provider<CreationCenterNewContract.Model> modelProvider,
      Provider<CreationCenterNewContract.View> rootViewProvider,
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
  public CreationCenterNewPresenter get() {
    // Passes the stored providers to the static builder, so building through a factory instance
    // and building directly give the same result.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static CreationCenterNewPresenter provideInstance(
      Provider<CreationCenterNewContract.Model> modelProvider,
      Provider<CreationCenterNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // If the model provider throws, the view provider is never asked and nothing is returned; a
    // failure in either one propagates to the caller of get().
    CreationCenterNewPresenter instance = new CreationCenterNewPresenter(modelProvider.get(), rootViewProvider.get());
    // These assignments happen after the presenter constructor has returned, so code in that
    // constructor does not see the values supplied here.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // The presenter is returned only after all five setters have run; an exception from any
    // provider partway through means the partly filled object is never handed out.
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order.
   */
  public static CreationCenterNewPresenter_Factory create(
      Provider<CreationCenterNewContract.Model> modelProvider,
      Provider<CreationCenterNewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new CreationCenterNewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
