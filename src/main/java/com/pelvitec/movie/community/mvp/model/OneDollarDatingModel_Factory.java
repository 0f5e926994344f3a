/*
 * Builds OneDollarDatingModel instances. The repository manager comes in through the constructor,
 * and then Gson and Application are injected as fields, first by HBaseModel_MembersInjector and
 * then by OneDollarDatingModel_MembersInjector. get() routes through provideInstance.
 * newOneDollarDatingModel gives the bare constructed object, and create wraps the three providers
 * into a factory.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneDollarDatingModel_Factory implements Factory<OneDollarDatingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OneDollarDatingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OneDollarDatingModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OneDollarDatingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    OneDollarDatingModel instance = new OneDollarDatingModel(repositoryManagerProvider.get());
    // The base-class setters precede the subclass setters, so the subclass writes are the last
    // ones applied. The Gson and Application providers are each asked twice per build, and unless
    // a provider always returns one instance, the two writes may receive different objects.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    OneDollarDatingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OneDollarDatingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OneDollarDatingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OneDollarDatingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs just the constructor with no field injection. A caller using it is responsible for
   * setting mGson and mApplication if the model uses them.
   */
  public static OneDollarDatingModel newOneDollarDatingModel(IRepositoryManager repositoryManager) {
    return new OneDollarDatingModel(repositoryManager);
  }
}
