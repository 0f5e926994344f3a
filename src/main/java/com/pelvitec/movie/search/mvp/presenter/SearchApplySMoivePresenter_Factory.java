/*
 * Creates SearchApplySMoivePresenter instances for Dagger from seven providers. The model and view
 * providers feed the constructor. The remaining five (error handler, application, image loader,
 * app manager, repository manager) are passed afterwards to HLWBasePresenter_MembersInjector, so
 * these dependencies arrive only after the constructor finishes. The instance get() and the static
 * provideInstance use the same building steps, and create() is the static way to obtain a factory.
 * No presenter is cached, so each get() returns a fresh object.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.search.mvp.contract.SearchApplySMoiveContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchApplySMoivePresenter_Factory implements Factory<SearchApplySMoivePresenter> {

    // Providers are held rather than their values, so the dependencies are resolved anew on every
    // build and any provider failure appears at get().
    private final Provider<SearchApplySMoiveContract.Model> modelProvider;
    private final Provider<SearchApplySMoiveContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    // Copies each provider into its field. The parameter order here must stay aligned with create
    // and provideInstance, which pass the same seven providers positionally.
    public SearchApplySMoivePresenter_Factory(
            Provider<SearchApplySMoiveContract.Model> modelProvider,
            Provider<SearchApplySMoiveContract.View> rootViewProvider,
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

    // Forwards the stored providers to provideInstance, so every call produces its own presenter.
    @Override
    public SearchApplySMoivePresenter get() {
        return provideInstance(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    // Builds one presenter without needing a factory object, calling get() on each of the seven
    // providers exactly once.
    public static SearchApplySMoivePresenter provideInstance(
            Provider<SearchApplySMoiveContract.Model> modelProvider,
            Provider<SearchApplySMoiveContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        // The constructor needs only the model and the view, so these two are resolved first.
        SearchApplySMoivePresenter instance =
                new SearchApplySMoivePresenter(
                        modelProvider.get(), rootViewProvider.get());
        // The base-presenter values are handed over in this fixed order, and only once the object
        // exists. Anything the constructor does cannot see them yet.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, repositoryManagerProvider.get());
        return instance;
    }

    // Static entry point that just stores the providers; none of them is queried until get().
    public static SearchApplySMoivePresenter_Factory create(
            Provider<SearchApplySMoiveContract.Model> modelProvider,
            Provider<SearchApplySMoiveContract.View> rootViewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new SearchApplySMoivePresenter_Factory(
                modelProvider,
                rootViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                repositoryManagerProvider);
    }
}
