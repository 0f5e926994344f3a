/*
 * Creates BindAlipayNewModel objects. provideInstance passes the repository manager to the
 * constructor, then writes Gson and Application through HBaseModel's members injector. get() hands
 * the stored providers to provideInstance, and create() only stores them.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindAlipayNewModel_Factory implements Factory<BindAlipayNewModel> {
  /**
   * The factory keeps providers, not their values, so every get() queries each provider again and
   * builds a new model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindAlipayNewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindAlipayNewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BindAlipayNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first because both field writes below need an existing instance; a null
    // from any provider is passed along without a check.
    BindAlipayNewModel instance = new BindAlipayNewModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; no model is built until get() is called.
   */
  public static BindAlipayNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindAlipayNewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
