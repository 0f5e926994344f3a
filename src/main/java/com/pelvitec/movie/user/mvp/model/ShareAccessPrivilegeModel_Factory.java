/*
 * Lets Dagger build ShareAccessPrivilegeModel. The factory holds providers for the repository
 * manager, Gson and Application, and get() delegates to the static provideInstance.
 * provideInstance constructs the model with the repository manager, then assigns the inherited
 * Gson and Application fields through HBaseModel_MembersInjector in that order.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareAccessPrivilegeModel_Factory implements Factory<ShareAccessPrivilegeModel> {
  /**
   * Providers rather than values are kept, so each get() reads its dependencies again at the
   * moment a model is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShareAccessPrivilegeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShareAccessPrivilegeModel get() {
    // Delegating to the static method lets the same construction run from bare providers, without
    // a factory instance.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShareAccessPrivilegeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction precedes injection, so ShareAccessPrivilegeModel's constructor runs before Gson
    // and Application have been given to it.
    ShareAccessPrivilegeModel instance = new ShareAccessPrivilegeModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Gives the same result as calling the public constructor with these providers.
   */
  public static ShareAccessPrivilegeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShareAccessPrivilegeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
