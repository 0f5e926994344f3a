/*
 * Supplies ReviewLVideoPresenter objects to Dagger. The factory keeps one provider per dependency,
 * and get() forwards all seven to provideInstance. provideInstance creates a fresh presenter from
 * the contract model and view, then assigns the error handler, application, image loader, app
 * manager and repository manager through HLWBasePresenter_MembersInjector. create is a static
 * route to the same constructor.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.ReviewLVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReviewLVideoPresenter_Factory implements Factory<ReviewLVideoPresenter> {
  /**
   * The constructor of ReviewLVideoPresenter takes this model and the view below. The other
   * providers serve the field injection that follows.
   */
  private final Provider<ReviewLVideoContract.Model> modelProvider;

  private final Provider<ReviewLVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public ReviewLVideoPresenter_Factory(
      Provider<ReviewLVideoContract.Model> modelProvider,
      Provider<ReviewLVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Storing providers rather than values defers resolution, so no dependency is fetched until a
    // presenter is requested.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public ReviewLVideoPresenter get() {
    // No caching happens here: each get() yields a separate ReviewLVideoPresenter built from
    // whatever the providers return at that moment.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  public static ReviewLVideoPresenter provideInstance(
      Provider<ReviewLVideoContract.Model> modelProvider,
      Provider<ReviewLVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Construction must come first, since the base-class fields are written on the finished
    // object. Code in the presenter's constructor therefore cannot depend on them.
    ReviewLVideoPresenter instance =
        new ReviewLVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // Error handler first, then application, image loader, app manager and repository manager. Any
    // provider failure aborts the build before the instance is returned.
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

  public static ReviewLVideoPresenter_Factory create(
      Provider<ReviewLVideoContract.Model> modelProvider,
      Provider<ReviewLVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Thin static wrapper around the constructor; the providers are passed through unchanged.
    return new ReviewLVideoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
