/*
 * Creates ClearCacheModel for Dagger. provideInstance passes the repository manager to the
 * constructor, which also builds the model's UserDao, and then sets Gson and Application through
 * ClearCacheModel_MembersInjector. There is no HBaseModel step, because the model extends
 * BaseModel. get forwards the stored providers on every call and returns a new model, and create
 * only stores the providers.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearCacheModel_Factory implements Factory<ClearCacheModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ClearCacheModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ClearCacheModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ClearCacheModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager obtained here is used both by the model and by the UserDao its
    // constructor creates.
    ClearCacheModel instance = new ClearCacheModel(repositoryManagerProvider.get());
    ClearCacheModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ClearCacheModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ClearCacheModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ClearCacheModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
