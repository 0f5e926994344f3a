/*
 * Supplies CommunityModel instances to Dagger: get hands the three stored providers to the static
 * provideInstance, which builds the model with a repository manager and then fills mGson and
 * mApplication using CommunityModel_MembersInjector. create wraps providers in a new factory, and
 * newCommunityModel runs the constructor alone. No instance is cached, so each get yields a new
 * model.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityModel_Factory implements Factory<CommunityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is a constructor argument, so it is available inside the constructor.
    // Gson and Application are only assigned afterwards, so this factory has not yet set them
    // while the constructor runs.
    CommunityModel instance = new CommunityModel(repositoryManagerProvider.get());
    CommunityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityModel newCommunityModel(IRepositoryManager repositoryManager) {
    return new CommunityModel(repositoryManager);
  }
}
