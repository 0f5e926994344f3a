/*
 * Builds LoufengPayModel objects for Dagger in three steps: the constructor gets the repository
 * manager, then LoufengPayModel_MembersInjector sets the Gson and then the Application field. Both
 * get() and the static provideInstance run these same steps. Each call returns a new model and
 * asks each provider for one value.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoufengPayModel_Factory implements Factory<LoufengPayModel> {
  /**
   * This provider supplies the constructor argument, and the other two providers feed field
   * injection after construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoufengPayModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LoufengPayModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LoufengPayModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager must be resolved first because the constructor needs it, and the
    // field setters can only run once the instance exists.
    LoufengPayModel instance = new LoufengPayModel(repositoryManagerProvider.get());
    LoufengPayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LoufengPayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * The providers are stored but not called here, so no dependency is resolved until get() or
   * provideInstance runs.
   */
  public static LoufengPayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LoufengPayModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
