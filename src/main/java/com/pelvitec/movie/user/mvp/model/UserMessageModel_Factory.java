/*
 * Supplies UserMessageModel objects to Dagger. get() forwards the three stored providers to the
 * static provideInstance. That method constructs the model with the repository manager and then
 * fills mGson and mApplication through UserMessageModel_MembersInjector.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMessageModel_Factory implements Factory<UserMessageModel> {
  /**
   * Values are pulled from the providers on each get() rather than once when the factory is made.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserMessageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserMessageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UserMessageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // A new model is built per call, and its two fields are set only after the constructor
    // returns.
    UserMessageModel instance = new UserMessageModel(repositoryManagerProvider.get());
    UserMessageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserMessageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the public constructor with these providers.
   */
  public static UserMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserMessageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
