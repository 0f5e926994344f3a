/*
 * Builds SearchApplyLongMoivePresenter objects for Dagger from seven providers. The model and view
 * go into the constructor. The other five values (error handler, application, image loader, app
 * manager, repository manager) are handed to HLWBasePresenter_MembersInjector afterwards, so they
 * are not yet present while the constructor runs. get() and the static provideInstance share one
 * construction path, and create() is the static entry point that wraps the providers in a factory.
 * Nothing is cached here, so every get() builds a new presenter.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.search.mvp.contract.SearchApplyLongMoiveContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchApplyLongMoivePresenter_Factory implements Factory<SearchApplyLongMoivePresenter> {

    // All seven providers are stored unresolved and queried only when a presenter is built, so a
    // provider that throws surfaces at get() rather than at construction.
    private final Provider<SearchApplyLongMoiveContract.Model> modelProvider;
    private final Provider<SearchApplyLongMoiveContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    // Keeps the providers exactly as passed, and its argument order matches create and
    // provideInstance. Reordering the error handler, application, image loader, app manager and
    // repository manager parameters must be done in all three together.
    public SearchApplyLongMoivePresenter_Factory(
            Provider<SearchApplyLongMoiveContract.Model> modelProvider,
            Provider<SearchApplyLongMoiveContract.View> rootViewProvider,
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

    // Delegates to provideInstance with the stored providers, so each call returns a separate
    // presenter.
    @Override
    public SearchApplyLongMoivePresenter get() {
        return provideInstance(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    // Static form of get() that can be called without a factory instance. It resolves each
    // provider exactly once per presenter.
    public static SearchApplyLongMoivePresenter provideInstance(
            Provider<SearchApplyLongMoiveContract.Model> modelProvider,
            Provider<SearchApplyLongMoiveContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        // Model and view are resolved before anything else because the presenter constructor takes
        // only these two values.
        SearchApplyLongMoivePresenter instance =
                new SearchApplyLongMoivePresenter(
                        modelProvider.get(), rootViewProvider.get());
        // The five base-presenter dependencies are injected only after construction, one after
        // another in this fixed order. Code that runs inside the constructor cannot rely on them.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, repositoryManagerProvider.get());
        return instance;
    }

    // Only wraps the providers in a new factory; no provider is queried until get() is called.
    public static SearchApplyLongMoivePresenter_Factory create(
            Provider<SearchApplyLongMoiveContract.Model> modelProvider,
            Provider<SearchApplyLongMoiveContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchApplyLongMoivePresenter_Factory(
                modelProvider,
                rootViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                repositoryManagerProvider);
    }
}
