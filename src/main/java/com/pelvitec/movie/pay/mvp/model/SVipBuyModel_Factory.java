/*
 * Builds SVipBuyModel objects for Dagger: the constructor gets the repository manager, and
 * SVipBuyModel_MembersInjector then writes the Gson and Application fields. get() delegates to the
 * static provideInstance, so both paths run the same steps, and each call produces a new model.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SVipBuyModel_Factory implements Factory<SVipBuyModel> {
  /**
   * This value goes to the constructor. The Gson and Application providers feed only the field
   * setters.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SVipBuyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SVipBuyModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SVipBuyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first, because both setters then write to this object.
    SVipBuyModel instance = new SVipBuyModel(repositoryManagerProvider.get());
    SVipBuyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SVipBuyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without querying them, so dependencies resolve only when an instance is
   * requested.
   */
  public static SVipBuyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SVipBuyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
