/*
 * Builds MySearchPromotionModel by constructing it with the repository manager and then injecting
 * Gson and Application twice. The first pair goes through HBaseModel_MembersInjector, and the
 * second goes through MySearchPromotionModel_MembersInjector. get and the static provideInstance
 * share this path, and create wraps three providers in a new factory.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MySearchPromotionModel_Factory implements Factory<MySearchPromotionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MySearchPromotionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Providers are only stored; each get resolves them afresh.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MySearchPromotionModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MySearchPromotionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MySearchPromotionModel instance = new MySearchPromotionModel(repositoryManagerProvider.get());
    // The HBaseModel_MembersInjector pair runs first, right after construction, so those fields
    // are set before the class-specific setters run.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // The second pair calls each provider's get again, so with an unscoped provider these setters
    // receive different Gson and Application objects from the first pair.
    MySearchPromotionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MySearchPromotionModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static MySearchPromotionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MySearchPromotionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
