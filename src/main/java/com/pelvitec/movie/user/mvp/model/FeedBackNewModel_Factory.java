/*
 * Creates FeedBackNewModel objects from three stored providers. The repository manager goes into
 * the constructor, and Gson and Application are injected twice, first through
 * HBaseModel_MembersInjector and then through FeedBackNewModel_MembersInjector. get forwards to
 * the static provideInstance so both share one build, and create is a static wrapper for the
 * constructor. No instance is reused.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackNewModel_Factory implements Factory<FeedBackNewModel> {
    /**
     * The providers are only queried inside provideInstance, once per injection call.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FeedBackNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FeedBackNewModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FeedBackNewModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        FeedBackNewModel instance = new FeedBackNewModel(repositoryManagerProvider.get());
        // The base-level injector runs first on the very same instance.
        HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        // Fresh get calls on both providers here mean the second pair of fields matches the first
        // only if each provider returns a shared object.
        FeedBackNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FeedBackNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FeedBackNewModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FeedBackNewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
