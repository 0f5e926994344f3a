/*
 * Creates WithdrawCheckModel objects. The repository manager is passed to the constructor, and
 * then HBaseModel_MembersInjector writes the inherited Gson and Application fields. get() forwards
 * the stored providers to the static provideInstance, and create() builds the factory from three
 * providers. A new model comes out on every call, with each provider asked once.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawCheckModel_Factory implements Factory<WithdrawCheckModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WithdrawCheckModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
 Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithdrawCheckModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WithdrawCheckModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to happen before the inherited fields can be assigned. WithdrawCheckModel
    // adds no injectable fields, so no model-specific injector step follows.
    WithdrawCheckModel instance = new WithdrawCheckModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WithdrawCheckModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WithdrawCheckModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
