/*
 * Creates SearchFilterPresenter instances for Dagger from seven providers. The model and view
 * providers supply the constructor. After that, the error handler, application, image loader, app
 * manager and repository manager are passed to HLWBasePresenter_MembersInjector, so these are not
 * present while the constructor runs. get() forwards to the static provideInstance, which holds
 * the only construction steps, and create() is the static way to get a factory. Nothing is cached,
 * so each get() returns a fresh presenter.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.search.mvp.contract.SearchFilterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchFilterPresenter_Factory implements Factory<SearchFilterPresenter> {

    // All seven providers are held unresolved. They are queried only when a presenter is built, so
    // a failing provider surfaces at get().
    private final Provider<SearchFilterContract.Model> modelProvider;
    private final Provider<SearchFilterContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    // Stores the providers unchanged. The argument order is the same one create and
    // provideInstance use, and the three must be kept in step.
    public SearchFilterPresenter_Factory(
            Provider<SearchFilterContract.Model> modelProvider,
            Provider<SearchFilterContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
        this.mRepositoryManagerProvider = repositoryManagerProvider;
    }

    // Hands the stored providers to provideInstance; each call creates a distinct presenter.
    @Override
    public SearchFilterPresenter get() {
        return provideInstance(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    // Static builder that needs no factory object and calls each provider exactly once per
    // presenter.
    public static SearchFilterPresenter provideInstance(
            Provider<SearchFilterContract.Model> modelProvider,
            Provider<SearchFilterContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        // Model and view are resolved first because they are the constructor's only arguments.
        SearchFilterPresenter instance =
                new SearchFilterPresenter(modelProvider.get(), rootViewProvider.get());
        // Base-presenter dependencies are injected after construction, in this fixed order. They
        // are therefore not available inside the constructor.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, repositoryManagerProvider.get());
        return instance;
    }

    // Wraps the providers in a factory without querying any of them.
    public static SearchFilterPresenter_Factory create(
            Provider<SearchFilterContract.Model> modelProvider,
            Provider<SearchFilterContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchFilterPresenter_Factory(
                modelProvider,
                rootViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                repositoryManagerProvider);
    }
}
