/*
 * Builds CommunityPreviewModel instances on demand for Dagger: each get passes the stored
 * providers to provideInstance. That method calls the one-argument constructor with the repository
 * manager, then injects mGson and mApplication through CommunityPreviewModel_MembersInjector.
 * Nothing is cached here, so two get calls give two distinct models. newCommunityPreviewModel
 * builds without the field injection.
 */
package com.pelvitec.movie.community.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityPreviewModel_Factory implements Factory<CommunityPreviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunityPreviewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunityPreviewModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityPreviewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // If any provider throws, the exception propagates and no model is returned. A failure in the
    // Gson or Application provider comes after the constructor has already run.
    CommunityPreviewModel instance = new CommunityPreviewModel(repositoryManagerProvider.get());
    CommunityPreviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunityPreviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunityPreviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; none is queried until get is called.
    return new CommunityPreviewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunityPreviewModel newCommunityPreviewModel(
      IRepositoryManager repositoryManager) {
    return new CommunityPreviewModel(repositoryManager);
  }
}
