/*
 * Builds CommunityApplyMovieDetailModel objects for Dagger. get() takes a repository manager, a
 * Gson and an Application from the three stored providers and passes the repository manager to the
 * constructor. It then writes the Gson and Application into fields in two passes: first through
 * HBaseModel_MembersInjector, then through CommunityApplyMovieDetailModel_MembersInjector, so the
 * model's own setters run last.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityApplyMovieDetailModel_Factory implements Factory<CommunityApplyMovieDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityApplyMovieDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityApplyMovieDetailModel get() {
    // Every call runs the constructor again, so each get() returns a new model object.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityApplyMovieDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CommunityApplyMovieDetailModel instance = new CommunityApplyMovieDetailModel(repositoryManagerProvider.get());
    // Each write calls the provider's get() on its own, so this Gson and the one handed to the
    // model's own injector can be different objects unless the provider returns a shared one.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommunityApplyMovieDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityApplyMovieDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityApplyMovieDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommunityApplyMovieDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityApplyMovieDetailModel newCommunityApplyMovieDetailModel(
      IRepositoryManager repositoryManager) {
    // Runs only the constructor and sets no fields, so a caller using this path must fill mGson
    // and mApplication itself, for example through the members injector.
    return new CommunityApplyMovieDetailModel(repositoryManager);
  }
}
