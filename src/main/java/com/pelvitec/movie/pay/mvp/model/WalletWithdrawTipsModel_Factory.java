/*
 * Builds WalletWithdrawTipsModel objects for Dagger. The repository manager goes into the
 * constructor, and then Gson and Application are assigned through both HBaseModel_MembersInjector
 * and WalletWithdrawTipsModel_MembersInjector. get() delegates to the static provideInstance, and
 * create() wraps the three providers. Every build creates a new model and asks the Gson and
 * Application providers twice each.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletWithdrawTipsModel_Factory implements Factory<WalletWithdrawTipsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WalletWithdrawTipsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
 Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.mGsonProvider = mGsonProvider;
      this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WalletWithdrawTipsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WalletWithdrawTipsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before any field can be written. Inherited fields are set first,
    // then the model's own; each write calls its provider anew, so unscoped providers give each
    // layer its own object.
    WalletWithdrawTipsModel instance = new WalletWithdrawTipsModel(repositoryManagerProvider.get());
    HBaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HBaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WalletWithdrawTipsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WalletWithdrawTipsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WalletWithdrawTipsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WalletWithdrawTipsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
