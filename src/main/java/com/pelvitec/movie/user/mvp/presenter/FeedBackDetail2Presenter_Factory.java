/*
 * Builds FeedBackDetail2Presenter instances for Dagger from seven stored providers. get passes
 * those providers to the static provideInstance. provideInstance constructs the presenter from the
 * model and view, then fills five fields declared on the base presenter through
 * HLWBasePresenter_MembersInjector. create wraps the constructor. Each get builds a fresh
 * presenter and asks each provider once; whether the providers hand back shared objects is up to
 * them.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.FeedBackDetail2Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackDetail2Presenter_Factory     implements Factory<FeedBackDetail2Presenter>
{
  /**
   * Model and view feed the presenter constructor; the other five providers feed base-presenter
   * fields that are set after construction.
   */
  private final Provider<FeedBackDetail2Contract.Model> modelProvider;
  private final Provider<FeedBackDetail2Contract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public FeedBackDetail2Presenter_Factory(Provider<FeedBackDetail2Contract.Model> modelProvider, Provider<FeedBackDetail2Contract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider)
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
   * Nothing is cached in the factory, so every call returns a new presenter.
   */
  public FeedBackDetail2Presenter get()
  {
    return provideInstance(this.modelProvider, this.rootViewProvider, this.mErrorHandlerProvider, this.mApplicationProvider, this.mImageLoaderProvider, this.mAppManagerProvider, this.mRepositoryManagerProvider);
  }

  public static FeedBackDetail2Presenter provideInstance(Provider<FeedBackDetail2Contract.Model> modelProvider, Provider<FeedBackDetail2Contract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider)
  {
    // The presenter must exist before its fields can be written, so construction comes first; each
    // of the five injections then calls its provider's get exactly once.
    FeedBackDetail2Presenter result = new FeedBackDetail2Presenter(modelProvider.get(), rootViewProvider.get());
    HLWBasePresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(result, mRepositoryManagerProvider.get());
    return result;
  }

  /**
   * Gives the same result as the constructor; providers are stored unchecked, so a null one fails
   * only when get reaches it.
   */
  public static FeedBackDetail2Presenter_Factory create(Provider<FeedBackDetail2Contract.Model> modelProvider, Provider<FeedBackDetail2Contract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider)
  {
    return new FeedBackDetail2Presenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
