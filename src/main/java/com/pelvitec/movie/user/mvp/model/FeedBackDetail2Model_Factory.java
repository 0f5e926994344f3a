/*
 * Builds FeedBackDetail2Model objects from three stored providers. The repository manager goes to
 * the constructor, then Gson and Application are injected twice: first through
 * HBaseModel_MembersInjector, then through FeedBackDetail2Model_MembersInjector. get defers to the
 * static provideInstance so both share one build path, and create wraps the constructor.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackDetail2Model_Factory implements Factory<FeedBackDetail2Model> {
    /**
     * Held unresolved; the providers are queried only inside provideInstance.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FeedBackDetail2Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FeedBackDetail2Model get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FeedBackDetail2Model provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        FeedBackDetail2Model instance = new FeedBackDetail2Model(repositoryManagerProvider.get());
        // The HBaseModel injector runs on the same instance before the model's own injector does.
        HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        // Both providers are asked again here rather than reusing the earlier values, so the two
        // levels hold one object only if the provider returns the same one each call.
        FeedBackDetail2Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FeedBackDetail2Model_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FeedBackDetail2Model_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FeedBackDetail2Model_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
