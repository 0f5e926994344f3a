/*
 * Creates CommunityTagDetailModel instances for Dagger: provideInstance constructs one from the
 * repository manager and then assigns its Gson and Application fields using
 * CommunityTagDetailModel_MembersInjector's static setters. The factory keeps its three providers
 * for its whole lifetime and asks each of them once per get call, returning a new model each time.
 * newCommunityTagDetailModel bypasses the field setup.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityTagDetailModel_Factory implements Factory<CommunityTagDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityTagDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityTagDetailModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityTagDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields are injected after the constructor returns, so the constructor can rely only on the
    // repository manager, not on mGson or mApplication from this factory.
    CommunityTagDetailModel instance = new CommunityTagDetailModel(repositoryManagerProvider.get());
    CommunityTagDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityTagDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityTagDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunityTagDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Useful when the caller injects the fields itself; otherwise this code sets no Gson or
   * Application on the model.
   */
  public static CommunityTagDetailModel newCommunityTagDetailModel(
      IRepositoryManager repositoryManager) {
    return new CommunityTagDetailModel(repositoryManager);
  }
}
