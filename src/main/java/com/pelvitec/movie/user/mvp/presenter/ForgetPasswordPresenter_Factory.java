/*
 * Creates ForgetPasswordPresenter instances for dependency injection. It stores one Provider per
 * dependency and resolves none of them until get. provideInstance builds the presenter from the
 * model and view, then fills two sets of fields: first the base presenter's fields through
 * HLWBasePresenter_MembersInjector, then the presenter's own fields with the same names through
 * ForgetPasswordPresenter_MembersInjector. Each assignment makes its own Provider.get call.
 */
package com.pelvitec.movie.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.user.mvp.contract.ForgetPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
    /**
     * Only the model and view providers feed the constructor; the others are resolved after
     * construction.
     */
    private final Provider<ForgetPasswordContract.Model> modelProvider;

    private final Provider<ForgetPasswordContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<IRepositoryManager> mRepositoryManagerProvider;

    public ForgetPasswordPresenter_Factory(Provider<ForgetPasswordContract.Model> modelProvider,
                                           Provider<ForgetPasswordContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
                                           Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
                                           Provider<AppManager> mAppManagerProvider, Provider<IRepositoryManager> mRepositoryManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mRepositoryManagerProvider = mRepositoryManagerProvider;
    }

    /**
     * Every call builds a new presenter from the stored providers.
     */
    @Override
    public ForgetPasswordPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

    public static ForgetPasswordPresenter provideInstance(
            Provider<ForgetPasswordContract.Model> modelProvider, Provider<ForgetPasswordContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
            Provider<IRepositoryManager> mRepositoryManagerProvider) {
        // Construction comes first because the constructor needs the model and view, and the field
        // setters need an instance.
        ForgetPasswordPresenter instance
                = new ForgetPasswordPresenter(modelProvider.get(), rootViewProvider.get());
        // These fill the base presenter's fields, including the repository manager, which the
        // presenter itself has no field for.
        HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
        // These fill the presenter's own fields. Because ForgetPasswordPresenter declares its own
        // fields with these names, its methods read these values, for example mApplication in
        // passwordForget and sendCode.
        ForgetPasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        ForgetPasswordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        ForgetPasswordPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        ForgetPasswordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Stores the providers without resolving any of them, so nothing is created until get.
     */
    public static ForgetPasswordPresenter_Factory create(
            Provider<ForgetPasswordContract.Model> modelProvider, Provider<ForgetPasswordContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
            Provider<IRepositoryManager> mRepositoryManagerProvider) {
        return new ForgetPasswordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
    }

}
