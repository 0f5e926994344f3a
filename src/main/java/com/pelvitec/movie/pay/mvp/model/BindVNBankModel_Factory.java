/*
 * Creates BindVNBankModel objects. The constructor takes the repository manager, then Gson and
 * Application are set through HBaseModel's members injector and set again through
 * BindVNBankModel's own. get() delegates to provideInstance with the stored providers, and
 * create() only stores them.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindVNBankModel_Factory implements Factory<BindVNBankModel> {
  /**
   * Providers are kept instead of values, so each get() queries them anew and returns a new model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindVNBankModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindVNBankModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BindVNBankModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction precedes the injector calls, which need an instance. Each provider's get() runs
    // once per injector, so BindVNBankModel_MembersInjector performs the final writes.
    BindVNBankModel instance = new BindVNBankModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BindVNBankModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindVNBankModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no model exists until get() is called.
   */
  public static BindVNBankModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindVNBankModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
