/*
 * Makes OneDollarDatingPresenter objects from seven providers. The contract model and view are
 * used to construct the presenter. The error handler, application, image loader, app manager and
 * repository manager are then supplied through HLWBasePresenter_MembersInjector. The constructor
 * and create() only record the providers, and resolution happens later in provideInstance, which
 * get() calls with the stored providers.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.OneDollarDatingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stateless beyond seven final provider references, so one factory can build any number of
 * presenters.
 */
public final class OneDollarDatingPresenter_Factory
		implements
			Factory<OneDollarDatingPresenter> {
	private final Provider<OneDollarDatingContract.Model> modelProvider;

	private final Provider<OneDollarDatingContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	private final Provider<Application> mApplicationProvider;

	private final Provider<ImageLoader> mImageLoaderProvider;

	private final Provider<AppManager> mAppManagerProvider;

	private final Provider<IRepositoryManager> mRepositoryManagerProvider;

	/**
	 * Records the providers without validating them; a null provider throws a NullPointerException
	 * only once get() uses it.
	 */
	public OneDollarDatingPresenter_Factory(
			Provider<OneDollarDatingContract.Model> modelProvider,
			Provider<OneDollarDatingContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		this.modelProvider = modelProvider;
		this.rootViewProvider = rootViewProvider;
		this.mErrorHandlerProvider = mErrorHandlerProvider;
		this.mApplicationProvider = mApplicationProvider;
		this.mImageLoaderProvider = mImageLoaderProvider;
		this.mAppManagerProvider = mAppManagerProvider;
		this.mRepositoryManagerProvider = mRepositoryManagerProvider;
	}

	/**
	 * Calls provideInstance with the stored providers, so each call returns a separate presenter
	 * with freshly requested dependencies.
	 */
	@Override
	public OneDollarDatingPresenter get() {
		return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}

	public static OneDollarDatingPresenter provideInstance(
			Provider<OneDollarDatingContract.Model> modelProvider,
			Provider<OneDollarDatingContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		// Model first, then view, are fetched and passed to the constructor; the values injected
		// below are not yet set while the constructor body executes.
		OneDollarDatingPresenter instance = new OneDollarDatingPresenter(modelProvider.get(), rootViewProvider.get());
		// Each remaining value is requested just before injection, in the order error handler,
		// application, image loader, app manager, repository manager.
		HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
		HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
		HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
		HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
		return instance;
	}

	/**
	 * Static counterpart of the constructor with the same provider order; no provider is resolved.
	 */
	public static OneDollarDatingPresenter_Factory create(
			Provider<OneDollarDatingContract.Model> modelProvider,
			Provider<OneDollarDatingContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		return new OneDollarDatingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}
}
