/*
 * Constructs MyInvestPresenter instances from a contract model and view plus five shared values.
 * The model and view are passed at construction. The error handler, application, image loader, app
 * manager and repository manager are then handed to HLWBasePresenter_MembersInjector. The factory
 * defers every provider call until get(). get() shares its construction steps with the static
 * provideInstance.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.MyInvestContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Has only final provider fields, so repeated get() calls share no mutable state.
 */
public final class MyInvestPresenter_Factory
		implements
			Factory<MyInvestPresenter> {
	private final Provider<MyInvestContract.Model> modelProvider;

	private final Provider<MyInvestContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	private final Provider<Application> mApplicationProvider;

	private final Provider<ImageLoader> mImageLoaderProvider;

	private final Provider<AppManager> mAppManagerProvider;

	private final Provider<IRepositoryManager> mRepositoryManagerProvider;

	/**
	 * Stores the providers as given; a null provider is not detected until get() calls it and
	 * throws a NullPointerException.
	 */
	public MyInvestPresenter_Factory(
			Provider<MyInvestContract.Model> modelProvider,
			Provider<MyInvestContract.View> rootViewProvider,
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
	 * Delegates to provideInstance, so each call builds a new presenter and queries each provider
	 * again.
	 */
	@Override
	public MyInvestPresenter get() {
		return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}

	public static MyInvestPresenter provideInstance(
			Provider<MyInvestContract.Model> modelProvider,
			Provider<MyInvestContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		// The model is obtained before the view, and both go to the constructor; the members
		// injected afterwards are not present during construction.
		MyInvestPresenter instance = new MyInvestPresenter(modelProvider.get(), rootViewProvider.get());
		// The five injections happen in this order: error handler, application, image loader, app
		// manager, repository manager.
		HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
		HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
		HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
		HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
		return instance;
	}

	/**
	 * Static equivalent of the constructor; it keeps the providers without calling them.
	 */
	public static MyInvestPresenter_Factory create(
			Provider<MyInvestContract.Model> modelProvider,
			Provider<MyInvestContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		return new MyInvestPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}
}
