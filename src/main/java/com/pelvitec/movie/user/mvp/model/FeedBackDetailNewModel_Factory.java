/*
 * Creates FeedBackDetailNewModel instances from three stored providers. The repository manager
 * feeds the constructor, and Gson and Application are then injected through
 * FeedBackDetailNewModel_MembersInjector. get passes its providers to the static provideInstance,
 * so outside callers of that method get the same build, and create is a shortcut to the
 * constructor. Nothing is cached between calls.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackDetailNewModel_Factory implements Factory<FeedBackDetailNewModel> {
    /**
     * Stored as providers and resolved fresh on every provideInstance call.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FeedBackDetailNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FeedBackDetailNewModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FeedBackDetailNewModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Injection happens after construction, so mGson and mApplication are still unset while
        // the constructor runs.
        FeedBackDetailNewModel instance = new FeedBackDetailNewModel(repositoryManagerProvider.get());
        FeedBackDetailNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FeedBackDetailNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FeedBackDetailNewModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FeedBackDetailNewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
