/*
 * Builds FeedBackOrder2Model objects from three providers kept in fields. The repository manager
 * feeds the constructor; Gson and Application are then set on the same object twice, first via
 * HBaseModel_MembersInjector and then via FeedBackOrder2Model_MembersInjector. get defers to the
 * static provideInstance, and create is a shortcut to the constructor. A new model comes from
 * every call.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackOrder2Model_Factory implements Factory<FeedBackOrder2Model> {
    /**
     * No value is resolved when this factory is created; that happens at each get.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FeedBackOrder2Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FeedBackOrder2Model get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FeedBackOrder2Model provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        FeedBackOrder2Model instance = new FeedBackOrder2Model(repositoryManagerProvider.get());
        // Base-level fields are injected before the model-specific ones.
        HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        // mGsonProvider and mApplicationProvider are invoked again here. The two sets of fields
        // refer to one object only if a provider returns the same instance on repeated calls.
        FeedBackOrder2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FeedBackOrder2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FeedBackOrder2Model_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FeedBackOrder2Model_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
