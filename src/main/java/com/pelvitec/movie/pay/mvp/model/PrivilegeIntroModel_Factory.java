/*
 * Creates PrivilegeIntroModel objects: it calls the constructor with the repository manager and
 * then sets the Gson and Application fields through HBaseModel_MembersInjector. The base-class
 * injector is used because PrivilegeIntroModel adds no injected fields of its own. get() and
 * provideInstance follow the same path, and each call creates a new model.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivilegeIntroModel_Factory implements Factory<PrivilegeIntroModel> {
  /**
   * This provider is passed to the constructor, which passes the value on to HBaseModel.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrivilegeIntroModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PrivilegeIntroModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PrivilegeIntroModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must be constructed before the base-class setters can write to it.
    PrivilegeIntroModel instance = new PrivilegeIntroModel(repositoryManagerProvider.get());
    // This setter takes the subtype because it is declared for HBaseModel. If that base class
    // changes its injected members, these calls have to change with it.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; resolution waits until get() or provideInstance.
   */
  public static PrivilegeIntroModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrivilegeIntroModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
