/*
 * Builds ChargeRecordPresenter objects from seven providers. The model and view providers go into
 * the presenter constructor. The other five set base presenter fields through
 * HLWBasePresenter_MembersInjector: error handler, application, image loader, app manager and
 * repository manager. Neither the constructor nor create calls any provider; resolution waits
 * until get or provideInstance runs. Each get call goes through provideInstance, which calls every
 * provider once and returns a new presenter, so reuse of one presenter depends on whatever wraps
 * this factory.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.ChargeRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChargeRecordPresenter_Factory implements Factory<ChargeRecordPresenter> {
  /**
   * Supplies the model handed first to the presenter constructor.
   */
  private final Provider<ChargeRecordContract.Model> modelProvider;

  /**
   * Supplies the view handed second to the presenter constructor.
   */
  private final Provider<ChargeRecordContract.View> rootViewProvider;

  /**
   * This and the four providers after it feed base presenter fields, not the constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  /**
   * Saves the providers without calling them; a dependency that cannot be built surfaces only when
   * get runs.
   */
  public ChargeRecordPresenter_Factory(
      Provider<ChargeRecordContract.Model> modelProvider,
      Provider<ChargeRecordContract.View> rootViewProvider,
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
  public ChargeRecordPresenter get() {
    // Delegates to provideInstance, so the instance and static paths build presenters alike.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static ChargeRecordPresenter provideInstance(
      Provider<ChargeRecordContract.Model> modelProvider,
      Provider<ChargeRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Model and view are resolved first. The base fields set below are still unset inside the
    // presenter constructor, so it cannot rely on them.
    ChargeRecordPresenter instance = new ChargeRecordPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection follows construction in a fixed order, each provider called exactly once. A
    // throwing provider means the partly injected presenter is never returned.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    // Returned with all five base fields set; the empty ChargeRecordPresenter_MembersInjector adds
    // nothing beyond them.
    return instance;
  }

  public static ChargeRecordPresenter_Factory create(
      Provider<ChargeRecordContract.Model> modelProvider,
      Provider<ChargeRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // Static route to a factory, equal to calling the constructor with the same seven providers.
    return new ChargeRecordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
