/*
 * Builds CommunityApplyMovieEditModel objects for Dagger. get() passes a repository manager from
 * its provider to the constructor. It then writes a Gson and an Application into the new model
 * twice: first through HBaseModel_MembersInjector, then through
 * CommunityApplyMovieEditModel_MembersInjector, so the model's own setters are the last to run.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityApplyMovieEditModel_Factory implements Factory<CommunityApplyMovieEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityApplyMovieEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityApplyMovieEditModel get() {
    // A new model is built on every call; the factory keeps no reference to the objects it
    // returns.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityApplyMovieEditModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CommunityApplyMovieEditModel instance = new CommunityApplyMovieEditModel(repositoryManagerProvider.get());
    // The providers are asked again for every write, so the Gson and Application given to the base
    // pass may differ from those given to the model pass.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommunityApplyMovieEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityApplyMovieEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityApplyMovieEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityApplyMovieEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityApplyMovieEditModel newCommunityApplyMovieEditModel(
      IRepositoryManager repositoryManager) {
    // Skips both field passes, so a model made here has mGson and mApplication unset until the
    // caller injects them.
    return new CommunityApplyMovieEditModel(repositoryManager);
  }
}
