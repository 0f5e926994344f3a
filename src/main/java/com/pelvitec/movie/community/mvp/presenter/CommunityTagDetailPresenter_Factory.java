/*
 * Builds CommunityTagDetailPresenter objects on demand from seven providers. The contract model
 * and view go into the constructor. The error handler, application, image loader, app manager and
 * repository manager are then passed to HLWBasePresenter_MembersInjector. The factory only stores
 * the providers, so nothing is resolved until get() runs. provideInstance can also be called
 * directly with other providers.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.CommunityTagDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its only state is the seven final provider references, so one factory can serve any number of
 * get() calls.
 */
public final class CommunityTagDetailPresenter_Factory
		implements
			Factory<CommunityTagDetailPresenter> {
	private final Provider<CommunityTagDetailContract.Model> modelProvider;

	private final Provider<CommunityTagDetailContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	private final Provider<Application> mApplicationProvider;

	private final Provider<ImageLoader> mImageLoaderProvider;

	private final Provider<AppManager> mAppManagerProvider;

	private final Provider<IRepositoryManager> mRepositoryManagerProvider;

	/**
	 * Only stores the providers and calls none of them; a null provider is not rejected here and
	 * fails with a NullPointerException on the first get().
	 */
	public CommunityTagDetailPresenter_Factory(
			Provider<CommunityTagDetailContract.Model> modelProvider,
			Provider<CommunityTagDetailContract.View> rootViewProvider,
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
	 * Delegates to provideInstance with the stored providers, so every call builds a new presenter
	 * and asks each provider for a value again.
	 */
	@Override
	public CommunityTagDetailPresenter get() {
		return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}

	public static CommunityTagDetailPresenter provideInstance(
			Provider<CommunityTagDetailContract.Model> modelProvider,
			Provider<CommunityTagDetailContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		// The model and view are requested in that order and passed to the constructor, so the
		// five values injected below are not yet in place while the constructor body runs.
		CommunityTagDetailPresenter instance = new CommunityTagDetailPresenter(modelProvider.get(), rootViewProvider.get());
		// The rest are fetched one at a time and handed over in a fixed order: error handler,
		// application, image loader, app manager, repository manager.
		HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
		HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
		HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
		HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
		return instance;
	}

	/**
	 * Static shorthand for the constructor with the same parameter order; it calls no provider.
	 */
	public static CommunityTagDetailPresenter_Factory create(
			Provider<CommunityTagDetailContract.Model> modelProvider,
			Provider<CommunityTagDetailContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		return new CommunityTagDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}
}
