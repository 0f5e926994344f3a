/*
 * Builds CommunityDetailModel objects for Dagger. get() passes a repository manager from its
 * provider to the constructor. It then sets the Gson and Application fields once each through
 * CommunityDetailModel_MembersInjector; unlike the apply-movie factories, it makes no
 * HBaseModel_MembersInjector pass.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityDetailModel_Factory implements Factory<CommunityDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityDetailModel get() {
    // The constructor runs on every call, so each get() returns a distinct model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CommunityDetailModel instance = new CommunityDetailModel(repositoryManagerProvider.get());
    // Each provider is asked for one value per built model, so an unscoped provider gives every
    // model its own Gson and Application.
    CommunityDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityDetailModel newCommunityDetailModel(IRepositoryManager repositoryManager) {
    // Leaves both fields unset, so the caller must inject mGson and mApplication afterwards.
    return new CommunityDetailModel(repositoryManager);
  }
}
