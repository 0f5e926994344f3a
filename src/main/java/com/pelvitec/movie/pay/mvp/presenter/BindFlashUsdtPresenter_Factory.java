/*
 * Supplies BindFlashUsdtPresenter objects. create() wraps seven providers in a new factory, and
 * get() delegates to the static provideInstance. That method constructs the presenter from a
 * contract model and view, then passes five shared framework objects to
 * HLWBasePresenter_MembersInjector in a fixed order. Every call produces a fresh presenter and
 * calls get() once on each provider.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.BindFlashUsdtContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindFlashUsdtPresenter_Factory implements Factory<BindFlashUsdtPresenter> {
    /**
     * Fields are final and set once by the constructor. Their order matches the parameter order of
     * create, the constructor and provideInstance, so arguments line up by position.
     */
    private final Provider<BindFlashUsdtContract.Model> modelProvider;
    private final Provider<BindFlashUsdtContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    public BindFlashUsdtPresenter_Factory(Provider<BindFlashUsdtContract.Model> modelProvider, Provider<BindFlashUsdtContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mRepositoryManagerProvider = mRepositoryManagerProvider;
    }

    @Override
    public BindFlashUsdtPresenter get() {
        // Forwards the stored providers unchanged, so any scoping or reuse of the objects depends
        // entirely on the providers passed in.
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    public static BindFlashUsdtPresenter provideInstance(Provider<BindFlashUsdtContract.Model> modelProvider, Provider<BindFlashUsdtContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        // Model and view are resolved first because they are the only constructor arguments. The
        // error handler, application, image loader, app manager and repository manager are set
        // afterwards, so they cannot be used inside the presenter's constructor.
        BindFlashUsdtPresenter instance = new BindFlashUsdtPresenter(modelProvider.get(), rootViewProvider.get());
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to calling the constructor. It adds no checks, so a null
     * provider only fails later, when provideInstance calls get() on it.
     */
    public static BindFlashUsdtPresenter_Factory create(Provider<BindFlashUsdtContract.Model> modelProvider, Provider<BindFlashUsdtContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        return new BindFlashUsdtPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }
}
