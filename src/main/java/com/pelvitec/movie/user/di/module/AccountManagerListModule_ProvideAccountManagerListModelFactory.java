/*
 * Builds the account manager list Model when asked. get() pulls an AccountManagerListModel from
 * the stored provider, hands it to the module's provide method and returns the result after a null
 * check. The static provideInstance and proxy methods repeat those steps without a factory
 * instance, and create() does the same as the constructor.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.AccountManagerListContract;
import com.pelvitec.movie.user.mvp.model.AccountManagerListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountManagerListModule_ProvideAccountManagerListModelFactory implements Factory<AccountManagerListContract.Model> {
  private final AccountManagerListModule module;

  /**
   * This provider is queried once on every get() call. Whether that yields a fresh or shared model
   * depends on how the provider is scoped.
   */
  private final Provider<AccountManagerListModel> modelProvider;

  public AccountManagerListModule_ProvideAccountManagerListModelFactory(
      AccountManagerListModule module, Provider<AccountManagerListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountManagerListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AccountManagerListContract.Model provideInstance(
      AccountManagerListModule module, Provider<AccountManagerListModel> modelProvider) {
    return proxyProvideAccountManagerListModel(module, modelProvider.get());
  }

  public static AccountManagerListModule_ProvideAccountManagerListModelFactory create(
      AccountManagerListModule module, Provider<AccountManagerListModel> modelProvider) {
    return new AccountManagerListModule_ProvideAccountManagerListModelFactory(module, modelProvider);
  }

  /** Proxies {@link AccountManagerListModule#provideAccountManagerListModel(AccountManagerListModel)}. */
  public static AccountManagerListContract.Model proxyProvideAccountManagerListModel(
      AccountManagerListModule instance, AccountManagerListModel model) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // message below instead of passing null on.
    return Preconditions.checkNotNull(
        instance.provideAccountManagerListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
