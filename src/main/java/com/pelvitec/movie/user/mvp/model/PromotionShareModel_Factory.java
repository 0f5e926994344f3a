/*
 * Builds PromotionShareModel instances. It constructs the model with the repository manager, which
 * also creates its UserDao. It then injects Gson and Application twice: through
 * HBaseModel_MembersInjector, and through PromotionShareModel_MembersInjector for the fields
 * declared in PromotionShareModel. get and the static provideInstance share this path, and create
 * wraps three providers.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PromotionShareModel_Factory implements Factory<PromotionShareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PromotionShareModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only the providers are stored here; every get resolves them again and returns a new model.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PromotionShareModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PromotionShareModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    PromotionShareModel instance = new PromotionShareModel(repositoryManagerProvider.get());
    // These setters run after the constructor, so nothing in the constructor can depend on the
    // injected values.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // This second pair fills the fields PromotionShareModel declares, which its onDestroy clears;
    // each call fetches from the provider again.
    PromotionShareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PromotionShareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PromotionShareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PromotionShareModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
