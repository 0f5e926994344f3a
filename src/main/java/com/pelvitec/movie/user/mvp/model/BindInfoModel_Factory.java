/*
 * Builds BindInfoModel for Dagger in two levels, like the account list model. The constructor
 * takes the repository manager, the HBaseModel setters then fill the base-level Gson and
 * Application, and BindInfoModel's own setters fill its mGson and mApplication fields. The get of
 * every provider is called twice per instance, once for each level. get forwards the stored
 * providers without caching, and create only wraps them.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindInfoModel_Factory implements Factory<BindInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindInfoModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BindInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first, because both pairs of setters need the instance.
    BindInfoModel instance = new BindInfoModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // These calls assign the fields that BindInfoModel_MembersInjector writes directly. They are
    // kept separate from whatever the HBaseModel setters store.
    BindInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers, and nothing is resolved until get.
   */
  public static BindInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
