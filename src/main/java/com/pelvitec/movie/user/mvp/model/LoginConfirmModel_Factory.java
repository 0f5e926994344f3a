/*
 * Builds LoginConfirmModel objects for Dagger. It calls the constructor with the repository
 * manager, then writes Gson and Application into fields through
 * LoginConfirmModel_MembersInjector's static setters.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginConfirmModel_Factory implements Factory<LoginConfirmModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LoginConfirmModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Creates a new model per call, with fresh values fetched from all three providers.
   */
  @Override
  public LoginConfirmModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor first, field setters second. Anything the constructor does therefore runs while
   * mGson and mApplication still hold their defaults.
   */
  public static LoginConfirmModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    LoginConfirmModel instance = new LoginConfirmModel(repositoryManagerProvider.get());
    LoginConfirmModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LoginConfirmModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers. Values are fetched lazily, when get is called.
   */
  public static LoginConfirmModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LoginConfirmModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
