/*
 * Assembles MyApplyMovieMainPresenter objects from seven providers. The model and view from the
 * contract are passed to the constructor. Five shared values are then set through
 * HLWBasePresenter_MembersInjector. Providers are only stored at creation and are resolved inside
 * provideInstance. get() reuses provideInstance, so a factory instance and a direct static call
 * produce identically wired presenters.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.MyApplyMovieMainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds nothing but seven final providers, so it can be kept and called repeatedly with no state
 * carried over.
 */
public final class MyApplyMovieMainPresenter_Factory
		implements
			Factory<MyApplyMovieMainPresenter> {
	private final Provider<MyApplyMovieMainContract.Model> modelProvider;

	private final Provider<MyApplyMovieMainContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	private final Provider<Application> mApplicationProvider;

	private final Provider<ImageLoader> mImageLoaderProvider;

	private final Provider<AppManager> mAppManagerProvider;

	private final Provider<IRepositoryManager> mRepositoryManagerProvider;

	/**
	 * Assigns the providers without null checks; a null provider fails with a NullPointerException
	 * on the first get(), not here.
	 */
	public MyApplyMovieMainPresenter_Factory(
			Provider<MyApplyMovieMainContract.Model> modelProvider,
			Provider<MyApplyMovieMainContract.View> rootViewProvider,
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
	 * Hands the stored providers to provideInstance; every call creates a separate presenter and
	 * asks all providers again.
	 */
	@Override
	public MyApplyMovieMainPresenter get() {
		return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}

	public static MyApplyMovieMainPresenter provideInstance(
			Provider<MyApplyMovieMainContract.Model> modelProvider,
			Provider<MyApplyMovieMainContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		// Construction uses the model, fetched first, and the view, fetched second; the members
		// injected next are still unset while the constructor runs.
		MyApplyMovieMainPresenter instance = new MyApplyMovieMainPresenter(modelProvider.get(), rootViewProvider.get());
		// Shared values follow in a set order: error handler, application, image loader, app
		// manager, repository manager, each taken from its provider immediately before injection.
		HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
		HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
		HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
		HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
		return instance;
	}

	/**
	 * Static factory method equivalent to the constructor; it resolves none of the providers.
	 */
	public static MyApplyMovieMainPresenter_Factory create(
			Provider<MyApplyMovieMainContract.Model> modelProvider,
			Provider<MyApplyMovieMainContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		return new MyApplyMovieMainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}
}
