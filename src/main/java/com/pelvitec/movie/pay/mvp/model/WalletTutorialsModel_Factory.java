/*
 * Produces WalletTutorialsModel objects. The repository manager is the constructor argument, and
 * the Gson and Application fields are then set first through HBaseModel_MembersInjector and again
 * through WalletTutorialsModel_MembersInjector. get() forwards to the static provideInstance,
 * which can be called directly with any providers, and create() packages them into a factory. Each
 * build calls the Gson and Application providers twice.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletTutorialsModel_Factory implements Factory<WalletTutorialsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WalletTutorialsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
 Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WalletTutorialsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WalletTutorialsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction precedes injection because the fields belong to the instance. The base-class
    // writes come before the subclass's, and each of the four writes pulls a separate value from
    // its provider.
    WalletTutorialsModel instance = new WalletTutorialsModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WalletTutorialsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WalletTutorialsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WalletTutorialsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WalletTutorialsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
