/*
 * Creates QuestionDetailModel instances in two steps. The repository manager goes to the
 * constructor, and then Gson and Application are written into the new object by
 * QuestionDetailModel_MembersInjector. The providers given at construction are consulted again
 * each time get() is called.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionDetailModel_Factory implements Factory<QuestionDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QuestionDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call returns a new model; no instance is remembered between calls.
   */
  @Override
  public QuestionDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static QuestionDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection must come before the setters, since they need the instance; until then
    // mGson and mApplication hold nothing.
    QuestionDetailModel instance = new QuestionDetailModel(repositoryManagerProvider.get());
    QuestionDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    QuestionDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a factory; the dependencies are fetched lazily, only when get() runs.
   */
  public static QuestionDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new QuestionDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
