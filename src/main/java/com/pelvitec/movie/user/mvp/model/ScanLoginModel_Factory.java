/*
 * Builds ScanLoginModel instances. The repository manager goes to the constructor, and then the
 * Gson and Application fields are assigned through ScanLoginModel_MembersInjector. The providers
 * held by the factory are asked again for every new model.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanLoginModel_Factory implements Factory<ScanLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to provideInstance, which creates a new object on each call.
   */
  @Override
  public ScanLoginModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ScanLoginModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor has to finish before the fields can be written, so the model's constructor
    // sees mGson and mApplication unset.
    ScanLoginModel instance = new ScanLoginModel(repositoryManagerProvider.get());
    ScanLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ScanLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static creator that stores the providers without resolving them.
   */
  public static ScanLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanLoginModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
