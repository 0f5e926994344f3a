/*
 * Builds CommunityApplyMovieModel objects for Dagger. get() passes a repository manager from its
 * provider to the constructor. It then writes a Gson and an Application into the model in two
 * passes: first through HBaseModel_MembersInjector, then through
 * CommunityApplyMovieModel_MembersInjector, whose setters run last.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityApplyMovieModel_Factory implements Factory<CommunityApplyMovieModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityApplyMovieModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityApplyMovieModel get() {
    // The constructor runs on every call, so every get() yields a new model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityApplyMovieModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CommunityApplyMovieModel instance = new CommunityApplyMovieModel(repositoryManagerProvider.get());
    // Every one of the four writes calls its provider separately, so the two passes can receive
    // different Gson or Application objects if the providers return fresh ones.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommunityApplyMovieModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityApplyMovieModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityApplyMovieModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityApplyMovieModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityApplyMovieModel newCommunityApplyMovieModel(
      IRepositoryManager repositoryManager) {
    // Builds the model with no field writes, so the caller must set mGson and mApplication
    // afterwards.
    return new CommunityApplyMovieModel(repositoryManager);
  }
}
