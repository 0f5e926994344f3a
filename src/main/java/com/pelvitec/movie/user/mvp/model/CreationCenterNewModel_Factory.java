/*
 * Produces CreationCenterNewModel instances for Dagger from three providers. provideInstance
 * constructs the model with the repository manager and then sets Gson and Application through
 * CreationCenterNewModel_MembersInjector's static setters. No HBaseModel setters are called. get
 * hands the stored providers to provideInstance on each call and caches nothing, and create only
 * wraps the providers.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreationCenterNewModel_Factory implements Factory<CreationCenterNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreationCenterNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CreationCenterNewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CreationCenterNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction happens before injection because the setters need an instance. Each provider is
    // asked once.
    CreationCenterNewModel instance =
        new CreationCenterNewModel(repositoryManagerProvider.get());
    CreationCenterNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CreationCenterNewModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * No provider is called while the factory is being created.
   */
  public static CreationCenterNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CreationCenterNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
