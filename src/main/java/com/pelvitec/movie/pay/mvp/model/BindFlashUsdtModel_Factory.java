/*
 * Creates BindFlashUsdtModel objects. The repository manager goes to the constructor, then Gson
 * and Application are written twice: first through HBaseModel's members injector, then through
 * BindFlashUsdtModel's own. get() delegates to provideInstance with the stored providers, and
 * create() only stores them.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindFlashUsdtModel_Factory implements Factory<BindFlashUsdtModel> {
  /**
   * Providers are kept rather than their values, so each get() queries them again and returns a
   * new model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindFlashUsdtModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindFlashUsdtModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BindFlashUsdtModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor comes first because the injectors need an instance. Each provider's get() is
    // then called once per injector, so the write through BindFlashUsdtModel_MembersInjector comes
    // last.
    BindFlashUsdtModel instance = new BindFlashUsdtModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BindFlashUsdtModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindFlashUsdtModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get().
   */
  public static BindFlashUsdtModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindFlashUsdtModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
