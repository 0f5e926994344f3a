/*
 * Builds SignatureModel objects for Dagger. get() hands the stored providers to the static
 * provideInstance. Unlike the HBaseModel-based factories, it assigns Gson and Application through
 * SignatureModel_MembersInjector's own static setters, which write SignatureModel's mGson and
 * mApplication directly.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureModel_Factory implements Factory<SignatureModel> {
  /**
   * The providers are read on each get(), so dependencies are resolved per model rather than once
   * per factory.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignatureModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SignatureModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SignatureModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model is constructed before its fields are set, so SignatureModel's constructor runs
    // with mGson and mApplication not yet injected.
    SignatureModel instance = new SignatureModel(repositoryManagerProvider.get());
    SignatureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SignatureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Same outcome as the public constructor.
   */
  public static SignatureModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SignatureModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
