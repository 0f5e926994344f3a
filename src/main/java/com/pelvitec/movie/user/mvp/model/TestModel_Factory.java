/*
 * Builds TestModel objects for Dagger. get() passes the stored providers to the static
 * provideInstance. That method constructs the model with the repository manager and then assigns
 * mGson and mApplication through TestModel_MembersInjector.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestModel_Factory implements Factory<TestModel> {
  /**
   * Providers are read on each get(), so a model receives the dependencies current when it is
   * built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TestModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TestModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TestModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields are injected after construction, so TestModel's constructor runs with mGson and
    // mApplication still null.
    TestModel instance = new TestModel(repositoryManagerProvider.get());
    TestModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TestModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Gives the same factory as the public constructor.
   */
  public static TestModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TestModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
