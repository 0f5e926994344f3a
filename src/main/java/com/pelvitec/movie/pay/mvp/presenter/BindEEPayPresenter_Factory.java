/*
 * Builds BindEEPayPresenter instances on request. It keeps seven providers. Each get() pulls a
 * model and a view to call the presenter's two-argument constructor, then pulls five framework
 * objects and hands them to HLWBasePresenter_MembersInjector. Nothing is cached here, so every
 * get() yields a new presenter and calls each provider's get() once.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.common.model.HModel;
import com.pelvitec.movie.pay.mvp.contract.BindEEPayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindEEPayPresenter_Factory implements Factory<BindEEPayPresenter> {
    /**
     * Providers are stored in alphabetical field order, not the order provideInstance takes them;
     * get() does the reordering.
     */
    private Provider<AppManager> mAppManagerProvider;
    private Provider<Application> mApplicationProvider;
    private Provider<RxErrorHandler> mErrorHandlerProvider;
    private Provider<ImageLoader> mImageLoaderProvider;
    private Provider<IRepositoryManager> mRepositoryManagerProvider;
    private Provider<HModel> modelProvider;
    private Provider<BindEEPayContract.View> rootViewProvider;

    /**
     * Constructor parameters follow the same alphabetical order as the fields, so callers must
     * pass the model provider sixth and the view provider seventh.
     */
    public BindEEPayPresenter_Factory(
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<IRepositoryManager> mRepositoryManagerProvider,
            Provider<HModel> modelProvider,
            Provider<BindEEPayContract.View> rootViewProvider) {
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mRepositoryManagerProvider = mRepositoryManagerProvider;
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public BindEEPayPresenter get() {
        // Arguments are rearranged here into provideInstance's order: model, view, error handler,
        // application, image loader, app manager, repository manager.
        return provideInstance(this.modelProvider, this.rootViewProvider, this.mErrorHandlerProvider, this.mApplicationProvider, this.mImageLoaderProvider, this.mAppManagerProvider, this.mRepositoryManagerProvider);
    }

    public static BindEEPayPresenter provideInstance(Provider<HModel> modelProvider, Provider<BindEEPayContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        // Construction comes first because the injector calls need an existing instance. As a
        // result, the five injected values are not yet set while the presenter's constructor body
        // runs.
        BindEEPayPresenter instance = new BindEEPayPresenter(modelProvider.get(), rootViewProvider.get());
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
        return instance;
    }
}
