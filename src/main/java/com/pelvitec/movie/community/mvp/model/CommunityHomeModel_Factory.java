/*
 * Builds CommunityHomeModel instances for Dagger: get delegates to provideInstance, which
 * constructs the model with the repository manager and then sets mGson and mApplication through
 * CommunityHomeModel_MembersInjector's static methods. The three providers are held for the
 * factory's lifetime and queried once each per get call. newCommunityHomeModel offers construction
 * alone, without the field injection.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityHomeModel_Factory implements Factory<CommunityHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityHomeModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityHomeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection comes first because the fields can only be set once the object exists,
    // so the members injector calls must follow.
    CommunityHomeModel instance = new CommunityHomeModel(repositoryManagerProvider.get());
    CommunityHomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityHomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityHomeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication unset; callers that need them must inject the members
   * separately.
   */
  public static CommunityHomeModel newCommunityHomeModel(
      IRepositoryManager repositoryManager) {
    return new CommunityHomeModel(repositoryManager);
  }
}
