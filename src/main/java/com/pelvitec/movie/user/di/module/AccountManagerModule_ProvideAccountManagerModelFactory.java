/*
 * Produces the account manager Model when asked. get() obtains an AccountManagerModel from its
 * provider, passes it through the module's provide method and null-checks the outcome. The static
 * methods let a caller run the same chain with its own module and provider, and create() is a
 * shortcut for the constructor.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.AccountManagerContract;
import com.pelvitec.movie.user.mvp.model.AccountManagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountManagerModule_ProvideAccountManagerModelFactory implements Factory<AccountManagerContract.Model> {
  private final AccountManagerModule module;

  /**
   * get() calls this provider once per request, so any caching comes from the provider rather than
   * this factory.
   */
  private final Provider<AccountManagerModel> modelProvider;

  public AccountManagerModule_ProvideAccountManagerModelFactory(
      AccountManagerModule module, Provider<AccountManagerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountManagerContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AccountManagerContract.Model provideInstance(
      AccountManagerModule module, Provider<AccountManagerModel> modelProvider) {
    return proxyProvideAccountManagerModel(module, modelProvider.get());
  }

  public static AccountManagerModule_ProvideAccountManagerModelFactory create(
      AccountManagerModule module, Provider<AccountManagerModel> modelProvider) {
    return new AccountManagerModule_ProvideAccountManagerModelFactory(module, modelProvider);
  }

  /** Proxies {@link AccountManagerModule#provideAccountManagerModel(AccountManagerModel)}. */
  public static AccountManagerContract.Model proxyProvideAccountManagerModel(
      AccountManagerModule instance, AccountManagerModel model) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // dependency.
    return Preconditions.checkNotNull(
        instance.provideAccountManagerModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
