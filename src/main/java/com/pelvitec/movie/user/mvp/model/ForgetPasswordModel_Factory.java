/*
 * Builds ForgetPasswordModel objects. The repository manager goes into the constructor, then Gson
 * and Application are written into fields through the members injector's static setters.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordModel_Factory implements Factory<ForgetPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ForgetPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call builds a new model and fetches fresh values from all three providers.
   */
  @Override
  public ForgetPasswordModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Order matters here. The constructor runs first and creates the UserDao, so mGson and
   * mApplication are still null inside the constructor and are set only before the instance is
   * returned.
   */
  public static ForgetPasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ForgetPasswordModel instance = new ForgetPasswordModel(repositoryManagerProvider.get());
    ForgetPasswordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ForgetPasswordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers. No value is fetched until get is called.
   */
  public static ForgetPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ForgetPasswordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
