/*
 * Produces InvestRecordModel objects. The repository manager is passed to the constructor, and
 * then the Gson and Application fields are set, first through HBaseModel_MembersInjector and then
 * through InvestRecordModel_MembersInjector. get() and provideInstance use this full path.
 * newInvestRecordModel only constructs the object.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestRecordModel_Factory implements Factory<InvestRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InvestRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InvestRecordModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InvestRecordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    InvestRecordModel instance = new InvestRecordModel(repositoryManagerProvider.get());
    // The base injector goes first and the subclass injector writes last. mGsonProvider and
    // mApplicationProvider are each read twice per build, so each provider's scoping decides
    // whether the two assignments get the same object.
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    InvestRecordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InvestRecordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InvestRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InvestRecordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls the constructor alone and injects no fields. Any mGson or mApplication the model relies
   * on must be set by the caller afterwards.
   */
  public static InvestRecordModel newInvestRecordModel(IRepositoryManager repositoryManager) {
    return new InvestRecordModel(repositoryManager);
  }
}
