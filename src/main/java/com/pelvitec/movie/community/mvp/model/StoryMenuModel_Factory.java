/*
 * Creates StoryMenuModel objects: provideInstance passes the repository manager to the
 * constructor, then sets mGson and mApplication through StoryMenuModel_MembersInjector. No
 * instance is cached here; every get() asks all three providers again and returns a new model.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class StoryMenuModel_Factory implements Factory<StoryMenuModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public StoryMenuModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StoryMenuModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The order is fixed: construction first, then the two field writes, so those fields are still
   * unset while the StoryMenuModel constructor runs.
   */
  public static StoryMenuModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    StoryMenuModel instance = new StoryMenuModel(repositoryManagerProvider.get());
    StoryMenuModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StoryMenuModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public static StoryMenuModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StoryMenuModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, leaving mGson and mApplication for the caller to set.
   */
  public static StoryMenuModel newStoryMenuModel(IRepositoryManager repositoryManager) {
    return new StoryMenuModel(repositoryManager);
  }
}
