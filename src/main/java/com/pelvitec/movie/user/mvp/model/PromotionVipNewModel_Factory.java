/*
 * Supplies PromotionVipNewModel instances. It holds providers for the repository manager, Gson and
 * Application. On each get() it builds a model from the repository manager and then sets the two
 * other fields through PromotionVipNewModel_MembersInjector. Nothing is kept between calls apart
 * from the providers.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionVipNewModel_Factory implements Factory<PromotionVipNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PromotionVipNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Nothing is cached here, so two calls yield two distinct models, each with its own provider
   * lookups.
   */
  @Override
  public PromotionVipNewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PromotionVipNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields are filled only after the constructor returns, so the model's constructor cannot
    // rely on mGson or mApplication.
    PromotionVipNewModel instance = new PromotionVipNewModel(repositoryManagerProvider.get());
    PromotionVipNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PromotionVipNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the providers without reading any of them.
   */
  public static PromotionVipNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PromotionVipNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
