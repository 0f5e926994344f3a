/*
 * Produces InvestRecordPresenter instances by combining seven providers. The contract model and
 * view feed the constructor. The error handler, application, image loader, app manager and
 * repository manager are then passed to HLWBasePresenter_MembersInjector. Nothing is requested
 * from a provider until get() or provideInstance runs, since the constructor and create() only
 * store references.
 */
package com.pelvitec.movie.community.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.base.HLWBasePresenter_MembersInjector;
import com.pelvitec.movie.community.mvp.contract.InvestRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The only fields are final provider references, so the factory has no mutable state between get()
 * calls.
 */
public final class InvestRecordPresenter_Factory
		implements
			Factory<InvestRecordPresenter> {
	private final Provider<InvestRecordContract.Model> modelProvider;

	private final Provider<InvestRecordContract.View> rootViewProvider;

	private final Provider<RxErrorHandler> mErrorHandlerProvider;

	private final Provider<Application> mApplicationProvider;

	private final Provider<ImageLoader> mImageLoaderProvider;

	private final Provider<AppManager> mAppManagerProvider;

	private final Provider<IRepositoryManager> mRepositoryManagerProvider;

	/**
	 * Keeps each provider unchanged and unchecked; a null provider surfaces as a
	 * NullPointerException once get() calls it.
	 */
	public InvestRecordPresenter_Factory(
			Provider<InvestRecordContract.Model> modelProvider,
			Provider<InvestRecordContract.View> rootViewProvider,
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
	 * Uses provideInstance with the stored providers, so every call constructs a new presenter and
	 * reads each provider again.
	 */
	@Override
	public InvestRecordPresenter get() {
		return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}

	public static InvestRecordPresenter provideInstance(
			Provider<InvestRecordContract.Model> modelProvider,
			Provider<InvestRecordContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		// The view is requested after the model, and both go to the constructor; the injected
		// members below are not set while the constructor body runs.
		InvestRecordPresenter instance = new InvestRecordPresenter(modelProvider.get(), rootViewProvider.get());
		// After construction, values are fetched and injected in this order: error handler,
		// application, image loader, app manager, repository manager.
		HLWBasePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
		HLWBasePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		HLWBasePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
		HLWBasePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
		HLWBasePresenter_MembersInjector.injectMRepositoryManager(instance, mRepositoryManagerProvider.get());
		return instance;
	}

	/**
	 * Builds a factory from the same seven providers in constructor order; no provider is called
	 * here.
	 */
	public static InvestRecordPresenter_Factory create(
			Provider<InvestRecordContract.Model> modelProvider,
			Provider<InvestRecordContract.View> rootViewProvider,
			Provider<RxErrorHandler> mErrorHandlerProvider,
			Provider<Application> mApplicationProvider,
			Provider<ImageLoader> mImageLoaderProvider,
			Provider<AppManager> mAppManagerProvider,
			Provider<IRepositoryManager> mRepositoryManagerProvider) {
		return new InvestRecordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mRepositoryManagerProvider);
	}
}
