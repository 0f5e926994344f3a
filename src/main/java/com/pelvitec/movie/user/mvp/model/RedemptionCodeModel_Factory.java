/*
 * Produces RedemptionCodeModel objects. It passes the repository manager to the constructor, and
 * then RedemptionCodeModel_MembersInjector fills the model's own @Inject fields, mGson and
 * mApplication. This model extends BaseModel directly rather than HBaseModel, so only its own
 * injector is used.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionCodeModel_Factory implements Factory<RedemptionCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RedemptionCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Builds a new model on each call; nothing is cached between calls.
   */
  @Override
  public RedemptionCodeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RedemptionCodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The UserDao is created inside this constructor call, before the Gson and Application fields
    // are assigned.
    RedemptionCodeModel instance = new RedemptionCodeModel(repositoryManagerProvider.get());
    RedemptionCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RedemptionCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps the three providers for later get() calls without resolving them now.
   */
  public static RedemptionCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RedemptionCodeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
