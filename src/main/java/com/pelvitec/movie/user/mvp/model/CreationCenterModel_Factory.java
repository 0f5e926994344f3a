/*
 * Builds CreationCenterModel instances from three providers. The repository manager goes to the
 * constructor, and Gson and Application are then assigned through the static setters of
 * CreationCenterModel_MembersInjector. Only these class-level setters are used, with no HBaseModel
 * step. get forwards the stored providers on every call, so each call returns a new model, and
 * create just wraps the providers in a factory without building anything.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreationCenterModel_Factory implements Factory<CreationCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CreationCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CreationCenterModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CreationCenterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run before the setters, and the fields stay null until the two calls
    // below complete.
    CreationCenterModel instance = new CreationCenterModel(repositoryManagerProvider.get());
    CreationCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CreationCenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CreationCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CreationCenterModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
