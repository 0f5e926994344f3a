/*
 * Supplies SwitchModel objects to Dagger. get() forwards the three stored providers to the static
 * provideInstance, which constructs the model from the repository manager. It then runs four
 * injection calls: HBaseModel_MembersInjector's Gson and Application setters, followed by
 * SwitchModel_MembersInjector's setters for the same two dependencies.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchModel_Factory implements Factory<SwitchModel> {
  /**
   * Providers are held so that every get() pulls current dependencies when a model is created.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SwitchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SwitchModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SwitchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SwitchModel instance = new SwitchModel(repositoryManagerProvider.get());
    // Base-class setters run first and SwitchModel's own setters second. Each of the four calls
    // asks its provider again, so the fields SwitchModel_MembersInjector writes hold the values
    // from the later pair of get() calls.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SwitchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SwitchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Returns a factory equivalent to one made with the constructor.
   */
  public static SwitchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SwitchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
