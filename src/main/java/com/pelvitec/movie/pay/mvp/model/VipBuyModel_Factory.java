/*
 * Creates VipBuyModel objects for Dagger. The constructor takes the repository manager, and then
 * the Gson and Application fields declared on HBaseModel are written through
 * HBaseModel_MembersInjector. get() forwards to the static provideInstance, and create() bundles
 * the three providers into a factory. Every call builds a new object and asks each provider once.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipBuyModel_Factory implements Factory<VipBuyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VipBuyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
 Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VipBuyModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VipBuyModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // Construction must come before the two field writes, since they need an existing instance.
    // VipBuyModel declares no fields of its own, so only the base-class injector is used.
    VipBuyModel instance = new VipBuyModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VipBuyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VipBuyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
