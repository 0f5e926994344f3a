/*
 * Creates OnlineRechargeModel objects for Dagger. Each one is built with the repository manager,
 * and then OnlineRechargeModel_MembersInjector sets its Gson and Application fields. get() and the
 * static provideInstance share these steps, and each call returns a new model, because neither
 * method caches anything.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineRechargeModel_Factory implements Factory<OnlineRechargeModel> {
  /**
   * This is the only dependency the constructor needs. The remaining providers serve the field
   * setters.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OnlineRechargeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OnlineRechargeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OnlineRechargeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run before the setters, because they write to this instance's fields.
    OnlineRechargeModel instance = new OnlineRechargeModel(repositoryManagerProvider.get());
    OnlineRechargeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OnlineRechargeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps references to the providers only; nothing is resolved at creation time.
   */
  public static OnlineRechargeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OnlineRechargeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
