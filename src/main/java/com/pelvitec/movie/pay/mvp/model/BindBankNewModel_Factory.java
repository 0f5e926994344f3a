/*
 * Creates BindBankNewModel objects. The repository manager goes to the constructor, and Gson and
 * Application are then written through HBaseModel's members injector. get() delegates to
 * provideInstance with the stored providers, and create() only stores them.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindBankNewModel_Factory implements Factory<BindBankNewModel> {
  /**
   * Providers are held rather than values, so each get() asks them again and returns a new model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindBankNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindBankNewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BindBankNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come before the field writes, which need an instance; provider results,
    // null included, are passed on unchecked.
    BindBankNewModel instance = new BindBankNewModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; building waits until get() is called.
   */
  public static BindBankNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindBankNewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
