/*
 * Produces RedemptionRecordModel instances. The repository manager is handed to the constructor,
 * and HBaseModel_MembersInjector then writes the Gson and Application fields declared on the base
 * class. The subclass adds no injected fields, so that single injector pass completes the object.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionRecordModel_Factory implements Factory<RedemptionRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RedemptionRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Nothing is cached here: every call creates and returns a separate model.
   */
  @Override
  public RedemptionRecordModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RedemptionRecordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection needs the finished object, so it comes after construction; the UserDao made
    // in the constructor runs before these fields are set.
    RedemptionRecordModel instance = new RedemptionRecordModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Factory entry point that only captures the providers for later use.
   */
  public static RedemptionRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RedemptionRecordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
