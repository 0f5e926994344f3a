/*
 * Creates CreatorMostListModel instances for Dagger from three providers. The repository manager
 * goes to the constructor, and Gson and Application are then assigned through
 * CreatorMostListModel_MembersInjector's static setters, with no HBaseModel step. get forwards the
 * stored providers on every call and returns a new model each time, and create just stores the
 * providers in a new factory.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatorMostListModel_Factory implements Factory<CreatorMostListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreatorMostListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CreatorMostListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CreatorMostListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before its fields are set, and until the two calls below run both
    // fields are null.
    CreatorMostListModel instance = new CreatorMostListModel(repositoryManagerProvider.get());
    CreatorMostListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CreatorMostListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CreatorMostListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CreatorMostListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
