/*
 * Produces ShareQRModel instances for Dagger. The three stored providers reach the static
 * provideInstance through get(). That method builds the model from the repository manager and then
 * fills the Gson and Application fields declared by HBaseModel, using HBaseModel_MembersInjector.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareQRModel_Factory implements Factory<ShareQRModel> {
  /**
   * Each provider is queried on every get(), not at factory creation, so a factory made early does
   * not freeze its dependencies.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShareQRModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShareQRModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShareQRModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // A fresh ShareQRModel is created per call. Its fields are assigned only after the constructor
    // has returned, so the constructor cannot depend on them.
    ShareQRModel instance = new ShareQRModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShareQRModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShareQRModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
