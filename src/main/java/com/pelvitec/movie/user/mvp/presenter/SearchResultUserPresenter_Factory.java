/*
 * Builds SearchResultUserPresenter instances for dependency injection. Seven Providers are
 * captured by the constructor. get() passes them to the static provideInstance, which resolves the
 * model and view for construction. It then resolves five collaborators and writes them into
 * base-presenter fields through HLWBasePresenter_MembersInjector. Every call constructs a distinct
 * presenter, and create offers a static way to make the factory from providers.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.SearchResultUserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchResultUserPresenter_Factory implements Factory<SearchResultUserPresenter> {
  /**
   * Yields the model used as the first constructor argument.
   */
  private final Provider<SearchResultUserContract.Model> modelProvider;

  /**
   * Yields the view used as the second constructor argument.
   */
  private final Provider<SearchResultUserContract.View> rootViewProvider;

  /**
   * This and the next four providers are read only after construction, for base-class field
   * injection.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Captures the providers without invoking them, so building the factory never triggers
   * dependency creation.
   */
  public SearchResultUserPresenter_Factory(
      Provider<SearchResultUserContract.Model> modelProvider,
      Provider<SearchResultUserContract.View> rootViewProvider,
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

  /**
   * Reuses the static build path with this factory's providers and returns a new presenter each
   * time.
   */
  @Override
  public SearchResultUserPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }

  /**
   * Resolves model and view to build the presenter, then resolves and injects the remaining five
   * dependencies one after another.
   */
  public static SearchResultUserPresenter provideInstance(
      Provider<SearchResultUserContract.Model> modelProvider,
      Provider<SearchResultUserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    SearchResultUserPresenter instance =
        new SearchResultUserPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection happens after construction in the order error handler, application, image loader,
    // app manager, repository manager. The constructor cannot rely on these fields.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the supplied providers in a new factory and leaves all resolution to get().
   */
  public static SearchResultUserPresenter_Factory create(
      Provider<SearchResultUserContract.Model> modelProvider,
      Provider<SearchResultUserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new SearchResultUserPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
