/*
 * Supplies FushMoviePresenter instances, built from a contract model and view plus five shared
 * values. Construction takes the model and view. HLWBasePresenter_MembersInjector then receives
 * the error handler, application, image loader, app manager and repository manager in turn.
 * Providers are held unresolved until get() runs. get() and the static provideInstance share that
 * one sequence.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.FushMovieContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Carries only the seven final providers, so a single factory can be reused for any number of
 * presenters.
 */
public final class FushMoviePresenter_Factory
		implements
			Factory<FushMoviePresenter> {
	private final Provider<FushMovieContract.Model> modelProvider;

	private final Provider<FushMovieContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	private final Provider<Application> mApplicationProvider;

	private final Provider<ImageLoader> mImageLoaderProvider;

	private final Provider<AppManager> mAppManagerProvider;

	private final Provider<IRepositoryManager> mRepositoryManagerProvider;

	/**
	 * Stores the providers without invoking them; a null one fails only when get() reaches it.
	 */
	public FushMoviePresenter_Factory(
			Provider<FushMovieContract.Model> modelProvider,
			Provider<FushMovieContract.View> rootViewProvider,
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
	 * Passes the stored providers to provideInstance, so every call yields a distinct presenter
	 * and re-queries all seven providers.
	 */
	@Override
	public FushMoviePresenter get() {
		return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}

	public static FushMoviePresenter provideInstance(
			Provider<FushMovieContract.Model> modelProvider,
			Provider<FushMovieContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		// Model then view are obtained and passed to the constructor; the values injected on the
		// following lines are set only after the constructor returns.
		FushMoviePresenter instance = new FushMoviePresenter(modelProvider.get(), rootViewProvider.get());
		// Injection runs in a fixed order: error handler, application, image loader, app manager,
		// repository manager, each fetched just before use.
		HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
		HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
		HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
		HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
		return instance;
	}

	/**
	 * Static alternative to the constructor, taking the same providers in the same order without
	 * resolving any.
	 */
	public static FushMoviePresenter_Factory create(
			Provider<FushMovieContract.Model> modelProvider,
			Provider<FushMovieContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		return new FushMoviePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}
}
