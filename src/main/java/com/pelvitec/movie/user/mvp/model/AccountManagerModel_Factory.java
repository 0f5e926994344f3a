/*
 * Produces AccountManagerModel instances for Dagger from three providers. provideInstance
 * constructs the model with the repository manager and then sets Gson and Application through the
 * static setters of AccountManagerModel_MembersInjector. There is no HBaseModel step, because this
 * model extends BaseModel. get forwards the stored providers on every call, and create wraps them
 * without building anything.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerModel_Factory implements Factory<AccountManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountManagerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AccountManagerModel get() {
    // Each call asks every provider once and returns a new, fully injected model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AccountManagerModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields are null until the two setter calls below run, so the instance must not be used
    // before they finish.
    AccountManagerModel instance = new AccountManagerModel(repositoryManagerProvider.get());
    AccountManagerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AccountManagerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * The providers are kept exactly as given. A null provider fails only later, when get calls it.
   */
  public static AccountManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AccountManagerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
