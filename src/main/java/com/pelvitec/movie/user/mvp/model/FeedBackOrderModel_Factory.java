/*
 * Produces FeedBackOrderModel objects from three stored providers. The constructor takes the
 * repository manager, and Gson and Application are then injected first by
 * HBaseModel_MembersInjector and afterwards by FeedBackOrderModel_MembersInjector. get and outside
 * callers go through the same static provideInstance, and create wraps the constructor. Nothing is
 * cached, so every get builds anew.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackOrderModel_Factory implements Factory<FeedBackOrderModel> {
    /**
     * Providers stay unresolved until a model is requested.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FeedBackOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FeedBackOrderModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FeedBackOrderModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        FeedBackOrderModel instance = new FeedBackOrderModel(repositoryManagerProvider.get());
        // The HBaseModel injector fills its fields on this instance before the model's own
        // injector runs.
        HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        // Both providers are called once more here. The model-level and base-level fields share an
        // object only if each provider returns the same one on every call.
        FeedBackOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FeedBackOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FeedBackOrderModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FeedBackOrderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
