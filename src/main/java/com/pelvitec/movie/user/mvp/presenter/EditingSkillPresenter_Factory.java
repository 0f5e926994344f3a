/*
 * Yields EditingSkillPresenter objects for Dagger using seven providers stored at construction. No
 * provider is consulted until get(), which delegates to the static provideInstance. That method
 * passes a model and a view to the presenter constructor. It then assigns error handler,
 * application, image loader, app manager and repository manager through
 * HLWBasePresenter_MembersInjector, in that sequence. Each get() runs new, so presenters are never
 * reused by this factory, while provider results may or may not be shared.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.EditingSkillContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its state is limited to final providers, so it can be called for presenters again and again.
 */
public final class EditingSkillPresenter_Factory implements Factory<EditingSkillPresenter> {
  /**
   * Queried first on each build, since Java evaluates constructor arguments from left to right.
   */
  private final Provider<EditingSkillContract.Model> modelProvider;

  private final Provider<EditingSkillContract.View> rootViewProvider;

  /**
   * This provider and the next four feed fields assigned after construction rather than the
   * constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Keeps the providers untouched; a broken provider surfaces only once get() is called.
   */
  public EditingSkillPresenter_Factory(
      Provider<EditingSkillContract.Model> modelProvider,
      Provider<EditingSkillContract.View> rootViewProvider,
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
  public EditingSkillPresenter get() {
    // Routes through the static builder so direct static use and factory use behave the same.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static EditingSkillPresenter provideInstance(
      Provider<EditingSkillContract.Model> modelProvider,
      Provider<EditingSkillContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // A throw from the model provider means the view provider is never reached and the caller of
    // get() receives the exception.
    EditingSkillPresenter instance = new EditingSkillPresenter(modelProvider.get(), rootViewProvider.get());
    // Set only after the constructor has run, so the presenter constructor cannot depend on these
    // five fields.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Returned only after all five assignments; an exception from any provider on the way leaves
    // no presenter for the caller.
    return instance;
  }

  /**
   * Static route to a new factory, matching the constructor's seven parameters and order.
   */
  public static EditingSkillPresenter_Factory create(
      Provider<EditingSkillContract.Model> modelProvider,
      Provider<EditingSkillContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new EditingSkillPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
