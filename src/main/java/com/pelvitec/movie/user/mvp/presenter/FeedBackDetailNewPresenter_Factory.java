/*
 * Builds FeedBackDetailNewPresenter instances for Dagger from seven providers held in final
 * fields. get forwards them to the static provideInstance. provideInstance creates the presenter
 * from the model and view providers, then writes five inherited fields through
 * HLWBasePresenter_MembersInjector. create is a static equivalent of the constructor. No instance
 * is kept, so each get yields a separate presenter, and each provider is asked once per presenter.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.FeedBackDetailNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackDetailNewPresenter_Factory     implements Factory<FeedBackDetailNewPresenter>
{
  /**
   * Only the first two providers reach the constructor; the remaining five supply fields of the
   * base presenter.
   */
  private final Provider<FeedBackDetailNewContract.Model> modelProvider;
  private final Provider<FeedBackDetailNewContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public FeedBackDetailNewPresenter_Factory(Provider<FeedBackDetailNewContract.Model> modelProvider, Provider<FeedBackDetailNewContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider)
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
   * Delegates to provideInstance with the stored providers, so static callers and get share one
   * construction path.
   */
  public FeedBackDetailNewPresenter get()
  {
    return provideInstance(this.modelProvider, this.rootViewProvider, this.mErrorHandlerProvider, this.mApplicationProvider, this.mImageLoaderProvider, this.mAppManagerProvider, this.mRepositoryManagerProvider);
  }

  public static FeedBackDetailNewPresenter provideInstance(Provider<FeedBackDetailNewContract.Model> modelProvider, Provider<FeedBackDetailNewContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider)
  {
    // Construction must come before injection because the injector methods write into the finished
    // object; the provider order here fixes the order of the get calls.
    FeedBackDetailNewPresenter result = new FeedBackDetailNewPresenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(result, mRepositoryManagerProvider.get());
    return result;
  }

  /**
   * Stores the providers exactly as passed; a null provider shows up as a NullPointerException on
   * the first get.
   */
  public static FeedBackDetailNewPresenter_Factory create(Provider<FeedBackDetailNewContract.Model> modelProvider, Provider<FeedBackDetailNewContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider)
  {
    return new FeedBackDetailNewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
