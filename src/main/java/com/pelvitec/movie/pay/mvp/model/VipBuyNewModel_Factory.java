/*
 * Creates VipBuyNewModel objects. The repository manager goes into the constructor, and then Gson
 * and Application are written only through VipBuyNewModel_MembersInjector. Unlike the sibling
 * factories, no HBaseModel_MembersInjector step runs here. get() forwards to the static
 * provideInstance, and create() bundles the providers. Each build asks each provider exactly once.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipBuyNewModel_Factory implements Factory<VipBuyNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Only stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public VipBuyNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
 Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VipBuyNewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VipBuyNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields can only be set once the instance exists. The two writes that follow are
    // independent, so their order does not change the result.
    VipBuyNewModel instance = new VipBuyNewModel(repositoryManagerProvider.get());
    VipBuyNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VipBuyNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VipBuyNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VipBuyNewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
