/*
 * Builds SearchHotPresenter instances for Dagger from seven providers. Two of them supply the
 * constructor's model and view, and the other five fill base-class fields through
 * HLWBasePresenter_MembersInjector once the object exists. Every get call builds a new presenter
 * and asks each provider again.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.search.mvp.contract.SearchHotContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchHotPresenter_Factory implements Factory<SearchHotPresenter> {
    private final Provider<SearchHotContract.Model> modelProvider;

    private final Provider<SearchHotContract.View> rootViewProvider;

    /**
     * This provider and the four below it are used only after construction, for the base-class
     * fields.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    public SearchHotPresenter_Factory(
            Provider<SearchHotContract.Model> modelProvider,
            Provider<SearchHotContract.View> rootViewProvider,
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
    public SearchHotPresenter get() {
        // Routes through the static builder so that Dagger and direct callers share one sequence
        // of steps.
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    public static SearchHotPresenter provideInstance(
            Provider<SearchHotContract.Model> modelProvider,
            Provider<SearchHotContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<IRepositoryManager> mRepositoryManagerProvider) {
        // The constructor only passes model and view up; init, which reads the bundle and calls
        // the view, is not run here and is left to the caller.
        SearchHotPresenter instance = new SearchHotPresenter(modelProvider.get(), rootViewProvider.get());
        // The injections run in a fixed order, and each provider's get is called exactly once per
        // build.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
        // The returned presenter has its base fields set but no rank or video data until init
        // runs.
        return instance;
    }

    public static SearchHotPresenter_Factory create(
            Provider<SearchHotContract.Model> modelProvider,
            Provider<SearchHotContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<IRepositoryManager> mRepositoryManagerProvider) {
        // Keeps the providers as given; no presenter is created until get is called.
        return new SearchHotPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }
}
