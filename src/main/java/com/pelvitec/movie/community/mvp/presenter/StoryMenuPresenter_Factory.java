/*
 * Supplies StoryMenuPresenter instances to Dagger from seven stored providers. Creating the
 * factory, directly or through create, resolves nothing. Each get hands the providers to
 * provideInstance. That method builds the presenter from the model and view. It then assigns the
 * error handler, application, image loader, app manager and repository manager through
 * HLWBasePresenter_MembersInjector and returns the result.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.StoryMenuContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StoryMenuPresenter_Factory implements Factory<StoryMenuPresenter> {
    /**
     * Model and view are the two constructor arguments; the remaining five providers are used only
     * for the injections after construction.
     */
    private final Provider<StoryMenuContract.Model> modelProvider;
    private final Provider<StoryMenuContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    /**
     * Keeps the providers unresolved, so errors from them appear at get time, not here.
     */
    public StoryMenuPresenter_Factory(Provider<StoryMenuContract.Model> modelProvider, Provider<StoryMenuContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mRepositoryManagerProvider = mRepositoryManagerProvider;
    }

    /**
     * Returns a newly constructed presenter on every call; reuse of one instance depends on the
     * caller.
     */
    @Override
    public StoryMenuPresenter get() {
        return provideInstance(this.modelProvider, this.rootViewProvider, this.mErrorHandlerProvider, this.mApplicationProvider, this.mImageLoaderProvider, this.mAppManagerProvider, this.mRepositoryManagerProvider);
    }

    /**
     * Reads each of the seven providers exactly once per call, and a null provider throws
     * NullPointerException.
     */
    public static StoryMenuPresenter provideInstance(Provider<StoryMenuContract.Model> modelProvider, Provider<StoryMenuContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        // Construction comes first, so the constructor cannot use any of the five dependencies
        // injected on the following lines.
        StoryMenuPresenter result = new StoryMenuPresenter(modelProvider.get(), rootViewProvider.get());
        // Goes through the base presenter's members injector, so
        // StoryMenuPresenter_MembersInjector stays empty.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(result, mRepositoryManagerProvider.get());
        return result;
    }

    /**
     * Same as calling the constructor; no provider is touched.
     */
    public static StoryMenuPresenter_Factory create(Provider<StoryMenuContract.Model> modelProvider, Provider<StoryMenuContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        return new StoryMenuPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }
}
