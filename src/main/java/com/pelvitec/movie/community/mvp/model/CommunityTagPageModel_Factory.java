/*
 * Builds CommunityTagPageModel instances in two steps: the repository manager goes through the
 * constructor, and then Gson and Application are set as fields through the static setters of
 * CommunityTagPageModel_MembersInjector. get() and provideInstance share this path.
 * newCommunityTagPageModel runs only the constructor and skips the field step.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityTagPageModel_Factory implements Factory<CommunityTagPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityTagPageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityTagPageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls each provider once, in the order repository manager, Gson, Application, and returns a
   * new model. The fields are assigned only after the constructor returns, so code inside the
   * constructor cannot see mGson or mApplication set by this method.
   */
  public static CommunityTagPageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CommunityTagPageModel instance = new CommunityTagPageModel(repositoryManagerProvider.get());
    CommunityTagPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityTagPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityTagPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityTagPageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor and injects no fields. A caller that uses this method must set mGson
   * and mApplication itself if the model needs them.
   */
  public static CommunityTagPageModel newCommunityTagPageModel(IRepositoryManager repositoryManager) {
    return new CommunityTagPageModel(repositoryManager);
  }
}
