/*
 * Builds UploadRechargeRecordPresenter objects for Dagger from seven stored providers. Each get()
 * call passes them to the static provideInstance(). That method asks the model and view providers
 * for values and constructs the presenter with them. It then sets the error handler, application,
 * image loader, app manager and repository manager through HLWBasePresenter_MembersInjector.
 * Nothing is cached here, so whether two presenters share a dependency depends only on what each
 * provider returns.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.UploadRechargeRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadRechargeRecordPresenter_Factory implements Factory<UploadRechargeRecordPresenter> {
  /**
   * Supplies the contract model, which becomes the presenter's first constructor argument.
   */
  private final Provider<UploadRechargeRecordContract.Model> modelProvider;

  /**
   * Supplies the view, the second constructor argument, so the presenter is bound to it from
   * construction.
   */
  private final Provider<UploadRechargeRecordContract.View> rootViewProvider;

  /**
   * This and the next four providers are read only after the presenter exists, to fill
   * base-presenter fields.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Only stores the providers and calls none of them, so a failing provider surfaces at the first
   * get(), not here.
   */
  public UploadRechargeRecordPresenter_Factory(
      Provider<UploadRechargeRecordContract.Model> modelProvider,
      Provider<UploadRechargeRecordContract.View> rootViewProvider,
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
  public UploadRechargeRecordPresenter get() {
    // Delegates to the static method so the factory and direct callers of provideInstance() share
    // the same assembly steps.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static UploadRechargeRecordPresenter provideInstance(
      Provider<UploadRechargeRecordContract.Model> modelProvider,
      Provider<UploadRechargeRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Constructor injection must come first because the field setters below need an existing
    // instance. As a result, the presenter's constructor runs with the five base fields still
    // unset.
    UploadRechargeRecordPresenter instance =
        new UploadRechargeRecordPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider's get() is called once per presenter built, so an unscoped provider hands
    // every presenter its own object.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut equal to calling the public constructor with the same seven providers.
   */
  public static UploadRechargeRecordPresenter_Factory create(
      Provider<UploadRechargeRecordContract.Model> modelProvider,
      Provider<UploadRechargeRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new UploadRechargeRecordPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
