/*
 * Builds FeedBackDetailPresenter instances for Dagger. get hands the seven stored providers to the
 * static provideInstance. provideInstance constructs the presenter from the model and view and
 * sets five base-presenter fields through HLWBasePresenter_MembersInjector. It then sets four
 * fields the presenter declares itself through FeedBackDetailPresenter_MembersInjector. The error
 * handler, application, image loader and app manager providers are therefore each asked twice per
 * presenter, while the repository manager provider is asked once.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.FeedBackDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackDetailPresenter_Factory     implements Factory<FeedBackDetailPresenter>
{
  /**
   * Two providers go to the constructor; four of the other five are read twice, once for a base
   * field and once for the presenter's own field.
   */
  private final Provider<FeedBackDetailContract.Model> modelProvider;
  private final Provider<FeedBackDetailContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public FeedBackDetailPresenter_Factory(Provider<FeedBackDetailContract.Model> modelProvider, Provider<FeedBackDetailContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider)
  {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  /**
   * Returns a new presenter on every call; the factory stores no instance.
   */
  public FeedBackDetailPresenter get()
  {
    return provideInstance(this.modelProvider, this.rootViewProvider, this.mErrorHandlerProvider, this.mApplicationProvider, this.mImageLoaderProvider, this.mAppManagerProvider, this.mRepositoryManagerProvider);
  }

  public static FeedBackDetailPresenter provideInstance(Provider<FeedBackDetailContract.Model> modelProvider, Provider<FeedBackDetailContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider)
  {
    // Construction comes first, since every injector writes into the finished object.
    FeedBackDetailPresenter result = new FeedBackDetailPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(result, mRepositoryManagerProvider.get());
    // A second get on the same providers: the presenter's own fields receive whatever these calls
    // return, which equals the base fields only when a provider hands back the same object.
    FeedBackDetailPresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    FeedBackDetailPresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    FeedBackDetailPresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
    FeedBackDetailPresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    return result;
  }

  /**
   * Equivalent to the constructor; the providers are kept as given and are not read until get.
   */
  public static FeedBackDetailPresenter_Factory create(Provider<FeedBackDetailContract.Model> modelProvider, Provider<FeedBackDetailContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider)
  {
    return new FeedBackDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
