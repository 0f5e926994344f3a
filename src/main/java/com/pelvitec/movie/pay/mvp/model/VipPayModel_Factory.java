/*
 * Supplies VipPayModel objects for Dagger. The repository manager is passed to the constructor,
 * and then HBaseModel_MembersInjector fills in the Gson and Application fields the model inherits.
 * get() delegates to the static provideInstance, and create() wraps the three providers. A new
 * model is built on every call, with each provider asked once.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipPayModel_Factory implements Factory<VipPayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VipPayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
 Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VipPayModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VipPayModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // The object must exist before its inherited fields can be assigned. No VipPayModel-specific
    // injector step follows, because the model adds no injectable fields.
    VipPayModel instance = new VipPayModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VipPayModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VipPayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
