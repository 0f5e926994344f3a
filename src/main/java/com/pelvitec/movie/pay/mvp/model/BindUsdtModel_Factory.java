/*
 * Creates BindUsdtModel objects. The constructor receives the repository manager, then Gson and
 * Application are written first through HBaseModel's members injector and again through
 * BindUsdtModel's own. get() hands the stored providers to provideInstance, and create() only
 * stores them.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindUsdtModel_Factory implements Factory<BindUsdtModel> {
  /**
   * The factory holds providers, not values, so every get() asks each one again and builds a fresh
   * model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindUsdtModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindUsdtModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BindUsdtModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before any injector runs. Each provider is queried twice, once per
    // injector, and the BindUsdtModel_MembersInjector writes happen last.
    BindUsdtModel instance = new BindUsdtModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BindUsdtModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindUsdtModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; building waits for get().
   */
  public static BindUsdtModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindUsdtModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
