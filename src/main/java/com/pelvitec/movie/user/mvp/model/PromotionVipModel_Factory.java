/*
 * Creates PromotionVipModel instances. The repository manager goes to the constructor, which also
 * builds the model's UserDao, and then HBaseModel_MembersInjector sets Gson and Application. get
 * is the instance entry point and provideInstance the static one. The factory is built through its
 * public constructor.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PromotionVipModel_Factory implements Factory<PromotionVipModel> {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> mGsonProvider;

  private Provider<Application> mApplicationProvider;

  public PromotionVipModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Providers are only stored here and resolved on each get call, so each get produces a new
    // model.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PromotionVipModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PromotionVipModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    PromotionVipModel instance = new PromotionVipModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }
}
