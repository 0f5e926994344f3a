/*
 * Creates CashInOderModel objects. The repository manager goes to the constructor, then Gson and
 * Application are written through CashInOderModel_MembersInjector rather than HBaseModel's,
 * because this model declares those fields itself. get() delegates to provideInstance with the
 * stored providers; create() only stores them.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashInOderModel_Factory implements Factory<CashInOderModel> {
  /**
   * Providers are kept rather than values, so each get() asks them again and returns a new model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CashInOderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CashInOderModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CashInOderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Must come before the field writes, which need an instance; onDestroy later sets both fields
    // back to null.
    CashInOderModel instance = new CashInOderModel(repositoryManagerProvider.get());
    CashInOderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CashInOderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; building waits for get().
   */
  public static CashInOderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CashInOderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
