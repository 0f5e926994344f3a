/*
 * Builds FeedBackHistoryModel objects from three providers. The repository manager goes to the
 * constructor; Gson and Application are then set twice on the same instance, first by
 * HBaseModel_MembersInjector and then by FeedBackHistoryModel_MembersInjector. get reuses the
 * static provideInstance, so both routes build identically, and create stands in for the
 * constructor.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackHistoryModel_Factory implements Factory<FeedBackHistoryModel> {
    /**
     * Providers are held, not values, so each get pulls dependencies anew.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FeedBackHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FeedBackHistoryModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FeedBackHistoryModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        FeedBackHistoryModel instance = new FeedBackHistoryModel(repositoryManagerProvider.get());
        // The HBaseModel-level fields are filled before the model's own fields.
        HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        // Each provider is called a second time here. The two levels share one Gson or Application
        // only if the provider hands back the same object on repeated calls.
        FeedBackHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FeedBackHistoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FeedBackHistoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FeedBackHistoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
