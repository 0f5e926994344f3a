/*
 * Supplies LocalPlayerPresenter instances from seven providers held in final fields. get()
 * delegates to provideInstance, which takes one value from each provider, constructs the presenter
 * with the model and view, and then sets five inherited fields through the base presenter's
 * injector; create() only wraps the providers in a new factory. The presenter resolves its cache
 * service field during its own construction, not through this factory, and no instance is kept
 * between calls.
 */
package com.pelvitec.movie.player.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.player.mvp.contract.LocalPlayerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalPlayerPresenter_Factory implements Factory<LocalPlayerPresenter> {
    /**
     * Untyped providers; every value is cast at the point of use, so a type mismatch shows up as
     * ClassCastException inside provideInstance.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;
    private final Provider mRepositoryManagerProvider;

    public LocalPlayerPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider errorHandler, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        // Stored under mErrorHandlerProvider, although the parameter is named errorHandler.
        this.mErrorHandlerProvider = errorHandler;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mRepositoryManagerProvider = mRepositoryManagerProvider;
    }

    @Override
    public LocalPlayerPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    public static LocalPlayerPresenter provideInstance(Provider modelProvider, Provider rootViewProvider, Provider errorHandler, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
        // Building the presenter first is required, because the injector calls that follow write
        // into this instance.
        LocalPlayerPresenter presenter = new LocalPlayerPresenter((LocalPlayerContract.Model) modelProvider.get(), (LocalPlayerContract.View) rootViewProvider.get());
        // Fields are applied in the same order as the provider parameters: error handler,
        // application, image loader, app manager, repository manager.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(presenter, (RxErrorHandler) errorHandler.get());
        HLWBasePresenter_MembersInjector.injectMApplication(presenter, (Application) mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(presenter, (ImageLoader) mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(presenter, (AppManager) mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(presenter, (IRepositoryManager) mRepositoryManagerProvider.get());
        return presenter;
    }

    /**
     * Static helper that returns a new factory; it holds no shared state, so two calls give
     * independent factories.
     */
    public static LocalPlayerPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider errorHandler, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
        return new LocalPlayerPresenter_Factory(modelProvider, rootViewProvider, errorHandler, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }
}
