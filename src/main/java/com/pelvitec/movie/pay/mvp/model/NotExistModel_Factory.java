/*
 * Builds NotExistModel objects for Dagger: the constructor receives the repository manager, and
 * NotExistModel_MembersInjector then sets the Gson and Application fields in that order. get()
 * runs the same static provideInstance that other code may call directly, and every call creates a
 * new model.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotExistModel_Factory implements Factory<NotExistModel> {
  /**
   * The other two providers are only read for field injection, which happens after construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NotExistModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NotExistModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NotExistModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be assigned, so the constructor call comes
    // first.
    NotExistModel instance = new NotExistModel(repositoryManagerProvider.get());
    NotExistModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NotExistModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them, so a missing binding only shows up at the first
   * get().
   */
  public static NotExistModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NotExistModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
