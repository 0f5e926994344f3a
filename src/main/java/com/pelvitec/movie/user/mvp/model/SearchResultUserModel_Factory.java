/*
 * Supplies SearchResultUserModel objects. It keeps providers for the repository manager, Gson and
 * Application. Each get() constructs a model from the repository manager and then fills the Gson
 * and Application fields through SearchResultUserModel_MembersInjector, giving a fully wired
 * object with no state shared between calls.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultUserModel_Factory implements Factory<SearchResultUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchResultUserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * No instance is kept, so two calls give two separate models.
   */
  @Override
  public SearchResultUserModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SearchResultUserModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The setters run only after construction, so code in the model's constructor cannot use mGson
    // or mApplication.
    SearchResultUserModel instance = new SearchResultUserModel(repositoryManagerProvider.get());
    SearchResultUserModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchResultUserModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Captures the providers; nothing is fetched until get() is invoked.
   */
  public static SearchResultUserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchResultUserModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
