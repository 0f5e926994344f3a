/*
 * Builds RedemptionMyCodeModel objects. The constructor receives the repository manager, and then
 * HBaseModel_MembersInjector sets the Gson and Application fields that belong to the base class.
 * The model declares no injected fields of its own, so no second injector pass follows, unlike in
 * QuestionModel_Factory.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionMyCodeModel_Factory implements Factory<RedemptionMyCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RedemptionMyCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call yields a new model built through provideInstance.
   */
  @Override
  public RedemptionMyCodeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RedemptionMyCodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The base-class fields are set only after the constructor has finished, so the UserDao
    // created there cannot see Gson or Application.
    RedemptionMyCodeModel instance = new RedemptionMyCodeModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the three providers; none is read until get() is called.
   */
  public static RedemptionMyCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RedemptionMyCodeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
