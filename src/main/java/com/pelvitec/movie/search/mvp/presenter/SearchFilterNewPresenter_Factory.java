/*
 * Supplies SearchFilterNewPresenter instances to Dagger, built from seven providers. The model and
 * view providers feed the constructor. The error handler, application, image loader, app manager
 * and repository manager follow through HLWBasePresenter_MembersInjector once the object exists,
 * so none of them is visible during construction. get() and the static provideInstance share this
 * one path, and create() is the static way to wrap the providers in a factory. No instance is kept
 * between calls, so each get() builds a new presenter.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.search.mvp.contract.SearchFilterNewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchFilterNewPresenter_Factory implements Factory<SearchFilterNewPresenter> {

    // Providers are kept instead of resolved values, so each build asks them again and any failure
    // in a provider appears only at get().
    private final Provider<SearchFilterNewContract.Model> modelProvider;
    private final Provider<SearchFilterNewContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    // Keeps the providers as given. The parameter order is shared with create and provideInstance
    // and must stay identical in all three.
    public SearchFilterNewPresenter_Factory(
            Provider<SearchFilterNewContract.Model> modelProvider,
            Provider<SearchFilterNewContract.View> rootViewProvider,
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

    // Delegates to provideInstance with the stored providers; each call yields a separate
    // presenter.
    @Override
    public SearchFilterNewPresenter get() {
        return provideInstance(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    // Builds a presenter without a factory object, calling every provider's get() exactly once.
    public static SearchFilterNewPresenter provideInstance(
            Provider<SearchFilterNewContract.Model> modelProvider,
            Provider<SearchFilterNewContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        // The constructor accepts just the model and the view, so these are resolved before the
        // rest.
        SearchFilterNewPresenter instance =
                new SearchFilterNewPresenter(modelProvider.get(), rootViewProvider.get());
        // The five base-presenter values are set only after construction, in this fixed order. The
        // presenter's constructor cannot rely on them.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, repositoryManagerProvider.get());
        return instance;
    }

    // Only wraps the providers in a new factory; none is queried until get().
    public static SearchFilterNewPresenter_Factory create(
            Provider<SearchFilterNewContract.Model> modelProvider,
            Provider<SearchFilterNewContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchFilterNewPresenter_Factory(
                modelProvider,
                rootViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                repositoryManagerProvider);
    }
}
