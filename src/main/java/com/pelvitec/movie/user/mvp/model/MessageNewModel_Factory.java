/*
 * Builds MessageNewModel objects. The repository manager goes into the constructor, then Gson and
 * Application are written into the model's own fields through MessageNewModel_MembersInjector's
 * static setters.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageNewModel_Factory implements Factory<MessageNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call returns a new model and asks all three providers again.
   */
  @Override
  public MessageNewModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Construction comes before field injection, so mGson and mApplication are null while the
   * constructor runs. Gson is set before Application.
   */
  public static MessageNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MessageNewModel instance = new MessageNewModel(repositoryManagerProvider.get());
    MessageNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MessageNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only holds on to the providers. No value is fetched until get is called.
   */
  public static MessageNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
