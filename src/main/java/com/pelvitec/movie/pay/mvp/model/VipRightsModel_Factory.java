/*
 * Builds VipRightsModel objects. The repository manager goes to the constructor, then the Gson and
 * Application fields are assigned twice: once through HBaseModel_MembersInjector and once through
 * VipRightsModel_MembersInjector. get() forwards to the static provideInstance, and create() wraps
 * the providers into a factory. Each build asks each of the Gson and Application providers twice.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipRightsModel_Factory implements Factory<VipRightsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VipRightsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
 Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VipRightsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VipRightsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The base-class fields are written before the subclass's own. Each injector fetches its own
    // value from the providers rather than sharing one fetched value, so the two layers match only
    // if a provider returns the same object each time.
    VipRightsModel instance = new VipRightsModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VipRightsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VipRightsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VipRightsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VipRightsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
