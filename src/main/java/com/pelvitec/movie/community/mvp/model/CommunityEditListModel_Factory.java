/*
 * Builds CommunityEditListModel objects for Dagger. get() passes a repository manager from its
 * provider to the constructor. It then sets the Gson and Application fields once each through
 * CommunityEditListModel_MembersInjector; there is no HBaseModel_MembersInjector pass.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityEditListModel_Factory implements Factory<CommunityEditListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityEditListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityEditListModel get() {
    // A new model is constructed on every call; no instance is cached here.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityEditListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CommunityEditListModel instance = new CommunityEditListModel(repositoryManagerProvider.get());
    // Each provider is read once per built model, so unscoped providers give every model its own
    // objects.
    CommunityEditListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityEditListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityEditListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityEditListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityEditListModel newCommunityEditListModel(
      IRepositoryManager repositoryManager) {
    // Does not set mGson or mApplication, so the caller must inject them before use.
    return new CommunityEditListModel(repositoryManager);
  }
}
