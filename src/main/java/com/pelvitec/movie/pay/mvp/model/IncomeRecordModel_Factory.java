/*
 * Creates IncomeRecordModel objects. The repository manager goes to the constructor, then Gson and
 * Application are written through IncomeRecordModel_MembersInjector, matching the fields the model
 * declares itself instead of HBaseModel's. get() delegates to provideInstance with the stored
 * providers; create() only stores them.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeRecordModel_Factory implements Factory<IncomeRecordModel> {
  /**
   * Providers are kept rather than values, so each get() asks them again and builds a new model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IncomeRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IncomeRecordModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IncomeRecordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Must precede the field writes, which need an instance; onDestroy later resets both fields to
    // null.
    IncomeRecordModel instance = new IncomeRecordModel(repositoryManagerProvider.get());
    IncomeRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IncomeRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; building waits until get() is called.
   */
  public static IncomeRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IncomeRecordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
