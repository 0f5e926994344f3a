/*
 * Builds MakeMoneyModel objects. The repository manager goes to the constructor, then Gson and
 * Application are set twice: first through HBaseModel's setters, then through MakeMoneyModel's
 * own.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeMoneyModel_Factory implements Factory<MakeMoneyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MakeMoneyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call creates a new model, and every call reaches each Gson and Application provider
   * twice.
   */
  @Override
  public MakeMoneyModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The base-class setters run before MakeMoneyModel's own setters. Each setter gets its own
   * provider.get() result, so with unscoped providers the two writes for Gson, and likewise for
   * Application, may receive different objects.
   */
  public static MakeMoneyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MakeMoneyModel instance = new MakeMoneyModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MakeMoneyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MakeMoneyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers. Nothing is fetched until get is called.
   */
  public static MakeMoneyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MakeMoneyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
