/*
 * Builds CommunityEditModel objects for Dagger. get() passes a repository manager from its
 * provider to the constructor. It then sets the Gson and Application fields once each through
 * CommunityEditModel_MembersInjector, with no HBaseModel_MembersInjector pass.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityEditModel_Factory implements Factory<CommunityEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityEditModel get() {
    // Every call constructs a fresh model; the factory holds only providers, not results.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityEditModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CommunityEditModel instance = new CommunityEditModel(repositoryManagerProvider.get());
    // Each provider is asked for exactly one value per model built here.
    CommunityEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityEditModel newCommunityEditModel(IRepositoryManager repositoryManager) {
    // Runs only the constructor, leaving mGson and mApplication for the caller to inject.
    return new CommunityEditModel(repositoryManager);
  }
}
