/*
 * Creates HPlayerPresenter objects. The constructor keeps seven providers, and each get() calls
 * provideInstance, which reads every provider once, builds the presenter from the HPlayerContract
 * model and view, and hands it to five injector methods of the base presenter. Nothing is cached
 * here, so repeated get() calls return separate presenters.
 */
package com.pelvitec.movie.player.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.player.mvp.contract.HPlayerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HPlayerPresenter_Factory implements Factory<HPlayerPresenter> {
    /**
     * The fields are not final, but nothing in this class reassigns them after the constructor.
     */
    private Provider modelProvider;
    private Provider rootViewProvider;
    private Provider mErrorHandlerProvider;
    private Provider mApplicationProvider;
    private Provider mImageLoaderProvider;
    private Provider mAppManagerProvider;
    private Provider mRepositoryManagerProvider;

    public HPlayerPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mRepositoryManagerProvider = mRepositoryManagerProvider;
    }

    @Override
    public HPlayerPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    /**
     * Static form of get(); a wrongly typed provider value makes the matching cast throw
     * ClassCastException.
     */
    public static HPlayerPresenter provideInstance(Provider modelProvider, Provider rootViewProvider, Provider errorHandler, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mRepositoryManagerProvider) {
        // The model and view go to the constructor; the remaining five values can only be applied
        // once the object exists.
        HPlayerPresenter presenter = new HPlayerPresenter((HPlayerContract.Model) modelProvider.get(), (HPlayerContract.View) rootViewProvider.get());
        // Injection order is error handler, application, image loader, app manager, repository
        // manager, matching the provider parameters from left to right.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(presenter, (RxErrorHandler) errorHandler.get());
        HLWBasePresenter_MembersInjector.injectMApplication(presenter, (Application) mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(presenter, (ImageLoader) mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(presenter, (AppManager) mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(presenter, (IRepositoryManager) mRepositoryManagerProvider.get());
        return presenter;
    }
}
