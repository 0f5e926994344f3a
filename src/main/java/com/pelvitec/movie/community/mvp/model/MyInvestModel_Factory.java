/*
 * Creates MyInvestModel objects by passing the repository manager to the constructor. It then
 * fills Gson and Application through HBaseModel_MembersInjector and then through
 * MyInvestModel_MembersInjector. get() runs this full sequence through provideInstance, while
 * newMyInvestModel returns a model with no fields injected.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInvestModel_Factory implements Factory<MyInvestModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyInvestModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyInvestModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyInvestModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MyInvestModel instance = new MyInvestModel(repositoryManagerProvider.get());
    // The base injector runs first and the MyInvestModel injector runs last. Both the Gson and
    // Application providers are called twice per build, so unscoped providers may hand each layer
    // a different object.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyInvestModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyInvestModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyInvestModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyInvestModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor and skips both injectors. mGson and mApplication must be set by the
   * caller if the model depends on them.
   */
  public static MyInvestModel newMyInvestModel(IRepositoryManager repositoryManager) {
    return new MyInvestModel(repositoryManager);
  }
}
