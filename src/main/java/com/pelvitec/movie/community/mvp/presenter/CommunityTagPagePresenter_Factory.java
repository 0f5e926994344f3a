/*
 * Creates CommunityTagPagePresenter instances from seven providers. The contract model and view
 * are used for construction. Five shared values are then set on the new presenter through
 * HLWBasePresenter_MembersInjector. Provider lookups are deferred until get(), because the
 * constructor and create() only keep references. get() and the static provideInstance share one
 * construction path, so the two always wire a presenter the same way.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.CommunityTagPageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stateless apart from the final provider fields, so repeated get() calls do not affect each
 * other.
 */
public final class CommunityTagPagePresenter_Factory
		implements
			Factory<CommunityTagPagePresenter> {
	private final Provider<CommunityTagPageContract.Model> modelProvider;

	private final Provider<CommunityTagPageContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	private final Provider<Application> mApplicationProvider;

	private final Provider<ImageLoader> mImageLoaderProvider;

	private final Provider<AppManager> mAppManagerProvider;

	private final Provider<IRepositoryManager> mRepositoryManagerProvider;

	/**
	 * Keeps the providers as given without checking them, so a null provider only shows up as a
	 * NullPointerException when get() first uses it.
	 */
	public CommunityTagPagePresenter_Factory(
			Provider<CommunityTagPageContract.Model> modelProvider,
			Provider<CommunityTagPageContract.View> rootViewProvider,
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
	 * Forwards the stored providers to provideInstance; each call returns a newly constructed
	 * presenter with freshly requested dependencies.
	 */
	@Override
	public CommunityTagPagePresenter get() {
		return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}

	public static CommunityTagPagePresenter provideInstance(
			Provider<CommunityTagPageContract.Model> modelProvider,
			Provider<CommunityTagPageContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		// The constructor receives the model first and the view second, so the members set below
		// cannot be relied on inside the constructor.
		CommunityTagPagePresenter instance = new CommunityTagPagePresenter(modelProvider.get(), rootViewProvider.get());
		// Each shared value is read from its provider right before it is injected: error handler,
		// application, image loader, app manager, then repository manager.
		HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
		HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
		HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
		HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
		return instance;
	}

	/**
	 * Equivalent to calling the constructor with the same seven providers, and it resolves none of
	 * them.
	 */
	public static CommunityTagPagePresenter_Factory create(
			Provider<CommunityTagPageContract.Model> modelProvider,
			Provider<CommunityTagPageContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		return new CommunityTagPagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}
}
