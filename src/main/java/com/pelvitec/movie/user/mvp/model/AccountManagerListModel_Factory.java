/*
 * Builds AccountManagerListModel instances for Dagger from three providers. The repository manager
 * goes to the constructor, and Gson and Application are then set through field setters at two
 * levels. The HBaseModel setters fill what the base class holds. The AccountManagerListModel
 * setters fill the mGson and mApplication fields that this subclass declares itself, which code in
 * the base package cannot reach. get forwards the stored providers to provideInstance, and create
 * only stores them.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerListModel_Factory implements Factory<AccountManagerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountManagerListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AccountManagerListModel get() {
    // Nothing is cached here, so every call builds and injects a new model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AccountManagerListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run first because both pairs of setters write into an existing
    // instance.
    AccountManagerListModel instance =
        new AccountManagerListModel(repositoryManagerProvider.get());
    // Each provider's get is called twice in this method. Unless a provider returns a shared
    // object, the base-level value and the subclass value can be different instances.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AccountManagerListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AccountManagerListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers, and no model is built until get is called.
   */
  public static AccountManagerListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AccountManagerListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
