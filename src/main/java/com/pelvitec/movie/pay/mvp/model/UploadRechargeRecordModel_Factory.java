/*
 * Builds UploadRechargeRecordModel objects for Dagger from three providers. The repository manager
 * goes into the constructor, and the Gson and Application values are then written into fields.
 * get() hands off to the static provideInstance, which can also be called directly with any
 * providers, and create() wraps the providers into a factory. Each build asks the providers again,
 * so whether the dependencies are shared between builds depends on how those providers are scoped.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadRechargeRecordModel_Factory implements Factory<UploadRechargeRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UploadRechargeRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
 Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UploadRechargeRecordModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UploadRechargeRecordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager can only arrive through the constructor, so construction comes first,
    // and the field writes below need the finished object.
    UploadRechargeRecordModel instance = new UploadRechargeRecordModel(repositoryManagerProvider.get());
    // The fields declared on HBaseModel are set first, then the model's own fields. The Gson and
    // Application providers are each asked twice per build, once for each injector.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    UploadRechargeRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UploadRechargeRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UploadRechargeRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UploadRechargeRecordModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
