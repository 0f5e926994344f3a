/*
 * Builds ModifyNickNameModel instances for Dagger. The repository manager goes to the constructor,
 * and then HBaseModel_MembersInjector sets Gson and Application on the model. get and the static
 * provideInstance take the same path. create only wraps the three providers in a new factory.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ModifyNickNameModel_Factory implements Factory<ModifyNickNameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModifyNickNameModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ModifyNickNameModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ModifyNickNameModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Each call resolves the providers again and returns a new model. Whether the Gson or
    // Application objects are shared between models depends on how those providers are scoped.
    ModifyNickNameModel instance = new ModifyNickNameModel(repositoryManagerProvider.get());
    // Field injection runs after construction, so the model's constructor cannot use mGson or
    // mApplication.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ModifyNickNameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ModifyNickNameModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
