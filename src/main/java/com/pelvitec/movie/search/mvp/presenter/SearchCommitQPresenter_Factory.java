/*
 * Produces SearchCommitQPresenter objects for Dagger from seven providers. The model and view
 * providers supply the constructor arguments. Afterwards, the error handler, application, image
 * loader, app manager and repository manager are handed one by one to
 * HLWBasePresenter_MembersInjector, so they are absent while the constructor runs. get() delegates
 * to the static provideInstance, which holds the single construction path, and create() returns a
 * factory wrapping the providers. Because nothing is cached, every get() returns a new presenter.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.search.mvp.contract.SearchCommitQContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchCommitQPresenter_Factory implements Factory<SearchCommitQPresenter> {

    // The seven providers stay unresolved until a presenter is built, so a failing provider shows
    // up at get(), not when the factory is made.
    private final Provider<SearchCommitQContract.Model> modelProvider;
    private final Provider<SearchCommitQContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    // Stores each provider unchanged. Its argument order mirrors create and provideInstance, so
    // all three must change together.
    public SearchCommitQPresenter_Factory(
            Provider<SearchCommitQContract.Model> modelProvider,
            Provider<SearchCommitQContract.View> rootViewProvider,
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

    // Passes the stored providers to provideInstance; repeated calls give distinct presenters.
    @Override
    public SearchCommitQPresenter get() {
        return provideInstance(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    // Static builder usable without a factory instance. It queries each provider exactly once per
    // presenter.
    public static SearchCommitQPresenter provideInstance(
            Provider<SearchCommitQContract.Model> modelProvider,
            Provider<SearchCommitQContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        // Only model and view are needed by the constructor, so they are resolved first.
        SearchCommitQPresenter instance =
                new SearchCommitQPresenter(modelProvider.get(), rootViewProvider.get());
        // Dependencies of the base presenter are injected after construction in this fixed order.
        // The constructor body therefore cannot use them.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, repositoryManagerProvider.get());
        return instance;
    }

    // Creates a factory around the given providers without querying any of them.
    public static SearchCommitQPresenter_Factory create(
            Provider<SearchCommitQContract.Model> modelProvider,
            Provider<SearchCommitQContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchCommitQPresenter_Factory(
                modelProvider,
                rootViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                repositoryManagerProvider);
    }
}
