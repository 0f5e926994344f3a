/*
 * Builds WorksListPresenter instances. It calls the two-argument constructor with the model and
 * view, then fills the five base-class fields (error handler, application, image loader, app
 * manager, repository manager) through HLWBasePresenter_MembersInjector.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.lvideo.mvp.contract.WorksListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorksListPresenter_Factory implements Factory<WorksListPresenter> {
    /**
     * The providers are only stored; none of them is queried until get or provideInstance runs.
     */
    private final Provider<WorksListContract.Model> modelProvider;
    private final Provider<WorksListContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    public WorksListPresenter_Factory(
            Provider<WorksListContract.Model> modelProvider,
            Provider<WorksListContract.View> rootViewProvider,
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

    /**
     * Each call queries every provider again and builds a new presenter.
     */
    @Override
    public WorksListPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    public static WorksListPresenter provideInstance(
            Provider<WorksListContract.Model> modelProvider,
            Provider<WorksListContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<IRepositoryManager> mRepositoryManagerProvider) {
        // The constructor runs before the base fields are set, so mRepositoryManager and
        // mApplication are still unset while it runs; the presenter first uses mRepositoryManager
        // later, in init.
        WorksListPresenter instance = new WorksListPresenter(modelProvider.get(), rootViewProvider.get());
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; nothing is built until get is called.
     */
    public static WorksListPresenter_Factory create(
            Provider<WorksListContract.Model> modelProvider,
            Provider<WorksListContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<IRepositoryManager> mRepositoryManagerProvider) {
        return new WorksListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }
}
