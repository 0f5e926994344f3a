/*
 * Builds ReportPresenter instances for Dagger. The factory holds seven providers, and each get()
 * passes them to the static provideInstance. That method builds a new presenter from the model and
 * view, then fills five base-presenter fields through HLWBasePresenter_MembersInjector. The static
 * create does the same job as the constructor.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.ReportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  /**
   * The model and view providers feed the presenter's constructor. The remaining five are used
   * only afterward, to set base-class fields.
   */
  private final Provider<ReportContract.Model> modelProvider;

  private final Provider<ReportContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public ReportPresenter_Factory(
      Provider<ReportContract.Model> modelProvider,
      Provider<ReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Providers are only stored here, not called, so no dependency is resolved until get() runs.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public ReportPresenter get() {
    // Every call builds a new ReportPresenter. Whether the injected collaborators are shared
    // between presenters depends on the bindings behind the providers, not on this factory.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static ReportPresenter provideInstance(
      Provider<ReportContract.Model> modelProvider,
      Provider<ReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The model is resolved before the view. The presenter must exist before its base fields can
    // be set, so those fields are still unset while the constructor runs and cannot be relied on
    // there.
    ReportPresenter instance =
        new ReportPresenter(modelProvider.get(), rootViewProvider.get());
    // The five base fields are set one provider at a time in this order. If a provider throws, the
    // partly built instance is never returned.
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

  public static ReportPresenter_Factory create(
      Provider<ReportContract.Model> modelProvider,
      Provider<ReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Equivalent to calling the constructor, offered as a static method.
    return new ReportPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
