/*
 * Builds PromotionVipNew1Model objects for the dependency graph. The three providers are stored
 * once and read again on every get(). Each model is created by passing a repository manager to its
 * constructor, and then its Gson and Application fields are set through
 * PromotionVipNew1Model_MembersInjector.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionVipNew1Model_Factory implements Factory<PromotionVipNew1Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PromotionVipNew1Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to provideInstance, so each call builds a separate model and asks every provider
   * again.
   */
  @Override
  public PromotionVipNew1Model get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PromotionVipNew1Model provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first because the field setters below need an existing object, so mGson
    // and mApplication are still unset while the constructor runs.
    PromotionVipNew1Model instance = new PromotionVipNew1Model(repositoryManagerProvider.get());
    PromotionVipNew1Model_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PromotionVipNew1Model_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers; none of them is read until get() is called.
   */
  public static PromotionVipNew1Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PromotionVipNew1Model_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
