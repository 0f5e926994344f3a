package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.RedemptionCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates RedemptionCodePresenter from seven providers: model and view through the constructor,
 * and five base fields afterwards.
 */
public final class RedemptionCodePresenter_Factory implements Factory<RedemptionCodePresenter> {
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  private final Provider mRepositoryManagerProvider;

  private final Provider rootViewProvider;

  private final Provider modelProvider;

  /**
   * Only stores the providers, and nothing is resolved until get() is called.
   */
  public RedemptionCodePresenter_Factory(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
      Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mRepositoryManagerProvider = mRepositoryManagerProvider;
  }

  @Override
  public RedemptionCodePresenter get() {
    // Each call builds a new presenter and calls every provider's get() once.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static RedemptionCodePresenter provideInstance(Provider modelProvider,
      Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    // These casts throw ClassCastException if a provider supplies the wrong type.
    RedemptionCodePresenter result = new RedemptionCodePresenter((RedemptionCodeContract.Model) modelProvider.get(), (RedemptionCodeContract.View) rootViewProvider.get());
    // Base-class fields are assigned after construction, so the constructor cannot rely on them.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(result, (RxErrorHandler) mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(result, (Application) mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(result, (ImageLoader) mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(result, (AppManager) mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(result, (IRepositoryManager) mRepositoryManagerProvider.get());
    return result;
  }

  /**
   * This static entry does the same as the constructor and takes the same argument order.
   */
  public static RedemptionCodePresenter_Factory create(Provider modelProvider,
      Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
    return new RedemptionCodePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
