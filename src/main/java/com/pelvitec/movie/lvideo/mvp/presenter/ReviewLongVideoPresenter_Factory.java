/*
 * Creates ReviewLongVideoPresenter objects for Dagger. get() passes the seven stored providers to
 * the static provideInstance. provideInstance constructs the presenter from the model and view,
 * then sets five base-presenter fields via HLWBasePresenter_MembersInjector.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.ReviewLongVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReviewLongVideoPresenter_Factory
    implements Factory<ReviewLongVideoPresenter> {
  /**
   * Assigned once in the constructor and only read afterward. The model and view go to the
   * presenter's constructor, and the rest go to field injection.
   */
  private Provider<ReviewLongVideoContract.Model> modelProvider;

  private Provider<ReviewLongVideoContract.View> rootViewProvider;

  private Provider<RxErrorHandler> mErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> mImageLoaderProvider;

  private Provider<AppManager> mAppManagerProvider;

  private Provider<IRepositoryManager> mRepositoryManagerProvider;

  public ReviewLongVideoPresenter_Factory(
      Provider<ReviewLongVideoContract.Model> modelProvider,
      Provider<ReviewLongVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Only the providers are kept, so nothing is resolved until get() runs.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public ReviewLongVideoPresenter get() {
    // Each call returns a newly built ReviewLongVideoPresenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static ReviewLongVideoPresenter provideInstance(
      Provider<ReviewLongVideoContract.Model> modelProvider,
      Provider<ReviewLongVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The presenter is built from the model and view before any base field is set, so those fields
    // cannot be used inside its constructor.
    ReviewLongVideoPresenter instance =
        new ReviewLongVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // The remaining dependencies are injected in a fixed order. A provider that throws stops the
    // build, and nothing is returned.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(
        instance, mRepositoryManagerProvider.get());
    return instance;
  }
}
