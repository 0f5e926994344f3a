/*
 * Produces CommunityPageModel objects for Dagger by constructing each one with an
 * IRepositoryManager and then injecting its mGson and mApplication fields through
 * CommunityPageModel_MembersInjector. get and provideInstance share the same path, and the static
 * form lets callers pass their own providers. create only wraps providers in a factory, and
 * newCommunityPageModel skips the field injection.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityPageModel_Factory implements Factory<CommunityPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityPageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityPageModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityPageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be written, so construction comes before both
    // injector calls. Each get asks all three providers once.
    CommunityPageModel instance = new CommunityPageModel(repositoryManagerProvider.get());
    CommunityPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityPageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication have not been set by this code.
   */
  public static CommunityPageModel newCommunityPageModel(IRepositoryManager repositoryManager) {
    return new CommunityPageModel(repositoryManager);
  }
}
