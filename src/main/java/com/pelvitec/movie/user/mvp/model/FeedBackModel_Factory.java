/*
 * Supplies FeedBackModel objects from three providers held as fields. provideInstance passes the
 * repository manager to the constructor, which also builds a UserDao from it, then sets Gson and
 * Application via FeedBackModel_MembersInjector. get delegates to that static method, and create
 * wraps the constructor. Each get yields a new model.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackModel_Factory implements Factory<FeedBackModel> {
    /**
     * Kept unresolved until a model is asked for.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FeedBackModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FeedBackModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FeedBackModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Construction precedes injection, so the constructor sees mGson and mApplication unset.
        FeedBackModel instance = new FeedBackModel(repositoryManagerProvider.get());
        FeedBackModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FeedBackModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FeedBackModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FeedBackModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
