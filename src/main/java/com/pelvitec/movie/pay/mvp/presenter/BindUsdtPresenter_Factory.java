/*
 * Produces BindUsdtPresenter instances for dependency injection. The static create() builds a
 * factory around seven providers. get() passes them to provideInstance, which calls the
 * presenter's constructor with a BindUsdtContract model and view, then sets five framework
 * dependencies through HLWBasePresenter_MembersInjector. No result is kept, so each get() returns
 * a new presenter and triggers one get() on every provider.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.pay.mvp.contract.BindUsdtContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindUsdtPresenter_Factory implements Factory<BindUsdtPresenter> {
    /**
     * All seven providers are final and kept in the same order used by the constructor, create and
     * provideInstance, so the calls line up position by position.
     */
    private final Provider<BindUsdtContract.Model> modelProvider;
    private final Provider<BindUsdtContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    public BindUsdtPresenter_Factory(Provider<BindUsdtContract.Model> modelProvider, Provider<BindUsdtContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mRepositoryManagerProvider = mRepositoryManagerProvider;
    }

    @Override
    public BindUsdtPresenter get() {
        // Delegates with the fields in declaration order. Because provideInstance is static, code
        // holding only the providers can build a presenter without a factory.
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    public static BindUsdtPresenter provideInstance(Provider<BindUsdtContract.Model> modelProvider, Provider<BindUsdtContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        // Injection follows construction because the injector needs the finished object. The error
        // handler, application, image loader, app manager and repository manager are therefore
        // still unset while BindUsdtPresenter's constructor runs.
        BindUsdtPresenter instance = new BindUsdtPresenter(modelProvider.get(), rootViewProvider.get());
        // No provided value is checked here before it is passed on.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
        return instance;
    }

    /**
     * Same as the public constructor, with the same argument order. A null provider is not
     * rejected here and only fails when get() calls it.
     */
    public static BindUsdtPresenter_Factory create(Provider<BindUsdtContract.Model> modelProvider, Provider<BindUsdtContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        return new BindUsdtPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }
}
