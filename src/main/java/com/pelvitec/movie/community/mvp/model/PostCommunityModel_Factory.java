/*
 * Builds PostCommunityModel objects for Dagger: the repository manager goes into the constructor,
 * then Gson and the Application are written into the new object's fields through
 * PostCommunityModel_MembersInjector. get() hands off to the static provideInstance, which pulls
 * each Provider once per call, so each get() yields a fresh model rather than a kept one.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PostCommunityModel_Factory implements Factory<PostCommunityModel> {
  /**
   * Only this provider feeds the constructor; the other two feed fields after construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public PostCommunityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PostCommunityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection runs only after the constructor returns, so the PostCommunityModel constructor
   * cannot rely on mGson or mApplication being set.
   */
  public static PostCommunityModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    PostCommunityModel instance = new PostCommunityModel(repositoryManagerProvider.get());
    PostCommunityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PostCommunityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PostCommunityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PostCommunityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely; mGson and mApplication are left as the constructor leaves
   * them.
   */
  public static PostCommunityModel newPostCommunityModel(IRepositoryManager repositoryManager) {
    return new PostCommunityModel(repositoryManager);
  }
}
