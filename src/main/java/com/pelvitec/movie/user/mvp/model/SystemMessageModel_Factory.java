/*
 * Creates SystemMessageModel objects for Dagger. get() sends the stored providers to the static
 * provideInstance. That method constructs the model, which builds its UserDao at that point, then
 * assigns mGson and mApplication through SystemMessageModel_MembersInjector.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemMessageModel_Factory implements Factory<SystemMessageModel> {
  /**
   * Provider values are read per get(), so each model gets whatever the bindings supply at that
   * moment.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemMessageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SystemMessageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SystemMessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first, and mGson and mApplication are filled only after it, so the
    // constructor sees them null.
    SystemMessageModel instance = new SystemMessageModel(repositoryManagerProvider.get());
    SystemMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SystemMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SystemMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemMessageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
