/*
 * Dagger factory for SearchFilterPresenter: it builds the presenter from the model and view
 * providers, then fills five base-class fields through HLWBasePresenter_MembersInjector. get
 * builds a new presenter on every call, reading each provider once per build.
 */
package com.pelvitec.movie.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.home.mvp.contract.SearchFilterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchFilterPresenter_Factory implements Factory<SearchFilterPresenter> {
    private final Provider mApplicationProvider;
    private final Provider mAppManagerProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mRepositoryManagerProvider;
    private final Provider modelProvider;
    private final Provider rootViewProvider;

    /**
     * The parameter order is model, view, error handler, application, image loader, app manager,
     * repository manager; create and provideInstance expect the same order, and the casts in
     * provideInstance throw ClassCastException if two are swapped.
     */
    public SearchFilterPresenter_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.modelProvider = provider;
        this.rootViewProvider = provider2;
        this.mErrorHandlerProvider = provider3;
        this.mApplicationProvider = provider4;
        this.mImageLoaderProvider = provider5;
        this.mAppManagerProvider = provider6;
        this.mRepositoryManagerProvider = provider7;
    }

    @Override
    public SearchFilterPresenter get() {
        return provideInstance(this.modelProvider, this.rootViewProvider, this.mErrorHandlerProvider, this.mApplicationProvider, this.mImageLoaderProvider, this.mAppManagerProvider, this.mRepositoryManagerProvider);
    }

    public static SearchFilterPresenter provideInstance(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        // The constructor runs before member injection, so the injected base fields such as
        // mApplication are not yet set while super(model, rootView) runs.
        SearchFilterPresenter searchFilterPresenter = new SearchFilterPresenter((SearchFilterContract.Model) provider.get(), (SearchFilterContract.View) provider2.get());
        HLWBasePresenter_MembersInjector.injectMErrorHandler(searchFilterPresenter, (RxErrorHandler) provider3.get());
        HLWBasePresenter_MembersInjector.injectMApplication(searchFilterPresenter, (Application) provider4.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(searchFilterPresenter, (ImageLoader) provider5.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(searchFilterPresenter, (AppManager) provider6.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(searchFilterPresenter, (IRepositoryManager) provider7.get());
        return searchFilterPresenter;
    }

    public static SearchFilterPresenter_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new SearchFilterPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }
}
