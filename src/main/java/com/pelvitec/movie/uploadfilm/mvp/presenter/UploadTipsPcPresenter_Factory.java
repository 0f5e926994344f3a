/*
 * Creates UploadTipsPcPresenter objects for Dagger from seven providers kept in final fields.
 * get() passes the stored providers to the static provideInstance. That method builds the
 * presenter from the model and view, then fills the five base-presenter fields through
 * HLWBasePresenter_MembersInjector before returning it. create is a static alternative to the
 * constructor. Nothing is cached, so each get() yields a new presenter and asks every provider for
 * a value once.
 */
package com.pelvitec.movie.uploadfilm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.uploadfilm.mvp.contract.UploadTipsPcContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

    public final class UploadTipsPcPresenter_Factory implements Factory<UploadTipsPcPresenter> {
      private final Provider<UploadTipsPcContract.Model> modelProvider;

      private final Provider<UploadTipsPcContract.View> rootViewProvider;

      private final Provider<RxErrorHandler> mErrorHandlerProvider;

      private final Provider<Application> mApplicationProvider;

      private final Provider<ImageLoader> mImageLoaderProvider;

      private final Provider<AppManager> mAppManagerProvider;

      private final Provider<IRepositoryManager> mRepositoryManagerProvider;

      /**
       * Only stores the providers; none of them is asked for a value until get() or
       * provideInstance runs.
       */
      public UploadTipsPcPresenter_Factory(Provider<UploadTipsPcContract.Model> modelProvider,
          Provider<UploadTipsPcContract.View> rootViewProvider,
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
      public UploadTipsPcPresenter get() {
        // Produces a fresh presenter on every call, since nothing here keeps the previous one.
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
      }

      public static UploadTipsPcPresenter provideInstance(
          Provider<UploadTipsPcContract.Model> modelProvider,
          Provider<UploadTipsPcContract.View> rootViewProvider,
          Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
          Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
          Provider<IRepositoryManager> mRepositoryManagerProvider) {
        // The model and view go in through the constructor, so they are set before any of the
        // injected fields below. Code running inside the constructor cannot rely on the error
        // handler, application, image loader, app manager or repository manager yet.
        UploadTipsPcPresenter instance = new UploadTipsPcPresenter(modelProvider.get(), rootViewProvider.get());
        // The five base-class fields are set one by one after construction, each from its own
        // provider's get().
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
        // Returned only after all five injections, so callers receive a fully wired presenter.
        return instance;
      }

      /**
       * Static equivalent of the public constructor; it neither checks nor wraps the providers.
       */
      public static UploadTipsPcPresenter_Factory create(
          Provider<UploadTipsPcContract.Model> modelProvider,
          Provider<UploadTipsPcContract.View> rootViewProvider,
          Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
          Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
          Provider<IRepositoryManager> mRepositoryManagerProvider) {
        return new UploadTipsPcPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
      }
    }
