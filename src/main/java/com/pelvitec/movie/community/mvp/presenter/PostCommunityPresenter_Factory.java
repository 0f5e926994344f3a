/*
 * Builds a new PostCommunityPresenter for Dagger from seven providers. The constructor and create
 * only store the providers. Nothing is resolved until get, which passes them to provideInstance.
 * That method takes one value from each provider and passes the model and view to the presenter's
 * constructor. It then sets five more dependencies through HLWBasePresenter_MembersInjector and
 * returns the presenter.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.PostCommunityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PostCommunityPresenter_Factory implements Factory<PostCommunityPresenter> {
    /**
     * Only the model and view reach the presenter's constructor; the other five providers feed
     * values assigned after construction.
     */
    private final Provider<PostCommunityContract.Model> modelProvider;
    private final Provider<PostCommunityContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    /**
     * Stores the providers without calling them, so a provider that fails only shows up when get
     * runs.
     */
    public PostCommunityPresenter_Factory(Provider<PostCommunityContract.Model> modelProvider, Provider<PostCommunityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mRepositoryManagerProvider = mRepositoryManagerProvider;
    }

    /**
     * Each call constructs a fresh presenter, so any sharing of one instance has to come from
     * whatever wraps this factory.
     */
    @Override
    public PostCommunityPresenter get() {
        return provideInstance(this.modelProvider, this.rootViewProvider, this.mErrorHandlerProvider, this.mApplicationProvider, this.mImageLoaderProvider, this.mAppManagerProvider, this.mRepositoryManagerProvider);
    }

    /**
     * Calls get on every provider once per invocation, so a null provider throws
     * NullPointerException here.
     */
    public static PostCommunityPresenter provideInstance(Provider<PostCommunityContract.Model> modelProvider, Provider<PostCommunityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        // The constructor runs before the five injections below, so its code cannot rely on the
        // error handler, application, image loader, app manager or repository manager being set by
        // this method.
        PostCommunityPresenter result = new PostCommunityPresenter(modelProvider.get(), rootViewProvider.get());
        // These values are set through the base presenter's members injector, which is why this
        // presenter's own injector has nothing to do.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(result, mErrorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(result, mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(result, mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(result, mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(result, mRepositoryManagerProvider.get());
        return result;
    }

    /**
     * Static shortcut equivalent to the constructor; it also resolves nothing until get is called.
     */
    public static PostCommunityPresenter_Factory create(Provider<PostCommunityContract.Model> modelProvider, Provider<PostCommunityContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        return new PostCommunityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }
}
