/*
 * Builds MyHistoryModel for Dagger. It constructs the model with the repository manager, then
 * writes Gson and Application into its package-private fields through
 * MyHistoryModel_MembersInjector. get and the static provideInstance share this path. create is a
 * static alternative to the public constructor.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MyHistoryModel_Factory implements Factory<MyHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyHistoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only the providers are kept; their values are fetched on each get, not here.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyHistoryModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyHistoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Every call builds a fresh model, and the injected fields stay unset until the two setter
    // calls below run.
    MyHistoryModel instance = new MyHistoryModel(repositoryManagerProvider.get());
    MyHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyHistoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyHistoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyHistoryModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
