/*
 * Creates UploadTipsPresenter objects for Dagger from seven providers kept in final fields. get()
 * hands them to the static provideInstance. That method constructs the presenter with the model
 * and view, then sets the five base-presenter fields through HLWBasePresenter_MembersInjector and
 * returns it. create wraps the constructor as a static call. No instance is kept, so every get()
 * builds a new presenter and calls each provider once.
 */
package com.pelvitec.movie.uploadfilm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

    public final class UploadTipsPresenter_Factory implements Factory<UploadTipsPresenter> {
      private final Provider<UploadTipsContract.Model> modelProvider;

      private final Provider<UploadTipsContract.View> rootViewProvider;

      private final Provider<RxErrorHandler> mErrorHandlerProvider;

      private final Provider<Application> mApplicationProvider;

      private final Provider<ImageLoader> mImageLoaderProvider;

      private final Provider<AppManager> mAppManagerProvider;

      private final Provider<IRepositoryManager> mRepositoryManagerProvider;

      /**
       * Just keeps the providers; no value is requested from them until a presenter is built.
       */
      public UploadTipsPresenter_Factory(Provider<UploadTipsContract.Model> modelProvider,
          Provider<UploadTipsContract.View> rootViewProvider,
          Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
          Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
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
      public UploadTipsPresenter get() {
        // Returns a new presenter each time, because the factory holds no reference to earlier
        // ones.
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
      }

      public static UploadTipsPresenter provideInstance(
          Provider<UploadTipsContract.Model> modelProvider,
          Provider<UploadTipsContract.View> rootViewProvider,
          Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
          Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
          Provider<IRepositoryManager> mRepositoryManagerProvider) {
        // Model and view are fixed at construction, before the injected fields exist. The
        // presenter's constructor therefore must not use the error handler, application, image
        // loader, app manager or repository manager.
        UploadTipsPresenter instance = new UploadTipsPresenter(modelProvider.get(), rootViewProvider.get());
        // Each base-class field is filled after construction from its matching provider, in this
        // fixed sequence.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
        // Reached only once all five fields are injected, so the caller gets a complete presenter.
        return instance;
      }

      /**
       * Static counterpart of the constructor that passes the providers through unchanged.
       */
      public static UploadTipsPresenter_Factory create(
          Provider<UploadTipsContract.Model> modelProvider,
          Provider<UploadTipsContract.View> rootViewProvider,
          Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
          Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
          Provider<IRepositoryManager> mRepositoryManagerProvider) {
        return new UploadTipsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
      }
    }
