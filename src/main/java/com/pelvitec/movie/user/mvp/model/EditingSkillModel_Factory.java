/*
 * Creates EditingSkillModel objects on request from three stored providers. The repository manager
 * goes into the constructor, then Gson and Application are set through
 * EditingSkillModel_MembersInjector. get hands off to the static provideInstance, so it and any
 * direct caller share one build path, and create is a static shortcut to the constructor. Nothing
 * is cached, so every call to get yields a new model.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditingSkillModel_Factory implements Factory<EditingSkillModel> {
    /**
     * Only the providers are kept; no dependency is fetched until get or provideInstance runs.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public EditingSkillModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public EditingSkillModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static EditingSkillModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The model is built before its fields are injected, so its constructor cannot rely on
        // mGson or mApplication.
        EditingSkillModel instance = new EditingSkillModel(repositoryManagerProvider.get());
        EditingSkillModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        EditingSkillModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static EditingSkillModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new EditingSkillModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
