/*
 * Makes CommunityQueryPostsModel objects for Dagger in two steps: construct with the
 * IRepositoryManager taken from its provider, then set mGson and mApplication through
 * CommunityQueryPostsModel_MembersInjector. get forwards the factory's providers to the static
 * provideInstance, and create builds a factory from providers. newCommunityQueryPostsModel
 * performs the constructor step only.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityQueryPostsModel_Factory implements Factory<CommunityQueryPostsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityQueryPostsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityQueryPostsModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityQueryPostsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Each provider is asked once per call here, in the order repository manager, Gson,
    // Application. A provider that throws stops the build at that point.
    CommunityQueryPostsModel instance = new CommunityQueryPostsModel(repositoryManagerProvider.get());
    CommunityQueryPostsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityQueryPostsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityQueryPostsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityQueryPostsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This method leaves mGson and mApplication unassigned; use
   * CommunityQueryPostsModel_MembersInjector afterwards when they are needed.
   */
  public static CommunityQueryPostsModel newCommunityQueryPostsModel(
      IRepositoryManager repositoryManager) {
    return new CommunityQueryPostsModel(repositoryManager);
  }
}
