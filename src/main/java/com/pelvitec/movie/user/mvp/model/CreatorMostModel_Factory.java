/*
 * Builds CreatorMostModel instances from three providers. The repository manager is passed to the
 * constructor, and then Gson and Application are set through CreatorMostModel_MembersInjector's
 * static setters, with no HBaseModel step. get forwards the stored providers on every call without
 * caching, so each call returns a new model, and create only wraps the providers.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatorMostModel_Factory implements Factory<CreatorMostModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreatorMostModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CreatorMostModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CreatorMostModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because the two setters below write into this instance.
    CreatorMostModel instance = new CreatorMostModel(repositoryManagerProvider.get());
    CreatorMostModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CreatorMostModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Nothing is resolved when the factory is created, and a bad provider fails only when get calls
   * it.
   */
  public static CreatorMostModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CreatorMostModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
