/*
 * Creates QuestionModel instances with two field passes after the constructor. First
 * HBaseModel_MembersInjector sets the Gson and Application fields declared by the base class. Then
 * QuestionModel_MembersInjector sets the mGson and mApplication fields it writes on QuestionModel.
 * The providers are stored once and consulted on every get().
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionModel_Factory implements Factory<QuestionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QuestionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call produces a fresh model with fresh provider lookups.
   */
  @Override
  public QuestionModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static QuestionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The base-class setters run before the QuestionModel setters, so both sets of fields are
    // filled before the instance is returned.
    QuestionModel instance = new QuestionModel(repositoryManagerProvider.get());
    // Each provider is asked twice per instance, once per pass. Whether both calls hand back the
    // same Gson or Application depends on how those bindings are scoped.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    QuestionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    QuestionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no dependency is resolved here.
   */
  public static QuestionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new QuestionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
