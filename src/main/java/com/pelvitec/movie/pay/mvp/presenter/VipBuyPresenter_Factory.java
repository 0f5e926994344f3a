/*
 * Supplies VipBuyPresenter objects to Dagger. get() hands the seven stored providers to the static
 * provideInstance(). That method constructs the presenter with the model and view, then fills five
 * base-presenter fields through HLWBasePresenter_MembersInjector. create() builds the factory
 * statically, and no presenter is cached.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.VipBuyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipBuyPresenter_Factory implements Factory<VipBuyPresenter> {
  /**
   * Source of the contract model passed to the presenter's constructor along with the view from
   * the next provider.
   */
  private final Provider<VipBuyContract.Model> modelProvider;

  private final Provider<VipBuyContract.View> rootViewProvider;

  /**
   * This provider and the four after it serve only the field-injection calls that follow
   * construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Stores the providers as given; none are called until a presenter is requested.
   */
  public VipBuyPresenter_Factory(
      Provider<VipBuyContract.Model> modelProvider,
      Provider<VipBuyContract.View> rootViewProvider,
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
  public VipBuyPresenter get() {
    // Delegates so that get() and the static provideInstance() assemble the presenter the same
    // way.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static VipBuyPresenter provideInstance(
      Provider<VipBuyContract.Model> modelProvider,
      Provider<VipBuyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // VipBuyPresenter's constructor already looks up its wallet service here, before the five base
    // fields below are set, so that lookup cannot depend on them.
    VipBuyPresenter instance = new VipBuyPresenter(modelProvider.get(), rootViewProvider.get());
    // Each base field is filled from one fresh provider call, in a fixed order ending with the
    // repository manager.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Returned uncached, so repeated get() calls yield separate presenters.
    return instance;
  }

  /**
   * Static equivalent of the public constructor, taking the same seven providers in the same
   * order.
   */
  public static VipBuyPresenter_Factory create(
      Provider<VipBuyContract.Model> modelProvider,
      Provider<VipBuyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new VipBuyPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
