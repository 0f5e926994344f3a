/*
 * Builds CommunityApplyMovieEditItemModel objects for Dagger. get() takes a repository manager, a
 * Gson and an Application from the stored providers. The repository manager goes to the
 * constructor, and the other two are written into fields in two passes: first
 * HBaseModel_MembersInjector, then CommunityApplyMovieEditItemModel_MembersInjector, so the
 * model's own setters run last.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityApplyMovieEditItemModel_Factory implements Factory<CommunityApplyMovieEditItemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityApplyMovieEditItemModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityApplyMovieEditItemModel get() {
    // Every call runs the constructor, so no two get() calls return the same model object.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityApplyMovieEditItemModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CommunityApplyMovieEditItemModel instance = new CommunityApplyMovieEditItemModel(repositoryManagerProvider.get());
    // Each of the four writes calls its provider's get() on its own, so the base-level pass and
    // the model-level pass can receive different objects unless a provider hands back a shared
    // one.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommunityApplyMovieEditItemModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityApplyMovieEditItemModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityApplyMovieEditItemModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityApplyMovieEditItemModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityApplyMovieEditItemModel newCommunityApplyMovieEditItemModel(
      IRepositoryManager repositoryManager) {
    // Builds the model without any field writes, so mGson and mApplication must be set afterwards
    // if the caller needs them.
    return new CommunityApplyMovieEditItemModel(repositoryManager);
  }
}
