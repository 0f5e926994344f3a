/*
 * Builds LoginRegisterPresenter objects for Dagger. The constructor only stores seven providers.
 * Each get() passes them to the static provideInstance, which pulls a model and view for the
 * presenter constructor and then fills five base presenter fields through
 * HLWBasePresenter_MembersInjector. Nothing is cached here, so every get() returns a new presenter
 * and calls every provider once.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.LoginRegisterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRegisterPresenter_Factory implements Factory<LoginRegisterPresenter> {
  // The model and view providers feed the presenter constructor. The other five providers feed
  // only the field injections that run after construction.
  private final Provider<LoginRegisterContract.Model> modelProvider;

  private final Provider<LoginRegisterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public LoginRegisterPresenter_Factory(Provider<LoginRegisterContract.Model> modelProvider,
      Provider<LoginRegisterContract.View> rootViewProvider,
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
  public LoginRegisterPresenter get() {
    // Delegates to the static builder with the stored providers, so a presenter built through
    // get() and one built through provideInstance are wired the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }

  public static LoginRegisterPresenter provideInstance(
      Provider<LoginRegisterContract.Model> modelProvider,
      Provider<LoginRegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    // The presenter is constructed before any field is set, so while its constructor runs it has
    // only the model and view passed here and none of the five base fields yet.
    LoginRegisterPresenter instance = new LoginRegisterPresenter(modelProvider.get(), rootViewProvider.get());
    // The injections run in a fixed order, error handler first and repository manager last, and
    // each takes a fresh get() from its own provider.
    HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
    return instance;
  }

  // Same as calling the constructor directly. The seven providers are positional and must follow
  // the order the constructor and provideInstance expect.
  public static LoginRegisterPresenter_Factory create(
      Provider<LoginRegisterContract.Model> modelProvider,
      Provider<LoginRegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<IRepositoryManager> mRepositoryManagerProvider) {
    return new LoginRegisterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
  }
}
