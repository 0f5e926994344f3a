/*
 * Supplies InvitationCodePresenter to dagger from seven providers. The model and view go into the
 * constructor. The error handler, application, image loader, app manager and repository manager
 * are set afterwards through HLWBasePresenter_MembersInjector. Providers are only stored until a
 * presenter is requested.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.InvitationCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory; get is the call the component makes for each InvitationCodePresenter it needs.
 */
public final class InvitationCodePresenter_Factory implements Factory<InvitationCodePresenter> {
  /**
   * Each provider field is resolved once for every presenter built, inside provideInstance.
   */
  private final Provider<InvitationCodeContract.Model> modelProvider;

  private final Provider<InvitationCodeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Keeps references only; building and provider lookups wait for get.
   */
  public InvitationCodePresenter_Factory(
      Provider<InvitationCodeContract.Model> modelProvider,
      Provider<InvitationCodeContract.View> rootViewProvider,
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
   * Returns a newly built presenter on every call, because no instance is cached here.
   */
  @Override
  public InvitationCodePresenter get() {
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
   * The base fields are injected after construction, so InvitationCodePresenter's constructor and
   * field initializers run before mRepositoryManager is set. init's null check on
   * mRepositoryManager covers a presenter built without it.
   */
  public static InvitationCodePresenter provideInstance(
      Provider<InvitationCodeContract.Model> modelProvider,
      Provider<InvitationCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    InvitationCodePresenter result =
        new InvitationCodePresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(result, mRepositoryManagerProvider.get());
    return result;
  }

  /**
   * Static helper that wraps the seven providers in a new factory, the same as calling the
   * constructor.
   */
  public static InvitationCodePresenter_Factory create(
      Provider<InvitationCodeContract.Model> modelProvider,
      Provider<InvitationCodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new InvitationCodePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mRepositoryManagerProvider);
  }
}
