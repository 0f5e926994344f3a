/*
 * Produces FeedBackDetailModel objects from three providers kept in fields. provideInstance hands
 * the repository manager to the constructor, then sets Gson and Application through
 * FeedBackDetailModel_MembersInjector. get forwards the stored providers to that static method, so
 * both paths build alike, and create is a static wrapper around the constructor. Every get makes a
 * new model.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackDetailModel_Factory implements Factory<FeedBackDetailModel> {
    /**
     * Kept as providers, so no value is fetched until a model is requested.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FeedBackDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FeedBackDetailModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FeedBackDetailModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The constructor also builds a UserDao on this same repository manager. Gson and
        // Application are set only afterwards, so the constructor must not read them.
        FeedBackDetailModel instance = new FeedBackDetailModel(repositoryManagerProvider.get());
        FeedBackDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FeedBackDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FeedBackDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FeedBackDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
