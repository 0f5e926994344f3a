package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ModifyPasswordModel objects: it calls the constructor with the repository manager, then
 * ModifyPasswordModel_MembersInjector fills the Gson and Application fields. get() delegates to
 * the static provideInstance, so the factory instance and any direct static caller produce the
 * same result. This factory keeps no cache, and each call to get() builds a new model.
 */
public final class ModifyPasswordModel_Factory implements Factory<ModifyPasswordModel> {
  /**
   * This is the only provider that is passed to the constructor. The Gson and Application
   * providers are used only for the field setters.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModifyPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ModifyPasswordModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ModifyPasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come before the two setters. Until they run, mGson and mApplication on the
    // new instance are still null.
    ModifyPasswordModel instance = new ModifyPasswordModel(repositoryManagerProvider.get());
    ModifyPasswordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ModifyPasswordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is queried until an instance is requested.
   */
  public static ModifyPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ModifyPasswordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
