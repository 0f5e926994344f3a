/*
 * Creates MyCacheModel for Dagger in two steps: it constructs the model with the repository
 * manager, then sets mGson and mApplication through MyCacheModel_MembersInjector. create and the
 * constructor only store the three providers. get delegates to the static provideInstance, which
 * callers can also invoke directly with their own providers.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MyCacheModel_Factory implements Factory<MyCacheModel> {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> mGsonProvider;

  private Provider<Application> mApplicationProvider;

  public MyCacheModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MyCacheModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCacheModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  @Override
  public MyCacheModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyCacheModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Providers are resolved here, on each get, and not when the factory is built, so the factory
    // can be created before its dependencies are needed.
    MyCacheModel instance = new MyCacheModel(repositoryManagerProvider.get());
    // The instance must exist before its package-private fields can be written, which is why
    // injection follows construction.
    MyCacheModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyCacheModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }
}
