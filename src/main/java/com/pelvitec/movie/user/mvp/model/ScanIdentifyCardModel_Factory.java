/*
 * Creates ScanIdentifyCardModel objects. It builds each model from the repository manager and then
 * sets Gson and Application through ScanIdentifyCardModel_MembersInjector's static setters. The
 * providers stay in the factory and are queried on each get(), so no model instance is shared
 * between calls.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanIdentifyCardModel_Factory implements Factory<ScanIdentifyCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanIdentifyCardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call returns a new model rather than a stored one.
   */
  @Override
  public ScanIdentifyCardModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ScanIdentifyCardModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The setters below need the object to exist, so construction comes first and mGson and
    // mApplication are empty during it.
    ScanIdentifyCardModel instance = new ScanIdentifyCardModel(repositoryManagerProvider.get());
    ScanIdentifyCardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ScanIdentifyCardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers; dependency lookup is deferred until get().
   */
  public static ScanIdentifyCardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanIdentifyCardModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
