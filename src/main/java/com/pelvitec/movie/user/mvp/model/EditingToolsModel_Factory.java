/*
 * Supplies EditingToolsModel instances built from three providers held as fields. provideInstance
 * passes the repository manager to the constructor and then fills Gson and Application through
 * EditingToolsModel_MembersInjector. get simply forwards its stored providers to provideInstance,
 * so both paths build the model the same way, and create wraps the constructor. Nothing is cached,
 * so every get returns a fresh model.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditingToolsModel_Factory implements Factory<EditingToolsModel> {
    /**
     * The providers are stored unresolved, so the actual dependencies are looked up at each get
     * rather than when this factory is made.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public EditingToolsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public EditingToolsModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static EditingToolsModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // Construction comes first and field injection second, so nothing inside the constructor
        // can use mGson or mApplication.
        EditingToolsModel instance = new EditingToolsModel(repositoryManagerProvider.get());
        EditingToolsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        EditingToolsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static EditingToolsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new EditingToolsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }
}
