/*
 * Produces DetailPlayerPresenter objects from seven stored providers. get() forwards them to
 * provideInstance, which builds the presenter from the model and view and then fills five
 * inherited fields through the base presenter's injector. create() is the static entry point that
 * wraps the providers in a new factory. The fields are final and set once in the constructor, and
 * no presenter is cached, so each get() returns a fresh instance.
 */
package com.pelvitec.movie.player.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.player.mvp.contract.DetailPlayerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetailPlayerPresenter_Factory implements Factory<DetailPlayerPresenter> {
    /**
     * The provider fields are final and untyped; their values are cast to the expected types only
     * when provideInstance runs.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;
    private final Provider mRepositoryManagerProvider;

    public DetailPlayerPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider errorHandler, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        // The error handler provider arrives under the parameter name errorHandler but is stored
        // as mErrorHandlerProvider.
        this.mErrorHandlerProvider = errorHandler;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mRepositoryManagerProvider = mRepositoryManagerProvider;
    }

    @Override
    public DetailPlayerPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    public static DetailPlayerPresenter provideInstance(Provider modelProvider, Provider rootViewProvider, Provider errorHandler, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
        // Construction must come before the injector calls below, because they write into the
        // presenter built here.
        DetailPlayerPresenter presenter = new DetailPlayerPresenter((DetailPlayerContract.Model) modelProvider.get(), (DetailPlayerContract.View) rootViewProvider.get());
        // Each cast in this method throws ClassCastException if the matching provider returns an
        // object of a different type.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(presenter, (RxErrorHandler) errorHandler.get());
        HLWBasePresenter_MembersInjector.injectMApplication(presenter, (Application) mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(presenter, (ImageLoader) mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(presenter, (AppManager) mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(presenter, (IRepositoryManager) mRepositoryManagerProvider.get());
        return presenter;
    }

    /**
     * Equivalent to calling the constructor; the argument order must match provideInstance, with
     * the model first and the repository manager last.
     */
    public static DetailPlayerPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider errorHandler, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
        return new DetailPlayerPresenter_Factory(modelProvider, rootViewProvider, errorHandler, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }
}
